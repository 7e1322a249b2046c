/*
 * Stand-in for Google Mobile Ads' type RewardItem: not the vendor's code; the reward a rewarded ad
 * hands over. The app reads nothing from it.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
