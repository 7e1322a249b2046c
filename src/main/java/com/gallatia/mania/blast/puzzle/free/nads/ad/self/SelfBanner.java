/*
 * Wraps one in-app banner view in the banner adapter contract. loadAd creates a BannerAdView on
 * the application context the first time and attaches its listener, sets the size from the
 * configured banner style, and starts a load. It reports init and start to the shared adsListener.
 * The listener callbacks set the ready and loading flags that isReady reads. getBannerView clears
 * readiness, asks the view to show, and returns it only when DataAdapter reports a self banner.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.self;

import android.view.View;

import com.gallatia.mania.blast.puzzle.free.adboost.AdSize;
import com.gallatia.mania.blast.puzzle.free.adboost.BannerAdView;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.AppStart;

public class SelfBanner extends BannerAdAdapter {

    private static SelfBanner instance;
    private BannerAdView bannerAdView;


    /**
     * adId reuses the network name, so every event from this adapter is keyed by that same name.
     */
    private SelfBanner() {
        adData = new AdsData(getName(), "banner");
        adData.adId = getName();
    }

    public static SelfBanner getInstance() {
        if (instance == null) {
            instance = new SelfBanner();
        }
        return instance;
    }


    @Override
    public void loadAd() {
        // The view and its listener are created once and reused by later loads, so onAdInit is
        // sent only on the first load.
        if (bannerAdView == null) {
            adsListener.onAdInit(adData);
            bannerAdView = new BannerAdView(AppStart.mApp);
            bannerAdView.setAdListener(createAdListener());
        }
        // Size is set again on every load, so a changed banner_style applies to the next load: 0
        // selects BANNER and any other value selects SMART_BANNER.
        if (AdConfigService.banner_style == 0) {
            bannerAdView.setAdSize(AdSize.BANNER);
        } else {
            bannerAdView.setAdSize(AdSize.SMART_BANNER);
        }
        loading = true;
        bannerAdView.loadAd();
        adsListener.onAdStartLoad(adData);
    }

    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdError(String message) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData, message, null);
            }

            @Override
            public void onAdLoaded() {
                // Success only updates the flags; no load-succeeded event is sent to adsListener
                // from here.
                ready = true;
                loading = false;
            }

            @Override
            public void onAdClicked() {
                adsListener.onAdClicked(adData);
            }
        };
    }


    @Override
    public View getBannerView() {
        // Getting the view uses up readiness, so isReady stays false until the next successful
        // load.
        ready = false;
        if (bannerAdView != null) {
            bannerAdView.showAd();
        }
        // With no self banner reported, the caller gets null even when a view exists.
        return DataAdapter.hasSelfAd("banner", null) ? bannerAdView : null;
    }

    @Override
    public boolean isReady() {
        // Both this adapter's flag and the view's own readiness must hold for a true result.
        if (ready) {
            if (bannerAdView != null) {
                return bannerAdView.isReady();
            } else {
                return false;
            }
        }
        return false;
    }


    @Override
    public String getName() {
        return "fineadboost";
    }
}
