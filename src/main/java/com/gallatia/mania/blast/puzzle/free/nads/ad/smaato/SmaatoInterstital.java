/*
 * Requests and shows Smaato interstitials through the interstitial adapter contract. loadAd
 * requires SmaatoSDK to be initialized; otherwise it starts initialization and drops this attempt.
 * Once initialized, it gets the ad space id from adData.adId and asks Interstitial to load with
 * the shared eventListener. That listener stores the delivered InterstitialAd, sets the ready and
 * loading flags, and forwards load, error, open, close and click events to adsListener. show
 * displays the stored ad on the current activity after calling the base class show.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.smaato;

import androidx.annotation.NonNull;

import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class SmaatoInterstital extends InterstitialAdAdapter {
    /**
     * Set by onAdLoaded; show uses whichever ad was stored last.
     */
    InterstitialAd interstitialAd;
    private String adSpaceId;

    public SmaatoInterstital() {
    }

    @Override
    public void loadAd() {
        // No load is attempted while uninitialized; loading is cleared and adsListener gets no
        // event, so the caller must retry.
        if (!SmaatoSDK.isInitSmatto) {
            SmaatoSDK.init();
            this.loading = false;
            DLog.d("SmaatoInterstital  has not been initialized or is in the process of initialization, and no results are obtained. This loading ad return!");
        } else {
            try {
                this.adSpaceId = SmaatoSDK.getAdSpaceId(this.adData.adId);
                // For example an adId of "abc" has no second "_" part, gives null, and the method
                // returns without notifying adsListener.
                if (this.adSpaceId == null) {
                    DLog.e("SmaatoInterstital load adSpaceId is null,This loading ad return!");
                    return;
                }

                // The start event comes before the request; the outcome arrives later through
                // eventListener.
                this.adsListener.onAdStartLoad(this.adData);
                Interstitial.loadAd(this.adSpaceId, this.eventListener);
            } catch (Exception e) {
                e.printStackTrace();
                DLog.e("SmaatoInterstital loadAd is Exception: " + e.getMessage());
            }

        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }


    @Override
    public void show(String page) {
        super.show(page);
        try {
            // Only an ad delivered by an earlier load can be shown; with none, the call just logs.
            if (interstitialAd != null) {
                this.interstitialAd.showAd(BaseAgent.currentActivity);
            }  else {
                DLog.d("SmaatoInterstital show is mInterstitialAd null!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("SmaatoInterstital show is Exception: " + e.getMessage());
        }

    }

    @Override
    public String getName() {
        return "smaato";
    }

    private EventListener eventListener = new EventListener() {
        // The delivered ad object is kept because show needs it to display on the current
        // activity.
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            SmaatoInterstital.this.interstitialAd = ad;
            SmaatoInterstital.this.ready = true;
            SmaatoInterstital.this.loading = false;
            SmaatoInterstital.this.adsListener.onAdLoadSucceeded(SmaatoInterstital.this.adData);
        }

        // Request failures carry a nested InterstitialError, and its text becomes the error
        // message.
        public void onAdFailedToLoad(@NonNull InterstitialRequestError error) {
            SmaatoInterstital.this.ready = false;
            SmaatoInterstital.this.loading = false;
            SmaatoInterstital.this.adsListener.onAdError(SmaatoInterstital.this.adData, error.getInterstitialError().toString(), null);
        }

        public void onAdError(@NonNull InterstitialAd ad, @NonNull InterstitialError error) {
            SmaatoInterstital.this.ready = false;
            SmaatoInterstital.this.loading = false;
            SmaatoInterstital.this.adsListener.onAdError(SmaatoInterstital.this.adData, error.toString(), null);
        }

        // Opening uses up the ad, so isReady is false from the moment it is shown.
        public void onAdOpened(@NonNull InterstitialAd ad) {
            SmaatoInterstital.this.ready = false;
            SmaatoInterstital.this.loading = false;
            SmaatoInterstital.this.adsListener.onAdShow(SmaatoInterstital.this.adData);
        }

        // Closing only forwards the event; the flags were already cleared when the ad opened.
        public void onAdClosed(@NonNull InterstitialAd ad) {
            SmaatoInterstital.this.adsListener.onAdClosed(SmaatoInterstital.this.adData);
        }

        public void onAdClicked(@NonNull InterstitialAd ad) {
            SmaatoInterstital.this.adsListener.onAdClicked(SmaatoInterstital.this.adData);
        }

        public void onAdImpression(@NonNull InterstitialAd ad) {
            DLog.d("SmaatoInterstital is onAdImpression!");
        }

        // An expired creative is treated like an error, so the adapter stops reporting ready.
        public void onAdTTLExpired(@NonNull InterstitialAd ad) {
            SmaatoInterstital.this.ready = false;
            SmaatoInterstital.this.loading = false;
            SmaatoInterstital.this.adsListener.onAdError(SmaatoInterstital.this.adData, "SmaatoInterstital onAdTTLExpired is A Creative resource‘ s TTL expired.", null);
        }
    };

}
