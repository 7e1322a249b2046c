/*
 * Loads and shows interstitials through the FineBoost SDK singleton. loadAd starts SDK init
 * through FineBoostSDK when its flag is unset, tells adsListener a load began, then registers the
 * shared load listener and a fresh show listener with the SDK. Load callbacks set loading and
 * ready and forward the result. Show callbacks forward show, end and click events, and clear both
 * flags on show failure, close or skip.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.fineboost;

import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.ads.AdError;
import com.fineboost.ads.AdLoadListener;
import com.fineboost.ads.FineSdk;
import com.fineboost.ads.InterstitialAdListener;
import com.fineboost.utils.DLog;

// Interstitial ads served through the FineBoost SDK
public class FineBoostInterstital extends InterstitialAdAdapter {

    @Override
    public void loadAd() {
        // The flag turns true when init starts, and false again if init fails; then the next load
        // calls initAd again.
        if (!FineBoostSDK.initStarted) {//not initialized yet, start the sdk first
            FineBoostSDK.initAd();
        }

        // The start event is sent even while init is still pending, before the SDK load request.
        adsListener.onAdStartLoad(adData);

        //load ad and set res listener
        FineSdk.getInstance().loadAd(adLoadListener);
        //set InterstitialAdlistener
        FineSdk.getInstance().setInterstitialAdListener(createAdListener());

    }

    /**
     * A new listener object is built on each loadAd call, and each one replaces the one registered
     * before it.
     */
    private InterstitialAdListener createAdListener() {
        return new InterstitialAdListener() {
            @Override
            public void onAdSkip() {
                // A skip only resets the flags and logs; adsListener gets no event for it.
                loading = false;
                ready = false;
                DLog.d("FineBoostInterstital onAdSkip !!");
            }

            @Override
            public void onAdShowSuccess() {
                //Display successfully
                adsListener.onAdShow(adData);
            }

            @Override
            public void onAdShowFailed(AdError adError) {
                //show error
                loading = false;
                ready = false;
                adsListener.onAdError(adData, adError.errMsg, null);
            }

            @Override
            public void onAdShowEnd() {
                //show end
                adsListener.onAdViewEnd(adData);
            }

            @Override
            public void onAdColsed() {
                //close
                loading = false;
                ready = false;
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onAdClicked() {
                adsListener.onAdClicked(adData);
            }
        };
    }

    /**
     * listen load back
     */
    private AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void loadSuccess() {
            loading = false;
            ready = true;
            // Only here does ready become true.
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void loadError(AdError adError) {
            loading = false;
            ready = false;
            adsListener.onAdError(adData, adError.errMsg, null);
        }
    };

    /**
     * Readiness comes from the SDK's own hasAd, not from the ready field these callbacks keep.
     */
    @Override
    public boolean isReady() {
        //check
        return FineSdk.getInstance().hasAd();
    }

    @Override
    public void show(String page) {
        // The base class handles the page first, then the SDK shows whatever interstitial it
        // holds.
        super.show(page);
        FineSdk.getInstance().showInterstitial();
    }

    @Override
    public String getName() {
        // The rewarded video adapter in this package returns the same name.
        return "fineboost";
    }
}
