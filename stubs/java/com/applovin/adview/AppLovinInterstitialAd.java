/*
 * Stand-in for AppLovin's SDK class AppLovinInterstitialAd: not the vendor's code; written from
 * the app's adapters. It hands out the dialog that shows a loaded interstitial.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(context);
    }
}
