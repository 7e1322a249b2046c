package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial adapter. One InterstitialAd is kept for the adapter's ad unit; each load
 * fetches a new ad into it.
 */
public class AdMobInterstitial extends InterstitialAdAdapter {
    private InterstitialAd interstitialAd;

    @Override
    public void loadAd() {
        try {
            if (!AdMobSDK.isAdmobSDKInit)
                AdMobSDK.initAd(BaseAgent.currentActivity);
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(AppStart.mApp);
                interstitialAd.setAdUnitId(adData.adId);
                interstitialAd.setAdListener(new AdMobSDK.AdMobListener(this, true));
            }
            interstitialAd.loadAd(AdRequestHelper.getAdRequest());
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            loading = false;
            DLog.e("AdMobInterstitial loadAd error", e);
        }
    }

    @Override
    public void show(String page) {
        // Shows only a loaded ad; ready is cleared first so repeat calls wait for the next load.
        try {
            if (interstitialAd != null && ready) {
                ready = false;
                adData.page = page;
                interstitialAd.show();
            }
        } catch (Exception e) {
            DLog.e("AdMobInterstitial show error", e);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "admob";
    }
}
