/*
 * Stand-in for Google Mobile Ads' class UnifiedNativeAdView: not the vendor's code; a frame (the
 * root of the app's native banner layout) that registers the views the app binds, so that a tap
 * on any of them opens the ad set on it.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        register(view);
    }

    public void setBodyView(View view) {
        register(view);
    }

    public void setIconView(View view) {
        register(view);
    }

    public void setCallToActionView(View view) {
        register(view);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }

    private void register(View view) {
        view.setOnClickListener(v -> {
            if (nativeAd != null) {
                nativeAd.opened();
            }
        });
    }
}
