/*
 * Loads and shows Helium rewarded video ads. Before each load, loadAd requires a finished
 * HeliumSDK init and a non-empty placement derived from the ad id; otherwise it reports an error,
 * clears loading and returns. Each load that passes builds a new HeliumRewardedAd that reports to
 * the single listener field. The listener records the auction price as the ad's score, grants the
 * reward, and turns cache, show and close results into ready and loading updates plus adsListener
 * events. isReady and show use the most recent instance, which is null before any load passes the
 * checks.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.helium;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.chartboost.heliumsdk.ad.HeliumRewardedAdListener;
import com.fineboost.utils.DLog;

import java.util.HashMap;
import java.util.Map;

// Rewarded video ads served through Helium.
public class HeliumVideo extends VideoAdAdapter {
    /**
     * Replaced on every load that passes the checks; isReady and show treat null as nothing
     * loaded.
     */
    private HeliumRewardedAd rewardedAd;

    @Override
    public void loadAd() {
        try {
            // Nothing here starts init, so loads fail until HeliumSDK.initAd has completed
            // successfully.
            if (!HeliumSDK.isHeliumInitialized) {
                adsListener.onAdError(adData, "HeliumSDK initialization is in progress. No result has been found yet. This load return! ", null);
                loading = false;
                return;
            }

            // For example, adId "rv_main" gives placement "main". An id without an underscore is
            // used whole.
            String place = HeliumSDK.getPlacement(adData.adId);
            if (TextUtils.isEmpty(place)) {
                adsListener.onAdError(adData, "Error: adId is null! ", null);
                loading = false;
                return;
            }

            //Creates and HeliumRewardedAd instance and loads a single ad
            rewardedAd = new HeliumRewardedAd(place, rewardedAdListener);
            // Sent only after both checks pass, so a rejected load reports an error with no start
            // event.
            adsListener.onAdStartLoad(adData);

            //Reset the internal ready state before loading again
            rewardedAd.clearLoaded();
            // The result comes back later through didCache.
            rewardedAd.load();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(e);
        }
    }

    //callbacks of the rewarded ad
    private HeliumRewardedAdListener rewardedAdListener = new HeliumRewardedAdListener() {

        // The "price" entry is parsed as a double and stored as the score, so "1.2" becomes 1.2.
        // Other keys only appear in the debug log.
        @Override
        public void didReceiveWinningBid(String placement, HashMap<String, String> bid) {
            //key/value pairs of results from the ad auction
            for (Map.Entry<String, String> entry : bid.entrySet()) {//get price
                if (entry.getKey().equals("price")) {//key price is the bidPrice value
                    ((AdsData) adData).score = Double.valueOf(entry.getValue());
                    if (DLog.isDebug()) DLog.d("HeliumVideo bidPrice: " + entry.getValue());
                }
            }
            if (DLog.isDebug()) DLog.d("HeliumVideo didReceiveWinningBid: " + bid.toString());
        }

        // The reward is forwarded without touching ready or loading; the placement and label are
        // not used.
        @Override
        public void didReceiveReward(String placement, String label) {
            adsListener.onRewarded(adData);//RewardVideo has been successfully awarded.
        }

        // The load finishes here. An error clears both flags and is reported as an ad error;
        // otherwise ready becomes true and success is reported.
        @Override
        public void didCache(String placement, HeliumAdError error) {// get ad error code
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

        // A successful show also clears ready, so the flag shows nothing loaded until the next
        // didCache.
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

        // A close that carries an error is reported only as an ad error, with no close event.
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
     * Uses the SDK instance's readyToShow rather than the ready field.
     */
    @Override
    public boolean isReady() {
        if (rewardedAd == null) {
            if (DLog.isDebug()) DLog.d("HeliumVideo isReady_heliumRewardedAd is null! ");
            return false;
        }

        return rewardedAd.readyToShow();
    }

    /**
     * The base class handles the page first; a null instance is only logged in debug builds, and
     * exceptions from show are caught and logged.
     */
    @Override
    public void show(String page) {
        super.show(page);
        try {
            if (rewardedAd != null) {
                rewardedAd.show();
            } else {
                if (DLog.isDebug()) DLog.d("HeliumVideo show_heliumRewardedAd is null! ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(e);
        }
    }

    @Override
    public String getName() {
        // Same name as the Helium interstitial adapter.
        return "helium";
    }
}
