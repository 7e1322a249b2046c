/*
 * Stand-in for Google Mobile Ads' class RewardedAdLoadCallback: not the vendor's code; the load
 * events of a rewarded ad that the app's adapter overrides.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError error) {
    }
}
