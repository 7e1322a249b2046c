/*
 * Stand-in for Facebook Audience Network's SDK class AdSettings: not the vendor's code; written
 * from the app's adapters. The stand-in serves the same plain ads to every device and audience,
 * so it only logs what it is told.
 */
package com.facebook.ads;

import android.util.Log;

public class AdSettings {

    private static final String TAG = "AdSettings";

    public static void addTestDevice(String deviceIdHash) {
        Log.i(TAG, "testDevice=" + deviceIdHash);
    }

    public static void setMixedAudience(boolean mixedAudience) {
        Log.i(TAG, "mixedAudience=" + mixedAudience);
    }
}
