/*
 * Stand-in for AppLovin's SDK class AppLovinAdSize: not the vendor's code; written from the app's
 * adapters, which ask for the banner size only.
 */
package com.applovin.sdk;

public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
