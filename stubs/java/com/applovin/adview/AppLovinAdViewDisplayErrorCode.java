/*
 * Stand-in for AppLovin's SDK type AppLovinAdViewDisplayErrorCode: not the vendor's code; written
 * from the app's adapters, which only print it. The stand-in's banner never fails to show.
 */
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
