/*
 * Stand-in for Facebook Audience Network's SDK class InterstitialAd (interstitial): not the
 * vendor's code; written from the app's adapters. A load answers loaded on the main looper; show
 * uses the ad up, opens standin.AdScreen, answers displayed and the impression when it is up and
 * dismissed when it closes. The ad is invalid once destroyed.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdScreen;

public class InterstitialAd implements Ad {

    /** The load settings; built by buildLoadAdConfig(), it is its own builder. */
    public static class LoadAdConfig {

        private InterstitialAdListener listener;

        LoadAdConfig() {
        }

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig withCacheFlags(CacheFlag cacheFlags) {
            return this;
        }

        public LoadAdConfig withBid(String bidPayload) {
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }

    /** The show settings; built by buildShowAdConfig(), it is its own builder. */
    public static class ShowAdConfig {

        ShowAdConfig() {
        }

        public ShowAdConfig build() {
            return this;
        }
    }

    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public ShowAdConfig buildShowAdConfig() {
        return new ShowAdConfig();
    }

    /** Answers false, showing nothing, when no valid ad is loaded. */
    public boolean show(ShowAdConfig config) {
        if (!loaded || destroyed) {
            return false;
        }
        AdScreen.show(context, "Facebook interstitial", new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onLoggingImpression(InterstitialAd.this);
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        loaded = false;
        return true;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
