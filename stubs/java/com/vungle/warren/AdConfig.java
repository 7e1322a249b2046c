/*
 * Stand-in for Vungle's SDK class AdConfig: not the vendor's code; holds the ad size the app asks
 * for.
 */
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        BANNER, BANNER_LEADERBOARD
    }

    private AdSize adSize;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
