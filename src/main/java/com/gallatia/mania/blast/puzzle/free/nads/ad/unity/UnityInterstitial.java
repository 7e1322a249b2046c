/*
 * Interstitial adapter that plays Unity ads for one config entry. loadAd passes the zone id parsed
 * from the ad id to UnityAdSdk, which starts the SDK. If UnityAds already has that zone ready,
 * loadAd reports success at once. Ready, show, click and close events otherwise reach this adapter
 * through UnityAdSdk's shared listener.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.unity3d.ads.UnityAds;

public class UnityInterstitial extends InterstitialAdAdapter {
	@Override
	public String getName() {
		return "unityads";
	}

	@Override
	public void loadAd() {
		String zoneId = UnityAdSdk.getInstance().parseZoneId(adData.adId);
		if (DLog.isDebug()){
			DLog.d("NGAds_UnityAds_interstitial_loadAd_zoneId: "+zoneId);
		}
		UnityAdSdk.getInstance().init(this,adData, zoneId,adsListener);
		// Handles a zone the SDK already has ready; otherwise success arrives later through
		// onUnityAdsReady.
		if (isReady(adData.adId)){
			adsListener.onAdLoadSucceeded(adData);
			loading = false;
		}
	}

	@Override
	public void show(String page) {
		try {
			adData.page = page;

			Activity activity = BaseAgent.currentActivity;
			String zoneId = UnityAdSdk.getInstance().parseZoneId(adData.adId);

			if (DLog.isDebug()){
				DLog.d("NGAds_UnityAds_interstitial_show_zoneId: "+zoneId);
			}

			// With no zone id, UnityAds.show(activity) plays the SDK's default placement.
			if (!TextUtils.isEmpty(zoneId)) {
				UnityAds.show(activity, zoneId);
			}else {
				UnityAds.show(activity);
			}
		}catch (Exception e){
			adsListener.onAdError(adData,"Unity interstitial show error!",e);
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
		boolean isReady = false;
		try {
			// The zone comes from adData.adId, not from the argument. When the zone is ready,
			// adData is replaced by the entry that zone maps to in the config.
			String zoneId = UnityAdSdk.getInstance().parseZoneId(adData.adId);
			if (!TextUtils.isEmpty(zoneId)) {
				isReady = UnityAds.isReady(zoneId);
				if (isReady){
					AdBase adBase = UnityAdSdk.getInstance().findAdByZoneId(zoneId);
					if (adBase != null){
						adData = adBase;
					}
				}
			}else {
				isReady = UnityAds.isReady();
			}
		}catch (Exception e){
			// An exception reports not ready and does not notify the listener.
			DLog.d("Unity interstitial ready Exception!");
			return false;
		}
		return isReady;
	}

}
