/*
 * Stand-in for Chartboost Helium's SDK interface HeliumInterstitialAdListener: not the vendor's
 * code; the callbacks that the app's interstitial adapter implements.
 */
package com.chartboost.heliumsdk.ad;

import java.util.HashMap;

public interface HeliumInterstitialAdListener {

    void didReceiveWinningBid(String placement, HashMap<String, String> bid);

    void didCache(String placement, HeliumAdError error);

    void didShow(String placement, HeliumAdError error);

    void didClose(String placement, HeliumAdError error);
}
