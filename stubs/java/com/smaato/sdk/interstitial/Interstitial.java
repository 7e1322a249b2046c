/*
 * Stand-in for Smaato's SDK class Interstitial: not the vendor's code; written from the app's
 * interstitial adapter. No ad service: loadAd answers loaded on the main looper with a fresh
 * InterstitialAd.
 */
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

public class Interstitial {

    public static void loadAd(String adSpaceId, EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new InterstitialAd(listener)));
    }
}
