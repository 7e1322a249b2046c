/*
 * Stand-in for ironSource's SDK class IronSource (demand-only mode): not the vendor's code;
 * written from the app's adapters. Each ad unit must be initialized before its loads succeed. A
 * load answers ready (or, before init, a load failure) on the main looper; a show uses the
 * instance's ad up, opens standin.AdScreen, answers opened when it is up and, on close, the reward
 * (rewarded video) and then closed. Showing an instance that is not ready answers a show failure.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import standin.AdScreen;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final int ERROR_NOT_READY = 2;

    private static final Set<AD_UNIT> initializedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewardedVideos = new HashSet<>();
    private static Context context;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * appKey is ignored in this stub and nothing is contacted, while the real SDK uses the app key
     * to start its session with the ironSource service.
     */
    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (activity != null) {
            context = activity.getApplicationContext();
        }
        for (AD_UNIT unit : adUnits) {
            initializedUnits.add(unit);
        }
    }

    /**
     * Empty in this stub, as is onPause, while the real SDK uses these calls to follow the
     * activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) {
                    return;
                }
                if (!initializedUnits.contains(AD_UNIT.INTERSTITIAL)) {
                    interstitialListener.onInterstitialAdLoadFailed(instanceId,
                            new IronSourceError(ERROR_NOT_INITIALIZED, "interstitial is not initialized"));
                    return;
                }
                // Once the unit is initialized, every load in this stub succeeds at once, whereas
                // the real SDK can answer a load failure when no ad is available.
                readyInterstitials.add(instanceId);
                interstitialListener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static void loadISDemandOnlyRewardedVideo(final String instanceId) {
        post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener == null) {
                    return;
                }
                if (!initializedUnits.contains(AD_UNIT.REWARDED_VIDEO)) {
                    rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId,
                            new IronSourceError(ERROR_NOT_INITIALIZED, "rewarded video is not initialized"));
                    return;
                }
                readyRewardedVideos.add(instanceId);
                rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final ISDemandOnlyInterstitialListener listener = interstitialListener;
        if (!readyInterstitials.contains(instanceId)) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(ERROR_NOT_READY, "no ad to show"));
            }
            return;
        }
        AdScreen.show(context, "ironSource interstitial", new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onInterstitialAdOpened(instanceId);
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onInterstitialAdClosed(instanceId);
                }
            }
        });
        readyInterstitials.remove(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final ISDemandOnlyRewardedVideoListener listener = rewardedVideoListener;
        if (!readyRewardedVideos.contains(instanceId)) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(ERROR_NOT_READY, "no ad to show"));
            }
            return;
        }
        AdScreen.show(context, "ironSource rewarded", new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onRewardedVideoAdOpened(instanceId);
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onRewardedVideoAdRewarded(instanceId);
                    listener.onRewardedVideoAdClosed(instanceId);
                }
            }
        });
        readyRewardedVideos.remove(instanceId);
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
