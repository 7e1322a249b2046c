/*
 * Stand-in for Smaato's SDK class InterstitialAd: not the vendor's code. showAd opens the plain
 * standin.AdScreen and answers opened and an impression when it is up, closed when it goes; an ad
 * shows once, a second showAd answers an error.
 */
package com.smaato.sdk.interstitial;

import android.app.Activity;

import standin.AdScreen;

public class InterstitialAd {

    private final EventListener listener;
    private boolean shown;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (shown) {
            listener.onAdError(this, new InterstitialError("this ad has already been shown"));
            return;
        }
        shown = true;
        AdScreen.show(activity, "Smaato interstitial", new AdScreen.Listener() {
            @Override
            public void onShown() {
                listener.onAdOpened(InterstitialAd.this);
                listener.onAdImpression(InterstitialAd.this);
            }

            @Override
            public void onClosed() {
                listener.onAdClosed(InterstitialAd.this);
            }
        });
    }
}
