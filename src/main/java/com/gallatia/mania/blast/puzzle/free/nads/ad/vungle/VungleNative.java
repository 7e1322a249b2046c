package com.gallatia.mania.blast.puzzle.free.nads.ad.vungle;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.nads.ad.NativeAdAdapter;
import com.fineboost.utils.DLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

/**
 * Vungle native adapter. It loads by the placement id parsed from adId and renders the ad into
 * the native layout; NativeManager hides, shows and finishes vungleNativeAd with the layout.
 */
public class VungleNative extends NativeAdAdapter {
	public VungleNativeAd vungleNativeAd;
	String placementId = "";

	@Override
	public void loadAd() {
		if (adData == null) {
			loading = false;
			return;
		}

		// Until AdManager has started the SDK the load is dropped, as in the other Vungle adapters.
		if (!VungleSDK.isVungleInitialized) {
			if (DLog.isDebug()) {
				DLog.d("VungleNative", "load ad", "vungle", "native", null, " vungle is initializing, ad loading return !");
			}
			loading = false;
			return;
		}

		placementId = VungleSDK.parsePlacementId(adData.adId);
		if (!TextUtils.isEmpty(placementId)) {
			loading = true;
			adsListener.onAdStartLoad(adData);
			Vungle.loadAd(placementId, loadAdCallback);
		} else {
			loading = false;
			adsListener.onAdError(adData, "VungleNative AdStartLoad error, placementId is null", null);
		}
	}

	private final LoadAdCallback loadAdCallback = new LoadAdCallback() {
		@Override
		public void onAdLoad(String id) {
			loading = false;
			ready = true;
			adsListener.onAdLoadSucceeded(adData);
		}

		@Override
		public void onError(String id, VungleException exception) {
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
		}
	};

	@Override
	public void bindView(String page) {
		adData.page = page;
		if (adLayout == null || !ready) {
			return;
		}
		try {
			// The ad shown before is finished first, so only one Vungle native ad is held.
			if (vungleNativeAd != null) {
				vungleNativeAd.finishDisplayingAd();
			}
			vungleNativeAd = Vungle.getNativeAd(placementId, new AdConfig(), playAdCallback);
			if (vungleNativeAd == null) {
				DLog.d("VungleNative bindView: no native ad for " + placementId);
				return;
			}
			View adView = vungleNativeAd.renderNativeView();
			adLayout.removeAllViews();
			adLayout.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		} catch (Exception e) {
			DLog.e(e);
		}
	}

	private final PlayAdCallback playAdCallback = new PlayAdCallback() {
		@Override
		public void onAdStart(String id) {
			// The ad is used up once it shows; another load is needed before the next one.
			ready = false;
			adsListener.onAdShow(adData);
		}

		@Override
		public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
			DLog.d("VungleNative_onAdEnd: " + completed);
		}

		@Override
		public void onAdEnd(String id) {
			// NativeManager reports the close when it removes the view.
			loading = false;
			ready = false;
			DLog.d("VungleNative_onAdEnd");
		}

		@Override
		public void onAdClick(String id) {
			adsListener.onAdClicked(adData);
		}

		@Override
		public void onAdRewarded(String id) {
			DLog.d("VungleNative_onAdRewarded");
		}

		@Override
		public void onAdLeftApplication(String id) {
			DLog.d("VungleNative_onAdLeftApplication");
		}

		@Override
		public void onError(String id, VungleException exception) {
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
		}
	};

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public String getName() {
		return "vungle";
	}
}
