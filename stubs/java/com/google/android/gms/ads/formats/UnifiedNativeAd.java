/*
 * Stand-in for Google Mobile Ads' class UnifiedNativeAd: not the vendor's code. No ad service: the
 * ad is plain values (a title, a line of text, a call to action and a solid orange icon) for the
 * app to bind; opening it (a tap on a bound view, see UnifiedNativeAdView) answers the loader's
 * AdListener.
 */
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final AdListener listener;
    private final NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(Color.rgb(0xEF, 0x6C, 0x00)), null);

    public UnifiedNativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        return "Google native ad";
    }

    public String getBody() {
        return "A stand-in ad from Google Mobile Ads";
    }

    public String getCallToAction() {
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    void opened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
