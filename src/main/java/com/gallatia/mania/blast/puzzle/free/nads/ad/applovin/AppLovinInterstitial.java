/*
 * Loads and shows AppLovin interstitials by zone. loadAd asks the SDK ad service for the next ad
 * for adData.adId and keeps the result in currentAd, and show later renders that ad in a newly
 * created dialog. Listeners built for each load or show update the shared ready and loading flags.
 * They forward load, display, click, video and close events to adsListener along with adData,
 * whose page field is set by show.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.applovin;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class AppLovinInterstitial extends InterstitialAdAdapter {
    AppLovinAd currentAd;

    @Override
    public void loadAd() {
        try {
            if (!ApplovinSDK.ApplovinSDKInitialized) {
                ApplovinSDK.initAd();
            }
            // The zone id from adData is also copied into the inherited adId field.
            adId = adData.adId;
            // Each request gets its own load listener, and a later load's result overwrites
            // currentAd.
            AppLovinSdk.getInstance(AppStart.mApp.getApplicationContext()).getAdService().loadNextAdForZoneId(adId, createLoadListener());
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("AppLovinInterstitial_loadAd error", e);
        }
    }

    private AppLovinAdLoadListener createLoadListener() {
        return new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                currentAd = appLovinAd;
                ready = true;
                loading = false;
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                ready = false;
                loading = false;
                // The error code is reported as its decimal string.
                adsListener.onAdError(adData, String.valueOf(errorCode), null);
            }
        };
    }

    private AppLovinAdClickListener createClickListener() {
        return new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                adsListener.onAdClicked(adData);
            }
        };
    }

    private AppLovinAdVideoPlaybackListener createVideoPlaybackListener() {
        return new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                adsListener.onAdView(adData);
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                adsListener.onAdViewEnd(adData);
            }
        };
    }

    private AppLovinAdDisplayListener createDisplayListener() {
        return new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                adsListener.onAdShow(adData);
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // Closing clears ready, but currentAd is kept, so a later show would pass the same
                // ad to showAndRender again.
                ready = false;
                loading = false;
                adsListener.onAdClosed(adData);
            }
        };
    }


    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show(String page) {
        try {
            // The page is stored first, so every callback from this showing reports it through
            // adData.
            adData.page = page;
            // A new dialog with fresh listeners is created on each show.
            final AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(AppStart.mApp.getApplicationContext()), AppStart.mApp.getApplicationContext());
            interstitialAdDialog.setAdDisplayListener(createDisplayListener());
            interstitialAdDialog.setAdClickListener(createClickListener());
            interstitialAdDialog.setAdVideoPlaybackListener(createVideoPlaybackListener());
            // With no loaded ad, only a debug message is logged and no adsListener callback fires,
            // so the caller gets neither onAdShow nor an error.
            if (currentAd != null) {
                interstitialAdDialog.showAndRender(currentAd);
            } else {
                DLog.d("applovin", "interstitial", page, "show error currentAd is null !!!");
            }
        } catch (Exception e) {
            // Exceptions during dialog creation or display are only logged.
            DLog.e("AppLovinInterstitial_show error", e);
        }
    }

    @Override
    public String getName() {
        return "applovin";
    }

}
