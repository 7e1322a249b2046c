/*
 * Stand-in for Facebook Audience Network's SDK interface InterstitialAdListener: not the vendor's
 * code; written from the methods that the app's adapters implement.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
