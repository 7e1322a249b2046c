/*
 * Acts as a RelativeLayout slot of 320 by 250 dp that shows one native ad and reports its events.
 * Unlike the singleton placements, a caller creates it with a Context, sets a listener and then
 * calls loadAd. The NativeAdapter hands back a ready View, which is added as a child before the
 * listener hears onAdLoaded. Every time the window turns visible, the listener receives an
 * impression callback.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.NativeAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;

public class NativeAdView extends RelativeLayout implements Ad{

    private final NativeAdapter nativeAdapter;
    AdListener adListener;

    public NativeAdView(Context context) {
        super(context);
        nativeAdapter = new NativeAdapter();
        // Sizes are given in dp and converted to pixels for the device, so the slot keeps the same
        // physical size across screen densities.
        int width = DeviceUtils.dip2px(context, 320);
        int height = DeviceUtils.dip2px(context, 250);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }


    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        nativeAdapter.setAdAdapterListener(new AdAdapterListener() {
            @Override
            public void onAdClicked(AdAdapter adAdapter) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(AdAdapter adAdapter, View response) {
                // The view is added before onAdLoaded fires, so the listener can rely on the ad
                // already being in the layout. Each successful load adds one more child, and
                // nothing here removes earlier ones.
                addView(response);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onAdError(AdAdapter adAdapter, AdError adError) {
                if (adListener != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }

        });
        nativeAdapter.loadNativeAd();
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // This runs on each change to VISIBLE, for example after the app comes back to the
        // foreground, so onAdShow can fire many times for one loaded ad.
        if (visibility == VISIBLE) {
            try {
                // A listener exception is logged and swallowed so it cannot escape the framework's
                // visibility callback.
                if (adListener != null) {
                    adListener.onAdShow();
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }
    }

    public void showAd() {
        if (nativeAdapter != null) {
            nativeAdapter.showAd();
        }
    }

    @Override
    public void destroy() {
    }


    @Override
    public String getPlacementId() {
        return "native";
    }


}
