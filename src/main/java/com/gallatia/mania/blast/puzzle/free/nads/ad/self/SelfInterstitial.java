/*
 * Connects the shared in-app interstitial object to the interstitial adapter contract. The first
 * loadAd fetches the InterstitialAd singleton, attaches one listener and reports init. Every
 * loadAd reports start and then asks the ad to load. The listener callbacks set the ready and
 * loading flags and forward show, close, error, load and click events to adsListener with this
 * adapter's adData. Both isReady variants return the same flag, which a show, close or error
 * clears.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.self;

import com.gallatia.mania.blast.puzzle.free.adboost.InterstitialAd;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.fineboost.utils.DLog;

public class SelfInterstitial extends InterstitialAdAdapter {

    private static SelfInterstitial instance;

    private InterstitialAd interstitialAd;


    private SelfInterstitial() {
        adData = new AdsData(getName(), "interstitial");
        adData.adId = getName();
    }


    public static SelfInterstitial getInstance() {
        if (instance == null) {
            instance = new SelfInterstitial();
        }
        return instance;
    }


    @Override
    public void loadAd() {
        // onAdInit is sent only on the first load, when the shared ad object is fetched and given
        // its listener.
        if (interstitialAd == null) {
            adsListener.onAdInit(adData);
            interstitialAd = InterstitialAd.getInstance();
            interstitialAd.setAdListener(createAdListener());
        }
        if (DLog.isDebug()) {
            DLog.d("SelfInterstitial - loadAd()");
        }
        adsListener.onAdStartLoad(adData);
        interstitialAd.loadAd();
    }

    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdShow() {
                ready = false;
                loading = false;
                adsListener.onAdShow(adData);
            }

            @Override
            public void onAdClosed() {
                ready = false;
                loading = false;
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onAdError(String message) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData, message, null);
            }

            @Override
            public void onAdLoaded() {
                ready = true;
                loading = false;
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void onAdClicked() {
                adsListener.onAdClicked(adData);
            }
        };
    }


    @Override
    public void show(String page) {
        // Any exception from loading or showing is logged and not passed back to the caller.
        try {
            // Does nothing if loadAd was never called, because the ad object is only obtained
            // there.
            if (interstitialAd != null) {
                // The page is stored on the shared adData before display, so show, close and click
                // events forwarded by the listener carry it.
                adData.page = page;
                interstitialAd.loadAd();
                interstitialAd.show(page);
            }
        } catch (Exception ex) {
            DLog.e(ex);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * The page is ignored; readiness is not tracked per page.
     */
    @Override
    public boolean isReady(String page) {
        return ready;
    }

    @Override
    public String getName() {
        return "fineadboost";
    }
}
