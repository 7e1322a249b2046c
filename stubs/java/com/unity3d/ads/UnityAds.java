/*
 * Stand-in for Unity Ads' SDK class UnityAds: not the vendor's code; written from the app's
 * adapters. The real SDK readies the placements of its game by itself; the stand-in knows no
 * game, so it readies a placement the first time the app asks whether it is ready (after
 * initialize), answering onUnityAdsReady on the main looper. show uses the placement up, opens
 * standin.AdScreen, answers start when it is up and a completed finish when it closes.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import standin.AdScreen;

public class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    /** Placement states; the stand-in reports no state changes. */
    public enum PlacementState { }

    /** The placement shown and asked about when the app names none. */
    private static final String DEFAULT_PLACEMENT = "defaultPlacement";

    private static final Set<IUnityAdsExtendedListener> listeners = new LinkedHashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static final Set<String> loadingPlacements = new HashSet<>();
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsExtendedListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isReady() {
        return isReady(DEFAULT_PLACEMENT);
    }

    public static boolean isReady(final String placementId) {
        if (readyPlacements.contains(placementId)) {
            return true;
        }
        if (initialized && loadingPlacements.add(placementId)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loadingPlacements.remove(placementId);
                    readyPlacements.add(placementId);
                    for (IUnityAdsExtendedListener listener : new LinkedHashSet<>(listeners)) {
                        listener.onUnityAdsReady(placementId);
                    }
                }
            });
        }
        return false;
    }

    public static void show(Activity activity) {
        show(activity, DEFAULT_PLACEMENT);
    }

    public static void show(Activity activity, final String placementId) {
        if (!readyPlacements.contains(placementId)) {
            for (IUnityAdsExtendedListener listener : new LinkedHashSet<>(listeners)) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement " + placementId + " is not ready");
            }
            return;
        }
        AdScreen.show(activity, "Unity Ads " + placementId, new AdScreen.Listener() {
            @Override
            public void onShown() {
                for (IUnityAdsExtendedListener listener : new LinkedHashSet<>(listeners)) {
                    listener.onUnityAdsStart(placementId);
                }
            }

            @Override
            public void onClosed() {
                for (IUnityAdsExtendedListener listener : new LinkedHashSet<>(listeners)) {
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
        readyPlacements.remove(placementId);
    }
}
