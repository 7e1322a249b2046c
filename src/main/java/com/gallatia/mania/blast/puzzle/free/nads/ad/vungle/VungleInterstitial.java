/*
 * Vungle interstitial adapter. loadAd needs VungleSDK to be initialized and a placement parsed
 * from the ad id, then calls Vungle.loadAd; the load callback sets ready and reports success or an
 * error. isReady(String) asks Vungle whether the placement can play, and show plays it with a
 * default AdConfig. The play callback reports show, click, close and errors, and updates the
 * inherited loading and ready flags.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.vungle;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.utils.DLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleInterstitial extends InterstitialAdAdapter
{
	/**
	 * One callback object serves every load and reports against whatever adData holds when the SDK
	 * calls back.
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
		// With no config there is nothing to load, and the listener is not told.
		if (adData == null) {
			loading = false;
			return;
		}

		//广告初始化 建议在loadAd时check广告商初始化
		if (!VungleSDK.isVungleInitialized) {
			if (DLog.isDebug()) {
				DLog.d("VungleInterstitial", "load ad", "vungle", "interstitial", null, " vungle is initializing, ad loading return !");
			}
			loading = false;
			return;
		}

		String placementId = VungleSDK.parsePlacementId(adData.adId);
		if (DLog.isDebug()){
			DLog.d("VungleInterstitial_loadAd_placementId: "+placementId);
		}
		if (!TextUtils.isEmpty(placementId)){
			// loading is set before onAdStartLoad and stays set until loadAdCallback runs.
			loading = true;
			adsListener.onAdStartLoad(adData);
			Vungle.loadAd(placementId, loadAdCallback);
		}else {
			loading = false;
			adsListener.onAdError(adData,"VungleInterstitial AdStartLoad error, placementId is null",null);
		}
	}

	@Override
	@Deprecated
	public boolean isReady() {
		// Always false; readiness is answered only by isReady(String).
		return false;
	}

	@Override
	public boolean isReady(String adId) {
		// Unlike loadAd and show, this takes the placement from the adId argument. When playable,
		// adData becomes the interstitial config entry for that placement, so later show and
		// callbacks use it.
		boolean isReady = false;
		try {
			String placementId = VungleSDK.parsePlacementId(adId);
			if (!TextUtils.isEmpty(placementId)){
				isReady = Vungle.canPlayAd(placementId);
				if (isReady){
					AdBase adBase = VungleSDK.findAdByPlacementId("interstitial",placementId);
					if (adBase != null){
						adData = adBase;
					}
				}
			}else {
				if (DLog.isDebug()){
					DLog.d("VungleInterstitial_show error, placementId is null");
				}
			}
		}catch (Exception e){
			// Exceptions are logged rather than reported. One thrown after canPlayAd returned true
			// still leaves the result true.
			DLog.d("VungleInterstitial_ready Exception!");
		}

		return isReady;
	}

	@Override
	public void show(String page) {
		// Each show builds a new default AdConfig, so no options carry over between plays.
		AdConfig adConfig = new AdConfig();
		String placementId = VungleSDK.parsePlacementId(adData.adId);
		if (DLog.isDebug()){
			DLog.d("VungleInterstitial_show_placementId: "+placementId);
		}
		if (!TextUtils.isEmpty(placementId)) {
			try {
				Vungle.playAd(placementId, adConfig, playAdCallback);
			}catch (Exception e){
				DLog.e(e);
				adsListener.onAdError(adData, "VungleInterstitial_show error", e);
			}
		}else {
			// A missing placement is reported as an error and nothing is played.
			adsListener.onAdError(adData,"VungleInterstitial_show error, placementId is null",null);
		}
	}

	protected final PlayAdCallback playAdCallback = new PlayAdCallback()
	{
		@Override
		public void onAdStart(String id)
		{
			// ready clears when playback starts, before close is reported.
			ready = false;
			adsListener.onAdShow(adData);
		}

		@Override
		public void onAdEnd(String id, boolean completed, boolean isCTAClicked)
		{
			DLog.d("VungleInterstitial onAdEnd completed: "+completed+" isCTAClicked: "+isCTAClicked);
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
			// Interstitials grant no reward, so this event is only logged.
			DLog.d("VungleInterstitial _onAdRewarded");
		}

		@Override
		public void onAdLeftApplication(String id)
		{
			DLog.d("VungleInterstitial _onAdLeftApplication");
		}

		@Override
		public void onError(String id, VungleException exception)
		{
			// Play errors clear both flags and are reported the same way as load errors.
			loading = false;
			ready = false;
			adsListener.onAdError(adData, exception.getLocalizedMessage(), null);
		}
	};
}
