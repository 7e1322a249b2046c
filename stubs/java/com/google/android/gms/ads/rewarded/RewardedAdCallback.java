/*
 * Stand-in for Google Mobile Ads' class RewardedAdCallback: not the vendor's code; the show events
 * of a rewarded ad that the app's adapter overrides (the reward must be handled).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
