/*
 * Stand-in for Facebook Audience Network's SDK interface RewardedVideoAdListener: not the vendor's
 * code; written from the methods that the app's adapters implement.
 */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
