package com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost;

import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.chartboost.sdk.Chartboost;
import com.fineboost.utils.DLog;

/**
 * Rewarded video adapter, built like ChartBoostInterstitial. Cache completion, show, reward, close
 * and click arrive through ChartBoostSdk's delegate.
 */
public class ChartBoostVideo extends VideoAdAdapter {

    private String placement;

    @Override
    public void loadAd() {
        placement = ChartBoostSdk.getPlacement(adData.adId);
        adsListener.onAdStartLoad(adData);
        try {
            // If the location is already cached, success is reported at once; otherwise the
            // delegate reports it when the cache request completes.
            if (Chartboost.hasRewardedVideo(placement)) {
                ready = true;
                loading = false;
                adsListener.onAdLoadSucceeded(adData);
            } else {
                Chartboost.cacheRewardedVideo(placement);
            }
        } catch (Exception e) {
            DLog.e(e);
            ready = false;
            loading = false;
            adsListener.onAdError(adData, "ChartBoostVideo start load error", e);
        }
    }

    @Override
    public void show(String page) {
        try {
            if (ready) {
                ready = false;
                loading = false;
                adData.page = page;
                if (Chartboost.hasRewardedVideo(placement)) {
                    Chartboost.showRewardedVideo(placement);
                }
            }
        } catch (Exception e) {
            DLog.e(e);
            ready = false;
            adsListener.onAdError(adData, "ChartBoostVideo show error", e);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "chartboost";
    }
}
