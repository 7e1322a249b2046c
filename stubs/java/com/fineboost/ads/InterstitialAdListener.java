/*
 * Stand-in for FineBoost's ad SDK interface InterstitialAdListener: not the maker's code; written
 * from the methods that the app's adapters implement (onAdColsed is spelled as they spell it).
 */
package com.fineboost.ads;

public interface InterstitialAdListener {

    void onAdSkip();

    void onAdShowSuccess();

    void onAdShowFailed(AdError adError);

    void onAdShowEnd();

    void onAdColsed();

    void onAdClicked();
}
