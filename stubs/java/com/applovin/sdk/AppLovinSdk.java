/*
 * Stand-in for AppLovin's SDK class AppLovinSdk: not the vendor's code; written from the app's
 * adapters. One process-wide instance whose ad service answers loads; there is no session to set
 * up.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private final AppLovinAdService adService = new AppLovinAdService();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context) {
        // Nothing to start: the stand-in serves its plain ads without contacting a server.
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
