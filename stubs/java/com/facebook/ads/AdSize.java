/*
 * Stand-in for Facebook Audience Network's SDK class AdSize: not the vendor's code; written from
 * the app's adapters, which size the banner's layout themselves.
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();

    private AdSize() {
    }
}
