/*
 * Stand-in for AppLovin's SDK type AppLovinAd: not the vendor's code; written from the app's
 * adapters, which only hold it and hand it back to show.
 */
package com.applovin.sdk;

public class AppLovinAd {
}
