/*
 * Stand-in for Vungle's SDK class Vungle (its static start and ad calls): not the vendor's code;
 * written from the app's callers. No ad service: init answers success and loadAd answers loaded on
 * the main looper, and canPlayAd answers whether a loaded ad waits; playAd of a loaded ad opens the
 * plain standin.AdScreen, answers start when it is up and, when it goes, end (watched to the end),
 * rewarded and end. The stand-in does not know which placements are rewarded, so every ad played
 * to its close answers rewarded; the interstitial adapter only logs that. getNativeAd uses a loaded
 * ad up for a VungleNativeAd.
 */
package com.vungle.warren;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.AdScreen;

public class Vungle {

    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    public static void init(String appId, Context context, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /** Uses a loaded ad up for an inline native ad; null (after onError) when none is loaded. */
    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!LOADED.remove(placementId)) {
            callback.onError(placementId, new VungleException("no ad loaded for " + placementId));
            return null;
        }
        return new VungleNativeAd(ActivityThread.currentApplication(), placementId, callback);
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LOADED.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return LOADED.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!LOADED.remove(placementId)) {
            callback.onError(placementId, new VungleException("no ad loaded for " + placementId));
            return;
        }
        AdScreen.show(ActivityThread.currentApplication(), "Vungle ad", new AdScreen.Listener() {
            @Override
            public void onShown() {
                callback.onAdStart(placementId);
            }

            @Override
            public void onClosed() {
                callback.onAdEnd(placementId, true, false);
                callback.onAdRewarded(placementId);
                callback.onAdEnd(placementId);
            }
        });
    }
}
