/*
 * Stand-in for Chartboost's SDK banner size type (imported as com.chartboost.sdk.Banner.BannerSize):
 * not the vendor's code; the one size the app asks for.
 */
package com.chartboost.sdk;

public final class Banner {

    private Banner() {
    }

    public enum BannerSize {
        STANDARD
    }
}
