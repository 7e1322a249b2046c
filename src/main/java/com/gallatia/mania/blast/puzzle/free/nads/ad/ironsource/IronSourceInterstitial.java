/*
 * Loads and shows IronSource demand-only interstitials by the instance id parsed from the ad id,
 * and falls back to instance "0" when none is found. It starts SDK setup lazily, and the
 * interstitial listener in IronSourceSDK sets its ready and loading flags, not this class.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.ironsource;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.utils.DLog;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceInterstitial extends InterstitialAdAdapter {
	
    @Override
	public void loadAd() {
    	try {
            // Setup is retried on every load while the flag is false, for example after an empty
            // app key or a failed init.
            if(!IronSourceSDK.ironSourceInitialized) {
                IronSourceSDK.initAd();
            }
            String instanceId = IronSourceSDK.parseInstanceId(adData.adId);
            if (DLog.isDebug()) DLog.d("NGAds_Ironsrc_interstitial_loadAd_instanceId: " + instanceId);
            if(!TextUtils.isEmpty(instanceId)) {
                IronSource.loadISDemandOnlyInterstitial(instanceId);
            } else {
                if (DLog.isDebug()) DLog.e("IronSource Interstitial loadAd: instanceId is null, will use default instanceId 0");
                IronSource.loadISDemandOnlyInterstitial("0");
            }
            // The start-of-load event is reported only after the load request is issued; if that
            // call throws, the event is skipped and the catch clears loading.
            adsListener.onAdStartLoad(adData);
        }catch (Exception e){
            loading = false;
            DLog.e("IronSource interstitial loadAd error", e);
        }
	}

    @Override
    public boolean isReady() {
        // Becomes true in onInterstitialAdReady and false on load failure, on open or on show
        // failure.
        return ready;
    }

    @Override
    public void show(String page) {
        try {
            adData.page = page;
            String instanceId = IronSourceSDK.parseInstanceId(adData.adId);
            if (DLog.isDebug()) DLog.d("NGAds_Ironsrc_interstitial_show_instanceId: " + instanceId);
            if(!TextUtils.isEmpty(instanceId)) {
                IronSource.showISDemandOnlyInterstitial(instanceId);
            } else {
                IronSource.showISDemandOnlyInterstitial("0");
                if (DLog.isDebug()) DLog.e("NGAds_Ironsrc_interstitial show: instanceId is null, will use default instanceId 0");
            }
        }catch (Exception e){
            DLog.e("Ironsrc interstitial show error", e);
        }
    }
    
    @Override
    public String getName() {
    	// Matches the "ironsrc" prefix that getAdData uses to build its lookup key.
    	return "ironsrc";
    }
}
