/*
 * Stand-in for FineBoost's ad SDK class FineSdk (the SDK maker's own ads): not the maker's code;
 * written from the app's adapters. init answers success on the main looper. One ad is held for
 * interstitials and rewarded videos alike: a load answers on the main looper (an error before
 * init has succeeded) and makes it ready; a show uses it up, opens standin.AdScreen, answers shown
 * when it is up and, on close, the end of the show, the award (rewarded video) and closed. A show
 * with no ad answers a show failure.
 */
package com.fineboost.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdScreen;

public class FineSdk {

    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final int ERROR_NO_AD = 2;

    private static final FineSdk INSTANCE = new FineSdk();

    private Context context;
    private boolean initialized;
    private boolean adLoaded;
    private InterstitialAdListener interstitialListener;
    private RewardVideoAdListener rewardVideoListener;

    public static FineSdk getInstance() {
        return INSTANCE;
    }

    private FineSdk() {
    }

    public void init(Context context, String appKey, final AdInitResultListener listener) {
        this.context = context;
        post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                listener.onSuccess();
            }
        });
    }

    /** The listener may be null: the ad is loaded all the same. */
    public void loadAd(final AdLoadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    if (listener != null) {
                        listener.loadError(new AdError(ERROR_NOT_INITIALIZED, "FineSdk is not initialized"));
                    }
                    return;
                }
                adLoaded = true;
                if (listener != null) {
                    listener.loadSuccess();
                }
            }
        });
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        interstitialListener = listener;
    }

    public void setRewardVideoAdListener(RewardVideoAdListener listener) {
        rewardVideoListener = listener;
    }

    public boolean hasAd() {
        return adLoaded;
    }

    public void showInterstitial() {
        final InterstitialAdListener listener = interstitialListener;
        if (!adLoaded) {
            if (listener != null) {
                listener.onAdShowFailed(new AdError(ERROR_NO_AD, "no ad to show"));
            }
            return;
        }
        AdScreen.show(context, "FineBoost interstitial", new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShowSuccess();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdShowEnd();
                    listener.onAdColsed();
                }
            }
        });
        adLoaded = false;
    }

    public void showVideo() {
        final RewardVideoAdListener listener = rewardVideoListener;
        if (!adLoaded) {
            if (listener != null) {
                listener.onAdShowFailed(new AdError(ERROR_NO_AD, "no ad to show"));
            }
            return;
        }
        AdScreen.show(context, "FineBoost rewarded", new AdScreen.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShowSuccess();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdShowEnd();
                    listener.onAdAwardSuccess();
                    listener.onAdColsed();
                }
            }
        });
        adLoaded = false;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
