/*
 * Adapts the in-app native ad to the native adapter contract. Each loadAd builds a new
 * NativeAdView on the application context, attaches a new listener and starts loading. A later
 * load therefore replaces the view that bindView would place. The listener callbacks set the ready
 * and loading flags and forward load, error and click events. bindView records the page and, when
 * a layout, a view and a self native ad for that page all exist, puts the view into adLayout and
 * shows it.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.self;

import com.gallatia.mania.blast.puzzle.free.adboost.NativeAdView;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.NativeAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.fineboost.core.plugin.AppStart;

public class SelfNative extends NativeAdAdapter {
    private static SelfNative instance;
    private NativeAdView nativeAdView;

    private SelfNative() {
        adData = new AdsData(getName(), "native");
        adData.adId = getName();
    }


    public static SelfNative getInstance() {
        if (instance == null) {
            instance = new SelfNative();
        }
        return instance;
    }

    @Override
    public void loadAd() {
        // There is no reuse check: onAdInit is reported and a new view is created on every call,
        // replacing the previous reference.
        adsListener.onAdInit(adData);
        nativeAdView = new NativeAdView(AppStart.mApp);
        nativeAdView.setAdListener(createAdListener());
        loading = true;
        nativeAdView.loadAd();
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
                ready = true;
                loading = false;
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void onAdClicked() {
                adsListener.onAdClicked(adData);
            }

            @Override
            public void onAdShow() {
                // After the base handling, a shown ad is no longer ready; the show event itself is
                // reported from bindView, not here.
                super.onAdShow();
                ready = false;
                loading = false;
            }
        };
    }


    @Override
    public void bindView(String page) {
        // The page is set even when nothing is bound, so later events carry the last requested
        // page.
        adData.page = page;
        if (adLayout != null && nativeAdView != null && DataAdapter.hasSelfAd("native", page)) {
            // Existing children are removed first, so the layout holds only this ad view.
            adLayout.removeAllViews();
            adsListener.onAdShow(adData);
            adLayout.addView(nativeAdView);
            nativeAdView.showAd();
        }
    }


    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "fineadboost";
    }
}
