/*
 * Stand-in part shared by Chartboost Helium's interstitial and rewarded ads: not the vendor's code.
 * No ad service: load() answers cached on the main looper, show() of a loaded ad opens the plain
 * standin.AdScreen (answering shown, then closed when it goes) and uses the ad up; the ad's
 * loaded state is answered truthfully.
 */
package com.chartboost.heliumsdk.ad;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import standin.AdScreen;

abstract class HeliumFullscreenAd {

    final String placement;
    private final String label;
    private boolean loaded;

    HeliumFullscreenAd(String placement, String label) {
        this.placement = placement;
        this.label = label;
    }

    abstract void cached(HeliumAdError error);

    abstract void shown(HeliumAdError error);

    abstract void closed(HeliumAdError error);

    public void clearLoaded() {
        loaded = false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            cached(null);
        });
    }

    public boolean readyToShow() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            shown(new HeliumAdError("no ad loaded for " + placement));
            return;
        }
        loaded = false;
        AdScreen.show(ActivityThread.currentApplication(), label, new AdScreen.Listener() {
            @Override
            public void onShown() {
                shown(null);
            }

            @Override
            public void onClosed() {
                closed(null);
            }
        });
    }
}
