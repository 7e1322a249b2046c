package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.app.Activity;
import android.content.Context;

import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Process-wide AdMob setup shared by the AdMob adapters, each of which calls initAd before its
 * first load, and the ad events they share.
 */
public class AdMobSDK {
    /**
     * Set once MobileAds.initialize has returned without throwing, so later calls return early.
     */
    public static boolean isAdmobSDKInit = false;

    public static void initAd(Activity activity) {
        if (isAdmobSDKInit) {
            return;
        }
        try {
            // Before the first activity is up the application context is used.
            Context context = activity != null ? activity : AppStart.mApp;
            MobileAds.initialize(context);
            isAdmobSDKInit = true;
        } catch (Exception e) {
            DLog.e("AdMobSDK initAd error", e);
        }
    }

    /**
     * Passes an AdMob ad's events to its adapter's listener. Opening a full-screen ad shows it;
     * opening an inline one (banner, native) counts as its click, as in AdNativeBanner.
     */
    static class AdMobListener extends AdListener {
        private final AdAdapter adapter;
        private final boolean fullScreen;

        AdMobListener(AdAdapter adapter, boolean fullScreen) {
            this.adapter = adapter;
            this.fullScreen = fullScreen;
        }

        @Override
        public void onAdLoaded() {
            adapter.ready = true;
            adapter.loading = false;
            adapter.adsListener.onAdLoadSucceeded(adapter.adData);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // A failed load clears both flags, so the owner may request again.
            adapter.ready = false;
            adapter.loading = false;
            adapter.adsListener.onAdError(adapter.adData, error.getCode() + " " + error.getMessage(), null);
        }

        @Override
        public void onAdOpened() {
            if (fullScreen) {
                adapter.ready = false;
                adapter.adsListener.onAdShow(adapter.adData);
            } else {
                adapter.adsListener.onAdClicked(adapter.adData);
            }
        }

        @Override
        public void onAdClosed() {
            if (fullScreen) {
                adapter.adsListener.onAdClosed(adapter.adData);
            }
        }

        @Override
        public void onAdClicked() {
            // An inline ad's click was already told as its opening.
            if (fullScreen) {
                adapter.adsListener.onAdClicked(adapter.adData);
            }
        }
    }
}
