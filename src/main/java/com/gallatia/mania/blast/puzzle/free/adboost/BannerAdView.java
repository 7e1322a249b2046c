/*
 * A bottom-centered layout that loads a banner through BannerAdapter and hosts the returned view
 * as its only child. Each loadAd installs a fresh adapter listener, which places the view at the
 * pixel size from adSize and relays clicks, loads and errors to the AdListener. isReady tracks
 * whether a loaded view is in place.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.BannerAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;

public class BannerAdView extends RelativeLayout implements Ad {


    View view;
    /**
     * Default size. setAdSize must come before loadAd, because the size is handed to the adapter
     * and read again when the view arrives.
     */
    AdSize adSize = AdSize.SMART_BANNER;
    AdListener adListener;
    boolean isReady;
    private final BannerAdapter bannerAdapter = new BannerAdapter();

    public BannerAdView(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return AdType.BANNER;
    }

    @Override
    public void loadAd() {
        // Cleared at the start, so isReady stays false until this load succeeds, even while an
        // earlier banner is still showing.
        isReady = false;
        bannerAdapter.setAdSize(adSize);
        bannerAdapter.setAdAdapterListener(new AdAdapterListener() {
            @Override
            public void onAdClicked(AdAdapter adapter) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(AdAdapter adapter, View view) {
                int width = adSize.getWidthInPixels(getContext());
                int height = adSize.getHeightInPixels(getContext());
                BannerAdView.this.view = view;
                // Drops any earlier banner so only the new one is attached.
                removeAllViews();
                BannerAdView.this.addView(BannerAdView.this.view, new ViewGroup.LayoutParams(width, height));
                isReady = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(AdAdapter adapter, AdError adError) {
                isReady = false;
                if (adListener != null && adError != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }
        });
        bannerAdapter.loadBannerAd(getContext());
    }

    public boolean isReady() {
        return isReady;
    }

    public void showAd() {
        if (bannerAdapter != null) {
            bannerAdapter.showAd();
        }
    }

    @Override
    public void destroy() {
        removeAllViews();
        // Only the shown view is released; the adapter stays, so loadAd can be called again.
        view = null;
    }
}
