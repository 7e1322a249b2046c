/*
 * Stand-in for Google Mobile Ads' class MobileAds: not the vendor's code; written from the app's
 * AdMob setup. There is no ad service to start, so initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
