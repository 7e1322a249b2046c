/*
 * Stand-in for Google Mobile Ads' class AdListener: not the vendor's code; the ad events that the
 * app's adapters may override (each does nothing by default).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
