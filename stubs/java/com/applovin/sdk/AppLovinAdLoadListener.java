/*
 * Stand-in for AppLovin's SDK interface AppLovinAdLoadListener (the load callback): not the
 * vendor's code; written from the methods that the app's adapters implement.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
