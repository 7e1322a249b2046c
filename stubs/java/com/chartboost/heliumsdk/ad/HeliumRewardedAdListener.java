/*
 * Stand-in for Chartboost Helium's SDK interface HeliumRewardedAdListener: not the vendor's code;
 * the callbacks that the app's rewarded video adapter implements.
 */
package com.chartboost.heliumsdk.ad;

import java.util.HashMap;

public interface HeliumRewardedAdListener {

    void didReceiveWinningBid(String placement, HashMap<String, String> bid);

    void didCache(String placement, HeliumAdError error);

    void didShow(String placement, HeliumAdError error);

    void didClose(String placement, HeliumAdError error);

    void didReceiveReward(String placement, String reward);
}
