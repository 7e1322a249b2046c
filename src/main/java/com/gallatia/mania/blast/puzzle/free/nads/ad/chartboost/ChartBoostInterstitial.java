/*
 * Wraps Chartboost's static interstitial calls for one placement and exposes them as a single
 * shared instance. loadAd reports success at once when the placement already has an interstitial
 * and otherwise asks Chartboost to cache one. show consumes the ready flag and displays the
 * interstitial if Chartboost still has it.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost;

import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.chartboost.sdk.Chartboost;
import com.fineboost.utils.DLog;

public class ChartBoostInterstitial extends InterstitialAdAdapter {

    private final String tag = "ChartBoostInterstitial";
    private String placement;

    /**
     * Created eagerly; all callers share its placement and flags.
     */
    private static final ChartBoostInterstitial instance = new ChartBoostInterstitial();
    public static ChartBoostInterstitial getInstance() {
        return instance;
    }



    @Override
    public void loadAd() {
        // Runs outside the try block, so a failure in the placement lookup or a null adData
        // reaches the caller without an error callback.
        placement = ChartBoostSdk.getPlacement(adData.adId);
        adsListener.onAdStartLoad(adData);
        try {

            if(Chartboost.hasInterstitial(placement)){
                ready = true;
                loading = false;
                adsListener.onAdLoadSucceeded(adData);
            }else{
                // When nothing is cached yet, the flags are left as they were; in this class only
                // the branch above sets ready.
                Chartboost.cacheInterstitial(placement);
            }

        }catch (Exception e){
            DLog.e(e);
            ready = false;
            adsListener.onAdError(adData, "ChartBoostInterstitial start load error", e);
        }
    }

    @Override
    public void show(String page) {
       if(DLog.isDebug()){
           DLog.d("ChartBoostInterstitial show , isReady:"+ready);
       }
        try {
            // Ready is cleared before the show is attempted, so a second show call does nothing
            // until loadAd succeeds again.
            if(ready){
                ready = false;
                loading = false;
                adData.page = page;

                // If the cached interstitial is gone since loading, nothing is shown and no error
                // is reported.
                if(Chartboost.hasInterstitial(placement)){
                    Chartboost.showInterstitial(placement);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ready = false;
            adsListener.onAdError(adData, "ChartBoostInterstitial show error", e);
        }

    }

    @Override
    public boolean isReady() {
        // Returns the flag only, without a fresh Chartboost check.
        return ready;
    }

    @Override
    public String getName() {
        return "chartboost";
    }
}
