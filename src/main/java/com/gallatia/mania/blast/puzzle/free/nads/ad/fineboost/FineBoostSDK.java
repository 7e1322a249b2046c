package com.gallatia.mania.blast.puzzle.free.nads.ad.fineboost;

import com.fineboost.ads.AdError;
import com.fineboost.ads.AdInitResultListener;
import com.fineboost.ads.FineSdk;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class FineBoostSDK {
    /**
     * Set true when init starts and kept by a successful init callback. A failure clears it, so a
     * later initAd call starts init again.
     */
    public static boolean initStarted = false;

    public static void initAd(){
        if (initStarted) {//sdk initialized or initializing
            return;
        }
        initStarted = true;

        FineSdk.getInstance().init(AppStart.mApp, null, new AdInitResultListener() {//init sdk
            @Override
            public void onSuccess() {
                initStarted = true;
                // After a successful init, one load is started with no listener attached.
                FineSdk.getInstance().loadAd(null);
            }

            @Override
            public void onFailure(AdError adError) {
                DLog.d("FineBoostSDK is init onFailure: " + adError.errCode + " " + adError.errMsg);
                initStarted = false;
            }
        });
    }
}
