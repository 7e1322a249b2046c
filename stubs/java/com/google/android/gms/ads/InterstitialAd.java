/*
 * Stand-in for Google Mobile Ads' class InterstitialAd: not the vendor's code; written from the
 * app's AdMob interstitial and splash adapters. No ad service: loadAd answers loaded on the main
 * looper; show of a loaded ad uses it up, opens the plain standin.AdScreen and answers opened when
 * it is up and closed when it goes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdScreen;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdScreen.show(context, "Google interstitial", new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
