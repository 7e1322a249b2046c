/*
 * Wraps an Audience Network banner behind the BannerAdAdapter contract. loadAd applies the shared
 * test-device and mixed-audience settings and makes sure the SDK is initialized. It then replaces
 * any earlier AdView with one sized from the configured banner style and starts a load whose
 * listener reports back through adsListener. The shouldLoad flag gates loading: a successful load
 * clears it, so later loadAd calls do nothing until loadAdBanner sets it again, while an error
 * leaves it set so the next call retries. getBannerView hands the view out and clears ready.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.facebook;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.gallatia.mania.blast.puzzle.free.ads.common.Constant;
import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class FacebookBanner extends BannerAdAdapter {
    private AdView adView;
    /**
     * Starts true so the first loadAd runs; only onAdLoaded clears it, and only loadAdBanner sets
     * it back.
     */
    boolean shouldLoad = true;
    @Override
    public void loadAd() {
        if (shouldLoad && adData != null) {
            try {
                if (!TextUtils.isEmpty(Constant.fbTestId)){
                    AdSettings.addTestDevice(Constant.fbTestId);
                }
                if (Constant.childDirected){
                    AdSettings.setMixedAudience(true);
                }
                if (!AudienceNetworkAds.isInitialized(AppStart.mApp)) {
                    AudienceNetworkAds.initialize(AppStart.mApp);
                }
                // The previous view is destroyed before the field is overwritten, so only one
                // AdView is held at a time.
                if (adView != null) {
                    adView.destroy();
                }
                adId = adData.adId;
                // Style 0 gives a fixed 320x50 dp box, which at density 2.0 is 640x100 pixels;
                // other styles stretch to the parent's width, with a height picked from the
                // screen-size bucket.
                if (AdConfigService.banner_style == 0) {
                    adView = new AdView(AppStart.mApp, adId, AdSize.BANNER_HEIGHT_50);

                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int)(320* com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.density),(int)(50*com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.density));
                    adView.setLayoutParams(params);
                }else {
                    switch (com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.adSize) {
                        case ADSIZE_UNIT_728:
                            adView = new AdView(AppStart.mApp, adId, AdSize.BANNER_HEIGHT_90);
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)( 90*com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.density));
                            adView.setLayoutParams(params);
                            break;
                        case ADSIZE_UNIT_468:
                            // This bucket asks the SDK for a 50-high banner but reserves 60 dp of
                            // layout height for it.
                            adView = new AdView(AppStart.mApp, adId, AdSize.BANNER_HEIGHT_50);
                            ViewGroup.LayoutParams params468 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(60*com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.density));
                            adView.setLayoutParams(params468);
                            break;
                        default:
                            adView = new AdView(AppStart.mApp, adId, AdSize.BANNER_HEIGHT_50);
                            ViewGroup.LayoutParams paramsDefault = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(50*com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.density));
                            adView.setLayoutParams(paramsDefault);
                            break;
                    }
                }
                adView.setGravity(Gravity.BOTTOM);
                // Listeners hear of the start before the request goes out; an exception thrown
                // anywhere in this block is only logged.
                adsListener.onAdStartLoad(adData);

                // Load an ad
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(createAdListener()).build());
            } catch (Exception e) {
                DLog.e("loadAd error", e);
            }
        }
    }


    public void loadAdBanner(){
        shouldLoad = true;
        loadAd();
    }

    private AdListener createAdListener(){
        return new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                ready = false;
                loading = false;
                // ready and loading are cleared while shouldLoad stays true, so the next loadAd
                // call builds a fresh view and retries.
                adsListener.onAdError(adData,adError.getErrorCode() + " " + adError.getErrorMessage(),null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ready = true;
                // Clearing shouldLoad keeps further loadAd calls from replacing this loaded view
                // before it is taken.
                shouldLoad = false;
                loading = false;
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void onAdClicked(Ad ad) {
                adsListener.onAdClicked(adData);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
    }

    @Override
    public View getBannerView() {
        // Taking the view consumes readiness; the view itself stays held and is destroyed only by
        // the next load.
        ready = false;
        return adView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "facebook";
    }
}
