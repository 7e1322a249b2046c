/*
 * Loads an AdMob rewarded ad and shows it once, passing its load, open, reward and close events to
 * adsListener. loadAd makes a new RewardedAd, and its load callback sets ready and loading. show
 * works only while ready is set, clears ready and attaches a new callback for that showing's
 * events. So each successful load allows one show.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob rewarded video adapter. A RewardedAd shows once, so every load makes a new one.
 */
public class AdMobVideo extends VideoAdAdapter {
    private RewardedAd rewardedAd;

    @Override
    public void loadAd() {
        try {
            if (!AdMobSDK.isAdmobSDKInit)
                AdMobSDK.initAd(BaseAgent.currentActivity);
            // Replacing the field drops any earlier ad, so show always uses the newest request.
            rewardedAd = new RewardedAd(AppStart.mApp, adData.adId);
            rewardedAd.loadAd(AdRequestHelper.getAdRequest(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // ready is set before the listener hears of success, so a listener that calls
                    // isReady or show from onAdLoadSucceeded finds the ad available.
                    ready = true;
                    loading = false;
                    adsListener.onAdLoadSucceeded(adData);
                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError error) {
                    ready = false;
                    loading = false;
                    adsListener.onAdError(adData, error.getCode() + " " + error.getMessage(), null);
                }
            });
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            // Only failures thrown here land in the catch; an asynchronous load failure comes
            // through onRewardedAdFailedToLoad instead.
            loading = false;
            DLog.e("AdMobVideo loadAd error", e);
        }
    }

    @Override
    public void show(String page) {
        try {
            // With no loaded ad, or a second call for the same ad, nothing is shown and no event
            // is sent.
            if (rewardedAd != null && ready) {
                // ready is cleared before showing, so a repeated call made before the callbacks
                // arrive cannot show the same ad again.
                ready = false;
                // The page is stored before showing, so the open, reward and close events carry
                // it.
                adData.page = page;
                rewardedAd.show(BaseAgent.currentActivity, createShowCallback());
            }
        } catch (Exception e) {
            DLog.e("AdMobVideo show error", e);
        }
    }

    private RewardedAdCallback createShowCallback() {
        return new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                adsListener.onAdShow(adData);
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // The reward reaches the listener only when AdManager asked for one at show.
                if (needRewarded) {
                    adsListener.onRewarded(adData);
                }
            }

            @Override
            public void onRewardedAdClosed() {
                // Close is reported whether or not a reward was earned.
                adsListener.onAdClosed(adData);
            }
        };
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "admob";
    }
}
