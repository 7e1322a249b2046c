/*
 * Plays Vungle rewarded videos. loadAd starts a load by the placement parsed from adData only once
 * VungleSDK reports that the SDK has started. The shared load callback sets loading and ready and
 * reports to adsListener. isReady(adId) asks Vungle itself whether the placement can play, and can
 * switch adData to the matching video entry. show plays adData's placement, and the play callback
 * reports the show, the close, clicks and rewards.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.vungle;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.fineboost.utils.DLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Vungle rewarded video adapter, built like VungleInterstitial: it loads and plays by the
 * placement id parsed from adId and reports through adsListener.
 */
public class VungleVideo extends VideoAdAdapter
{
	/**
	 * One callback serves every load; it ignores the id Vungle passes and reports whatever adData
	 * holds when it fires.
	 */
	private final LoadAdCallback loadAdCallback = new LoadAdCallback()
	{
		@Override
		public void onAdLoad(String id)
		{
			loading = false;
			ready = true;
			adsListener.onAdLoadSucceeded(adData);
		}

		@Override
		public void onError(String id, VungleException exception)
		{
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
		}
	};

	@Override
	public String getName() {
		return "vungle";
	}

	@Override
	public void loadAd() {
		if (adData == null) {
			loading = false;
			return;
		}

		// Until AdManager has started the SDK the load is dropped, as in the other Vungle adapters.
		if (!VungleSDK.isVungleInitialized) {
			if (DLog.isDebug()) {
				DLog.d("VungleVideo", "load ad", "vungle", "video", null, " vungle is initializing, ad loading return !");
			}
			loading = false;
			return;
		}

		// For example "app_pid" gives "pid"; an id with no "_" gives null and takes the error
		// branch.
		String placementId = VungleSDK.parsePlacementId(adData.adId);
		if (!TextUtils.isEmpty(placementId)){
			loading = true;
			adsListener.onAdStartLoad(adData);
			Vungle.loadAd(placementId, loadAdCallback);
		}else {
			loading = false;
			adsListener.onAdError(adData,"VungleVideo AdStartLoad error, placementId is null",null);
		}
	}

	@Override
	@Deprecated
	public boolean isReady() {
		// This always answers false; readiness is checked per ad id through isReady(String).
		return false;
	}

	@Override
	public boolean isReady(String adId) {
		// As in VungleInterstitial: when playable, adData becomes the video config entry for
		// that placement.
		boolean isReady = false;
		try {
			String placementId = VungleSDK.parsePlacementId(adId);
			if (!TextUtils.isEmpty(placementId)){
				// canPlayAd asks Vungle's own cache rather than this adapter's ready flag.
				isReady = Vungle.canPlayAd(placementId);
				if (isReady){
					// The lookup key is the hash of "vungle" + placement + "video"; adData stays
					// as it was when nothing matches.
					AdBase adBase = VungleSDK.findAdByPlacementId("video",placementId);
					if (adBase != null){
						adData = adBase;
					}
				}
			}
		}catch (Exception e){
			// An exception leaves the answer false.
			DLog.d("VungleVideo_ready Exception!");
		}

		return isReady;
	}

	@Override
	public void show(String page) {
		// The placement comes from adData, which a preceding isReady(adId) may have switched to
		// the entry that can play.
		String placementId = VungleSDK.parsePlacementId(adData.adId);
		if (!TextUtils.isEmpty(placementId)) {
			try {
				adData.page = page;
				Vungle.playAd(placementId, new AdConfig(), playAdCallback);
			}catch (Exception e){
				DLog.e(e);
				adsListener.onAdError(adData, "VungleVideo_show error", e);
			}
		}else {
			adsListener.onAdError(adData,"VungleVideo_show error, placementId is null",null);
		}
	}

	protected final PlayAdCallback playAdCallback = new PlayAdCallback()
	{
		@Override
		public void onAdStart(String id)
		{
			// Once the ad starts it is used up, so ready drops and another load is needed.
			ready = false;
			adsListener.onAdShow(adData);
		}

		@Override
		public void onAdEnd(String id, boolean completed, boolean isCTAClicked)
		{
			// This overload only logs; the close is reported by onAdEnd(String).
			DLog.d("VungleVideo onAdEnd completed: "+completed+" isCTAClicked: "+isCTAClicked);
		}

		@Override
		public void onAdEnd(String id)
		{
			ready = false;
			adsListener.onAdClosed(adData);
		}

		@Override
		public void onAdClick(String id)
		{
			adsListener.onAdClicked(adData);
		}

		@Override
		public void onAdRewarded(String id)
		{
			// The reward is passed on only when AdManager asked for one at show.
			if (needRewarded) {
				adsListener.onRewarded(adData);
			}
		}

		@Override
		public void onAdLeftApplication(String id)
		{
			DLog.d("VungleVideo _onAdLeftApplication");
		}

		@Override
		public void onError(String id, VungleException exception)
		{
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
		}
	};
}
