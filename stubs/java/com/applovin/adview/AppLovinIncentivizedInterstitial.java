/*
 * Stand-in for AppLovin's SDK class AppLovinIncentivizedInterstitial (rewarded ads): not the
 * vendor's code; written from the app's adapters. preload answers a new ad on the main looper and
 * makes it ready; show uses it up, opens standin.AdScreen, answers displayed when it is up and, on
 * close, the verified reward and then hidden. The screen is a still ad, so no video playback is
 * reported.
 */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

import standin.AdScreen;

public class AppLovinIncentivizedInterstitial {

    private boolean adReady;

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adReady = true;
                listener.adReceived(new AppLovinAd());
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return adReady;
    }

    public void show(final AppLovinAd ad, Context context, final AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     final AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        if (!adReady) {
            return;
        }
        AdScreen.show(context, "AppLovin rewarded", new AdScreen.Listener() {
            @Override
            public void onShown() {
                displayListener.adDisplayed(ad);
            }

            @Override
            public void onClosed() {
                rewardListener.userRewardVerified(ad, new HashMap<String, String>());
                displayListener.adHidden(ad);
            }
        });
        adReady = false;
    }
}
