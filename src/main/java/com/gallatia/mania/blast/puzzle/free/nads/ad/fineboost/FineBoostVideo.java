package com.gallatia.mania.blast.puzzle.free.nads.ad.fineboost;

import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.fineboost.ads.AdError;
import com.fineboost.ads.AdLoadListener;
import com.fineboost.ads.FineSdk;
import com.fineboost.ads.RewardVideoAdListener;
import com.fineboost.utils.DLog;

// Rewarded video ads served through the FineBoost SDK
public class FineBoostVideo extends VideoAdAdapter {

    @Override
    public void loadAd() {
        // initAd is called on a load when init has not started yet or has failed.
        if (!FineBoostSDK.initStarted) {//not initialized yet, start the sdk first
            FineBoostSDK.initAd();
        }

        // onAdStartLoad fires before the load call, whether or not init has finished.
        adsListener.onAdStartLoad(adData);

        //Load ads
        FineSdk.getInstance().loadAd(adLoadListener);
        //Set reward video playback callback listener
        FineSdk.getInstance().setRewardVideoAdListener(createRewardVideoListener());

    }

    /**
     * A new reward listener is built per load and replaces the one on the shared FineSdk instance.
     */
    private RewardVideoAdListener createRewardVideoListener() {

        return new RewardVideoAdListener() {
            @Override
            public void onAdAwardSuccess() {
                //Play reward successfully
                adsListener.onRewarded(adData);
            }

            // A failed reward clears both flags but only logs; adsListener gets no error and no
            // reward callback.
            @Override
            public void onAdAwardFailed(AdError adError) {
                //Reward failed
                loading = false;
                ready = false;
                DLog.d("FineBoostVideo  is onRewarded adError: " + adError.errCode + " " + adError.errMsg);
            }

            @Override
            public void onAdShowSuccess() {
                //Display successfully
                adsListener.onAdShow(adData);
            }

            @Override
            public void onAdShowFailed(AdError adError) {
                //Display failed
                loading = false;
                ready = false;
                adsListener.onAdError(adData, adError.errMsg, null);
            }

            @Override
            public void onAdShowEnd() {
                //Ad display completed
                adsListener.onAdViewEnd(adData);
            }

            @Override
            public void onAdColsed() {
                //close Ad
                loading = false;
                ready = false;
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onAdClicked() {
                //click event
                adsListener.onAdClicked(adData);
            }
        };
    }

    /**
     * Listen for callbacks status
     */
    private AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void loadSuccess() {
            //return success
            loading = false;
            ready = true;
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void loadError(AdError adError) {
            //return  error
            loading = false;
            ready = false;
            adsListener.onAdError(adData, adError.errMsg, null);
        }
    };

    /**
     * Uses the SDK's hasAd, not the ready field, so ready can differ from what this returns.
     */
    @Override
    public boolean isReady() {
        //check
        return FineSdk.getInstance().hasAd();
    }

    @Override
    public void show(String page) {
        super.show(page);
        FineSdk.getInstance().showVideo();
    }

    @Override
    public String getName() {
        return "fineboost";
    }
}
