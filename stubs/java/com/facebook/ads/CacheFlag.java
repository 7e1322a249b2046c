/*
 * Stand-in for Facebook Audience Network's SDK type CacheFlag: not the vendor's code; written from
 * the app's adapters, which ask to cache everything (the stand-in's ads need no caching).
 */
package com.facebook.ads;

public class CacheFlag {

    public static final CacheFlag ALL = new CacheFlag();

    private CacheFlag() {
    }
}
