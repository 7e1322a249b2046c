/*
 * Stand-in for AppLovin's SDK interface AppLovinAdClickListener (the click callback): not the
 * vendor's code; written from the methods that the app's adapters implement.
 */
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
