/*
 * Stand-in for Smaato's SDK interface com.smaato.sdk.interstitial.EventListener: not the vendor's
 * code; the callbacks that the stand-in fires.
 */
package com.smaato.sdk.interstitial;

public interface EventListener {

    void onAdLoaded(InterstitialAd ad);

    void onAdError(InterstitialAd ad, InterstitialError error);

    void onAdOpened(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onAdImpression(InterstitialAd ad);
}
