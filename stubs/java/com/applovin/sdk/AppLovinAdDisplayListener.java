/*
 * Stand-in for AppLovin's SDK interface AppLovinAdDisplayListener (the display callback): not the
 * vendor's code; written from the methods that the app's adapters implement.
 */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
