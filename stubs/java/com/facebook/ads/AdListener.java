/*
 * Stand-in for Facebook Audience Network's SDK interface AdListener: not the vendor's code;
 * written from the methods that the app's adapters implement.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
