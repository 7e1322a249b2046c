/*
 * Stand-in for AppLovin's SDK class AppLovinPrivacySettings: not the vendor's code; written from
 * the app's adapters. The stand-in serves no personalised ads, so it only logs what it is told.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {

    private static final String TAG = "AppLovinPrivacySettings";

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        Log.i(TAG, "isAgeRestrictedUser=" + isAgeRestrictedUser);
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.i(TAG, "hasUserConsent=" + hasUserConsent);
    }
}
