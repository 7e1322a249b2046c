/*
 * Stand-in for FineBoost's ad SDK interface RewardVideoAdListener: not the maker's code; written
 * from the methods that the app's adapters implement (onAdColsed is spelled as they spell it).
 */
package com.fineboost.ads;

public interface RewardVideoAdListener {

    void onAdAwardSuccess();

    void onAdAwardFailed(AdError adError);

    void onAdShowSuccess();

    void onAdShowFailed(AdError adError);

    void onAdShowEnd();

    void onAdColsed();

    void onAdClicked();
}
