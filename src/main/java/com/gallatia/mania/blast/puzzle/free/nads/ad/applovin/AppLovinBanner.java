/*
 * Shows AppLovin banners through an AppLovinAdView. loadAd creates a fresh view, attaches four
 * listeners and starts loading, and getBannerView returns that view. The listeners share the ready
 * and loading flags with isReady: a received ad sets ready, while a failed load, a hidden ad or a
 * display failure clears it. adsListener hears about the load start, success, errors and clicks,
 * while the other display and fullscreen events are only logged in debug builds.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.applovin;

import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class AppLovinBanner extends BannerAdAdapter {
    /**
     * Null until the first loadAd. Each load replaces it, so a caller holding an earlier view
     * keeps the old instance.
     */
    private AppLovinAdView adView;
    AppLovinAd loadedAd;

    @Override
    public void loadAd() {
        try {
            // The SDK is started on first use if it is not already up.
            if (!ApplovinSDK.ApplovinSDKInitialized) {
                ApplovinSDK.initAd();
            }
            adView = new AppLovinAdView(AppLovinAdSize.BANNER, AppStart.mApp);
            adView.setAdLoadListener(loadListener);
            adView.setAdDisplayListener(displayListener);
            adView.setAdClickListener(clickListener);
            adView.setAdViewEventListener(viewEventListener);
            adsListener.onAdStartLoad(adData);
            adView.loadNextAd();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("AppLovinBannerException loadAd is error: " + e.getMessage());
        }
    }

    private AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            // Records the ad, marks the banner ready and reports success.
            loadedAd = ad;
            ready = true;
            loading = false;
            adsListener.onAdLoadSucceeded(adData);
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            ready = false;
            loading = false;
            adsListener.onAdError(adData, String.valueOf(errorCode), null);
        }
    };
    private AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            if (DLog.isDebug()) {
                DLog.d("AppLovinBanner_AppLovinAdDisplayListener_adDisplayed!");
            }
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            ready = false;
            loading = false;
            if (DLog.isDebug()) {
                DLog.d("AppLovinBanner_AppLovinAdDisplayListener_adHidden!");
            }
        }
    };
    private AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd ad) {
            adsListener.onAdClicked(adData);
        }
    };
    private AppLovinAdViewEventListener viewEventListener = new AppLovinAdViewEventListener() {
        @Override
        public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView view) {
            if (DLog.isDebug()) {
                DLog.d("AppLovinBanner_AppLovinAdViewEventListener_adOpenedFullscreen!");
            }
        }

        @Override
        public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView view) {
            if (DLog.isDebug()) {
                DLog.d("AppLovinBanner_AppLovinAdViewEventListener_adClosedFullscreen!");
            }
        }

        @Override
        public void adLeftApplication(AppLovinAd ad, AppLovinAdView view) {
            if (DLog.isDebug()) {
                DLog.d("AppLovinBanner_AppLovinAdViewEventListener_adLeftApplication!");
            }
        }

        @Override
        public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code) {
            ready = false;
            loading = false;
            adsListener.onAdError(adData, code.toString(), null);
            if (DLog.isDebug()) {
                DLog.d("AppLovinBanner_AppLovinAdViewEventListener_adFailedToDisplay!");
            }
        }
    };

    @Override
    public View getBannerView() {
        return adView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }


    @Override
    public String getName() {
        return "applovin";
    }

}
