/*
 * Loads and shows an Audience Network interstitial through the InterstitialAdAdapter contract.
 * Each loadAd applies the shared SDK settings, reports init and load start, releases the earlier
 * ad unless it is on show, and creates a fresh InterstitialAd with all cache flags. One listener
 * instance is built once and reused for every ad, and its callbacks read the current field, so
 * they act on the latest ad. Load results set ready, which isReady combines with the SDK's own
 * loaded and invalidated checks, and show clears ready before displaying.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.facebook;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.common.Constant;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class FacebookInterstitial extends InterstitialAdAdapter {
    InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialListener;
    @Override
    public void loadAd() {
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
            if (interstitialListener == null){
                interstitialListener = createAdListener();
            }

            adsListener.onAdInit(adData);
            adsListener.onAdStartLoad(adData);
            // The previous ad is released, unless it is the one on show: its close is still to come.
            if (interstitialAd != null && AdManager.getInstance().onShowMap.get(adData.type.hashCode()) != this) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(AppStart.mApp,adData.adId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).withCacheFlags(CacheFlag.ALL).build());
        } catch (Exception e) {
            DLog.e("loadAd error", e);
        }
    }

    @Override
    public boolean isReady() {
        // True needs all four: an ad object exists, the SDK reports it loaded, it is not
        // invalidated, and onAdLoaded has set ready; the flag lets a show or load error veto an ad
        // the SDK still counts as loaded.
        if (interstitialAd == null){
            DLog.d("facebook interstitial is null！ ready-> false!");
            return false;
        }else if (!interstitialAd.isAdLoaded()){
            DLog.d("facebook interstitial isAdLoaded is false ready-> false!!");
            return false;
        }else if (interstitialAd.isAdInvalidated()){
            DLog.d("facebook interstitial isAdInvalidated() is false ready-> false!!!");
            return false;
        }else {
            return ready;
        }
    }

    @Override
    public void show(String page) {
        try {
            // ready is cleared before the show call, so the same ad is not offered twice even if
            // show throws.
            ready = false;
            if (interstitialAd != null) {
                // The page is stored on adData before showing, so callbacks fired during the show
                // report against it.
                adData.page = page;
                interstitialAd.show(interstitialAd.buildShowAdConfig().build());
            }
        } catch (Exception e) {
            DLog.e("show error", e);
        }
    }
    private InterstitialAdListener createAdListener(){
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData,adError.getErrorCode() + " " + adError.getErrorMessage(),null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                // Because the listener is shared across ad instances, this check reads the current
                // field; ready becomes true only when that ad reports itself loaded.
                if (interstitialAd != null && interstitialAd.isAdLoaded()){
                    ready = true;
                    adsListener.onAdLoadSucceeded(adData);
                }else {
                    ready = false;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                adsListener.onAdClicked(adData);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Impressions, not onInterstitialDisplayed, are what get reported as a show.
                adsListener.onAdShow(adData);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        };
    }

    @Override
    public void onDestroy() {
        // Nulling the field makes isReady return false and lets a later loadAd skip the destroy
        // step.
        if (interstitialAd != null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public String getName() {
        return "facebook";
    }
}
