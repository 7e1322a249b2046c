/*
 * Loads and shows IronSource demand-only rewarded videos by the instance id parsed from the ad id,
 * starting SDK setup lazily, and falls back to instance "0" when none is found. The rewarded
 * listener in IronSourceSDK sets its ready flag.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.ironsource;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.fineboost.utils.DLog;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceVideo extends VideoAdAdapter {
	
	@Override
	public void loadAd() {
		try {
            if(!IronSourceSDK.ironSourceInitialized) {
                IronSourceSDK.initAd();
            }
			// Here the start-of-load event is reported before the load request, so it is sent even
			// if the request then throws.
			adsListener.onAdStartLoad(adData);
			String instanceId = IronSourceSDK.parseInstanceId(adData.adId);
			if(!TextUtils.isEmpty(instanceId)) {
                IronSource.loadISDemandOnlyRewardedVideo(instanceId);
            }else{
                if (DLog.isDebug()) DLog.e("IronSource video loadAd: instanceId is null, will use default instanceId 0");
                IronSource.loadISDemandOnlyRewardedVideo("0");
            }
		}catch (Exception e){
            loading = false;
           DLog.e("IronSource video loadAd error", e);
		}
	}
	
	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
    public void show(String page) {
		try {
			// The page is recorded on the ad data before the show call, even if that call then
			// fails.
			adData.page = page;
			String instanceId = IronSourceSDK.parseInstanceId(adData.adId);
			if (DLog.isDebug()) DLog.d("NGAds_Ironsrc_video_show_instanceId: " + instanceId);
			if (!TextUtils.isEmpty(instanceId)) {
				IronSource.showISDemandOnlyRewardedVideo(instanceId);
			} else {
				IronSource.showISDemandOnlyRewardedVideo("0");
				if (DLog.isDebug()) DLog.d("NGAds_Ironsrc_video_show: instanceId is null, will use default instanceId 0");
			}
		} catch (Exception e) {
			DLog.e("Ironsrc video show error", e);
		}
	}
		
    @Override
    public String getName() {
	return "ironsrc";
    }
}
