package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.nads.ad.SplashAdAdpter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob splash adapter: a full-screen AdMob ad shown on a splash page such as "loading". The
 * ExitListener that AdManager sets before show hears onExit when the splash closes, or onNo when
 * there was nothing to show.
 */
public class AdMobSplash extends SplashAdAdpter {
    private InterstitialAd splashAd;
    private ExitListener exitListener;

    @Override
    public void setAdListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void loadAd() {
        try {
            if (!AdMobSDK.isAdmobSDKInit)
                AdMobSDK.initAd(BaseAgent.currentActivity);
            if (splashAd == null) {
                splashAd = new InterstitialAd(AppStart.mApp);
                splashAd.setAdUnitId(adData.adId);
                splashAd.setAdListener(createAdListener());
            }
            splashAd.loadAd(AdRequestHelper.getAdRequest());
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            loading = false;
            DLog.e("AdMobSplash loadAd error", e);
        }
    }

    private AdListener createAdListener() {
        return new AdMobSDK.AdMobListener(this, true) {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                splashEnd(true);
            }
        };
    }

    @Override
    public void show(String page) {
        super.show(page);
        try {
            if (splashAd != null && ready) {
                ready = false;
                splashAd.show();
                return;
            }
        } catch (Exception e) {
            DLog.e("AdMobSplash show error", e);
        }
        // Nothing was shown, so the page waiting on the splash is told at once.
        splashEnd(false);
    }

    /**
     * Tells the listener once: onExit after a shown splash closes, onNo when none was shown.
     */
    private void splashEnd(boolean shown) {
        ExitListener listener = exitListener;
        exitListener = null;
        if (listener == null) {
            return;
        }
        if (shown) {
            listener.onExit();
        } else {
            listener.onNo();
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
