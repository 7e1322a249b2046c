/*
 * Loads and shows Helium interstitial ads. loadAd proceeds only after HeliumSDK reports a finished
 * init and the ad id yields a non-empty placement; otherwise it reports an error, clears loading
 * and returns. Each load that passes these checks builds a new HeliumInterstitialAd bound to the
 * single listener field, so callbacks from any instance update the same ready and loading flags.
 * The listener stores the auction price as the ad's score and forwards cache, show and close
 * results to adsListener. isReady and show act on the latest instance, which stays null until a
 * load passes both checks.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.helium;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAd;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAdListener;
import com.fineboost.utils.DLog;

import java.util.HashMap;
import java.util.Map;

// Interstitials fullscreen ad.
public class HeliumInterstital extends InterstitialAdAdapter {
    /**
     * Replaced on every load that passes the checks; null before that.
     */
    private HeliumInterstitialAd interstitialAd;

    @Override
    public void loadAd() {
        try {
            // No init is attempted here, so HeliumSDK.initAd must have completed successfully
            // before a load can get past this check.
            if (!HeliumSDK.isHeliumInitialized) {
                adsListener.onAdError(adData, "HeliumSDK initialization is in progress. No result has been found yet. This load return! ", null);
                loading = false;
                return;
            }

            // For example, adId "x_abc" gives placement "abc".
            String place = HeliumSDK.getPlacement(adData.adId);
            if (TextUtils.isEmpty(place)) {
                adsListener.onAdError(adData, "Error: adId is null! ", null);
                loading = false;
                return;
            }

            //Creates and HeliumInterstitialAd instance and loads a single ad
            interstitialAd = new HeliumInterstitialAd(place, interstitialAdListener);
            // The start event is sent only after both checks pass, so a rejected load reports an
            // error without ever reporting a start.
            adsListener.onAdStartLoad(adData);

            //Reset the internal ready state before loading again
            interstitialAd.clearLoaded();
            // The outcome arrives later through didCache, not as a return value.
            interstitialAd.load();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(e);
        }
    }

    //callbacks of the interstitial ad
    private HeliumInterstitialAdListener interstitialAdListener = new HeliumInterstitialAdListener() {

        // Only the "price" entry is used, parsed as a double, so a bid of "0.85" sets score to
        // 0.85. Other keys are only logged.
        @Override
        public void didReceiveWinningBid(String placement, HashMap<String, String> bid) {
            //key/value pairs of results from the ad auction
            for (Map.Entry<String, String> entry : bid.entrySet()) {//get price
                if (entry.getKey().equals("price")) {//key price is the bidPrice value
                    ((AdsData) adData).score = Double.valueOf(entry.getValue());
                    if (DLog.isDebug()) DLog.d("HeliumInterstital bidPrice: " + entry.getValue());
                }
            }
            if (DLog.isDebug()) DLog.d("HeliumInterstital didReceiveWinningBid: " + bid.toString());
        }

        // This is the load completion. A non-null error means the load failed; null means the ad
        // is cached and ready.
        @Override
        public void didCache(String placement, HeliumAdError error) {//get ad error code
            if (error != null) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData, "didCache_HeliumAdError: " + error.getMessage(), null);
                return;
            }

            //No error
            ready = true;
            loading = false;
            //load ad success
            adsListener.onAdLoadSucceeded(adData);
        }

        // ready drops on a successful show as well, so a shown ad is not counted as loaded until
        // the next didCache.
        @Override
        public void didShow(String placement, HeliumAdError error) {
            if (error != null) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData, "didShow_HeliumAdError: " + error.getMessage(), null);
                return;
            }

            ready = false;
            loading = false;
            adsListener.onAdShow(adData);

        }

        // An error at close is reported as an ad error, and adsListener then gets no close event.
        @Override
        public void didClose(String placement, HeliumAdError error) {
            if (error != null) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData, "didClose_HeliumAdError: " + error.getMessage(), null);
                return;
            }

            ready = false;
            loading = false;
            adsListener.onAdClosed(adData);
        }

    };

    /**
     * Readiness comes from the SDK instance's readyToShow, not from the ready field kept by the
     * listener.
     */
    @Override
    public boolean isReady() {
        if (interstitialAd == null) {
            if (DLog.isDebug()) DLog.d("HeliumInterstital isReady_heliumInterstitialAd is null! ");
            return false;
        }

        return interstitialAd.readyToShow();
    }

    /**
     * The base class handles the page before the SDK call. With no instance the call only logs in
     * debug builds.
     */
    @Override
    public void show(String page) {
        super.show(page);
        try {
            if (interstitialAd != null) {
                interstitialAd.show();
            } else {
                if (DLog.isDebug()) DLog.d("HeliumInterstital show_heliumInterstitialAd is null! ");
            }

        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(e);
        }
    }

    @Override
    public String getName() {
        // The rewarded video adapter in this package returns the same name.
        return "helium";
    }
}
