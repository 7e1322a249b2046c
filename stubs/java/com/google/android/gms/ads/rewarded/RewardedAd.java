/*
 * Stand-in for Google Mobile Ads' class RewardedAd: not the vendor's code; written from the app's
 * AdMob video adapter. No ad service: loadAd answers loaded on the main looper; show of a loaded ad
 * uses it up, opens the plain standin.AdScreen, answers opened when it is up and, when it goes,
 * the reward and then closed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import standin.AdScreen;

public class RewardedAd {

    private final Context context;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdScreen.show(activity != null ? activity : context, "Google rewarded", new AdScreen.Listener() {
            @Override
            public void onShown() {
                callback.onRewardedAdOpened();
            }

            @Override
            public void onClosed() {
                callback.onUserEarnedReward(new RewardItem() {
                });
                callback.onRewardedAdClosed();
            }
        });
    }
}
