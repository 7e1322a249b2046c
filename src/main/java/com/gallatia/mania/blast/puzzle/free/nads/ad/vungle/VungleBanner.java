/*
 * Vungle banner adapter. loadAd needs VungleSDK to be initialized, parses the placement from the
 * ad id, and asks Banners to load it at a size chosen by banner_style. The load callback checks
 * that the banner can play, replaces any earlier view with a new one bound to playAdCallback, and
 * reports success. getBannerView then returns that view. Load errors, play errors and the
 * single-argument end each destroy the view and clear ready.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.vungle;

import android.text.TextUtils;
import android.view.View;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.utils.DLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleBanner extends BannerAdAdapter {
	/**
	 * Rebuilt on each load and kept so the load callback checks and builds the banner at the same
	 * size.
	 */
	AdConfig adConfig;
	com.vungle.warren.VungleBanner vungleBanner;
	/**
	 * Placement of the latest load; getBanner reads this field, not the id passed to onAdLoad.
	 */
	String placementId = "";

	@Override
	public void loadAd() {
		if (adData == null) {
			loading = false;
			return;
		}

		//广告初始化 建议在loadAd时check广告商初始化
		try {
			if (!VungleSDK.isVungleInitialized) {
				if (DLog.isDebug()) {
					DLog.d("VungleBanner", "load ad", "vungle", "banner", null, " vungle is initializing, ad loading return !");
				}
				loading = false;
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			loading = false;
			DLog.e("VungleBanner_Initialized error : " + e);
		}

		placementId = VungleSDK.parsePlacementId(adData.adId);
		if (DLog.isDebug()) {
			DLog.d("VungleBanner_loadAd_placementId: " + placementId);
		}
		try {
			if (!TextUtils.isEmpty(placementId)) {
				loading = true;
				adsListener.onAdStartLoad(adData);
				adConfig = new AdConfig();
				// Style 0 selects the standard banner size; any other value selects the
				// leaderboard size.
				if (AdConfigService.banner_style == 0) {
					adConfig.setAdSize(AdConfig.AdSize.BANNER);
				} else {
					adConfig.setAdSize(AdConfig.AdSize.BANNER_LEADERBOARD);
				}
				// The result arrives in loadAdCallback, and loading stays true until then.
				Banners.loadBanner(placementId, adConfig.getAdSize(), loadAdCallback);
			} else {
				loading = false;
				adsListener.onAdError(adData, "VungleBanner_AdStartLoad error, placementId is null", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loading = false;
			DLog.e("VungleBanner_loadAd error : " + e);
			adsListener.onAdError(adData, "VungleBanner_loadAd error", e);
		}
	}

	@Override
	public View getBannerView() {
		return vungleBanner;
	}

	@Override
	public boolean isReady() {
		return ready;
	}
	
	private LoadAdCallback loadAdCallback = new LoadAdCallback() {
		@Override
		public void onAdLoad(String placementId) {
			DLog.d("VungleBanner onAdLoad_placementId: " + placementId);

			boolean isReady = Banners.canPlayAd(placementId, adConfig.getAdSize());
			DLog.d("VungleBanner onAdLoad_Banners.canPlayAd is : " + isReady);
			if (isReady) {
				loading = false;
				ready = true;
				// Destroys any earlier view before replacing it, so getBannerView returns only the
				// newest banner.
				if (vungleBanner != null) {
					vungleBanner.destroyAd();
					vungleBanner = null;
				}
				vungleBanner = Banners.getBanner(VungleBanner.this.placementId, adConfig.getAdSize(), playAdCallback);
				adsListener.onAdLoadSucceeded(adData);
			} else {
				loading = false;
				ready = false;
				// A banner that loads but can't play at this size is reported as no fill, not as
				// an error.
				adsListener.onAdNoFound(adData);
			}
		}

		@Override
		public void onError(String placementId, VungleException exception) {
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
			DLog.d("VungleBanner LoadAdCallback_onError_placementId: " + placementId + " exception: " + exception.getLocalizedMessage());
			if (vungleBanner != null) {
				vungleBanner.destroyAd();
				vungleBanner = null;
			}
		}
	};

	PlayAdCallback playAdCallback = new PlayAdCallback() {
		@Override
		public void onAdStart(String placementId) {
			DLog.d("VungleBanner onAdStart_placementId: " + placementId);
		}

		@Override
		public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
			DLog.d("VungleBanner_onAdEnd: " + completed);
		}

		// Ending destroys the view and clears ready, so the banner must load again before it
		// shows; the three-argument overload only logs.
		@Override
		public void onAdEnd(String id) {
			loading = false;
			ready = false;
			if (vungleBanner != null) {
				vungleBanner.destroyAd();
				vungleBanner = null;
			}
			DLog.d("VungleBanner_onAdEnd");
		}

		@Override
		public void onAdClick(String id) {
			adsListener.onAdClicked(adData);
			DLog.d("VungleBanner_onAdClick");
		}

		@Override
		public void onAdRewarded(String id) {
			DLog.d("VungleBanner_onAdRewarded");
		}

		@Override
		public void onAdLeftApplication(String id) {
			DLog.d("VungleBanner_onAdLeftApplication");
		}

		@Override
		public void onError(String placementId, VungleException exception) {
			// Play errors are handled like load errors: flags are cleared, an error is reported
			// and the view is destroyed.
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
			DLog.d("VungleBanner LoadAdCallback_onError_placementId: " + placementId + " exception: " + exception.getLocalizedMessage());
			if (vungleBanner != null) {
				vungleBanner.destroyAd();
				vungleBanner = null;
			}
		}
	};

	@Override
	public String getName() {
		return "vungle";
	}
}
