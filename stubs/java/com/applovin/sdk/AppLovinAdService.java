/*
 * Stand-in for AppLovin's ad service (AppLovinSdk.getAdService()): not the vendor's code; written
 * from the app's adapters. A load answers a new ad through the listener, posted to the main looper.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    public void loadNextAdForZoneId(String zoneId, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(new AppLovinAd());
            }
        });
    }
}
