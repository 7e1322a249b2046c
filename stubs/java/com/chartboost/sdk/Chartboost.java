/*
 * Stand-in for Chartboost's SDK class Chartboost (its static start, interstitial and rewarded video
 * calls): not the vendor's code; written from the app's callers. No ad service: a cache request is
 * answered (on the main looper) by holding the location as cached and telling the delegate, and a
 * show of a cached location opens the plain standin.AdScreen, uses the cache up and tells the
 * delegate displayed when it is up and, when it goes, (for a rewarded video, completed and) closed.
 */
package com.chartboost.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.AdScreen;

public class Chartboost {

    private static final Set<String> CACHED_INTERSTITIALS = ConcurrentHashMap.newKeySet();
    private static final Set<String> CACHED_REWARDED_VIDEOS = ConcurrentHashMap.newKeySet();
    private static volatile ChartboostDelegate delegate = new ChartboostDelegate() {
    };

    public static void startWithAppId(Context context, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static boolean hasInterstitial(String location) {
        return CACHED_INTERSTITIALS.contains(location);
    }

    public static void cacheInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CACHED_INTERSTITIALS.add(location);
            delegate.didCacheInterstitial(location);
        });
    }

    public static void showInterstitial(String location) {
        if (!CACHED_INTERSTITIALS.remove(location)) {
            return;
        }
        AdScreen.show(ActivityThread.currentApplication(), "Chartboost interstitial", new AdScreen.Listener() {
            @Override
            public void onShown() {
                delegate.didDisplayInterstitial(location);
            }

            @Override
            public void onClosed() {
                delegate.didCloseInterstitial(location);
            }
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return CACHED_REWARDED_VIDEOS.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CACHED_REWARDED_VIDEOS.add(location);
            delegate.didCacheRewardedVideo(location);
        });
    }

    public static void showRewardedVideo(String location) {
        if (!CACHED_REWARDED_VIDEOS.remove(location)) {
            return;
        }
        AdScreen.show(ActivityThread.currentApplication(), "Chartboost rewarded video", new AdScreen.Listener() {
            @Override
            public void onShown() {
                delegate.didDisplayRewardedVideo(location);
            }

            @Override
            public void onClosed() {
                delegate.didCompleteRewardedVideo(location, 1);
                delegate.didCloseRewardedVideo(location);
            }
        });
    }
}
