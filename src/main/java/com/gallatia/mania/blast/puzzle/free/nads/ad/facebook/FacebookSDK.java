/*
 * Initializes the Audience Network SDK for the application: if it already reports initialized, the
 * call only logs and returns; otherwise it runs a plain initialize followed by a second one that
 * carries a result listener.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.facebook;

import com.facebook.ads.AudienceNetworkAds;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class FacebookSDK {

    public static void initAd() {
        try {
            if (AudienceNetworkAds.isInitialized(AppStart.mApp)) {
                DLog.d("FacebookSDK", "initAd", null, "facebook Has been loaded!");
                return;
            }
            AudienceNetworkAds.initialize(AppStart.mApp);
            AudienceNetworkAds
                    .buildInitSettings(AppStart.mApp)
                    .withInitListener(new AudienceNetworkAds.InitListener() {
                        @Override
                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                            // A failed result triggers one more plain initialize with no listener,
                            // so a second failure is not reported here.
                            if (!initResult.isSuccess()){
                                AudienceNetworkAds.initialize(AppStart.mApp);
                            }
                            if (DLog.isDebug()){
                                DLog.d("FacebookSDK onInitialized initResult: " + initResult.getMessage());
                            }
                        }
                    })
                    .initialize();
        }catch (Exception e){
            DLog.e(e);
        }
    }
}
