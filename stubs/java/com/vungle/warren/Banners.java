/*
 * Stand-in for Vungle's SDK class Banners: not the vendor's code; written from the app's banner
 * adapter. No ad service: loadBanner answers loaded on the main looper for the size asked,
 * canPlayAd answers whether a banner of that size waits, and getBanner hands it out as a plain
 * VungleBanner view (null when none waits).
 */
package com.vungle.warren;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Banners {

    private static final Map<String, AdConfig.AdSize> LOADED = new ConcurrentHashMap<>();

    public static void loadBanner(String placementId, AdConfig.AdSize size, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LOADED.put(placementId, size);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return size == LOADED.get(placementId);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize size, PlayAdCallback callback) {
        if (!canPlayAd(placementId, size)) {
            return null;
        }
        LOADED.remove(placementId);
        return new VungleBanner(ActivityThread.currentApplication(), placementId, callback);
    }
}
