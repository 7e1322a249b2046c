/*
 * Stand-in for AppLovin's SDK interface AppLovinAdViewEventListener (banner view events): not the
 * vendor's code; written from the methods that the app's adapters implement.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {

    void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView view);

    void adClosedFullscreen(AppLovinAd ad, AppLovinAdView view);

    void adLeftApplication(AppLovinAd ad, AppLovinAdView view);

    void adFailedToDisplay(AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code);
}
