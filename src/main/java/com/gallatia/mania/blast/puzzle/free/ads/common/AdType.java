/*
 * Holds the string names of ad formats and of the game pages or moments where ads may appear;
 * AdClick compares against the interstitial and native names with equals. TYPE_GIFT and PAGE_GIFT
 * share the value "gift", and TYPE_DEFAULT equals the "default" key that AdClick falls back to.
 */
package com.gallatia.mania.blast.puzzle.free.ads.common;

public class AdType {
    public static final String TYPE_DEFAULT = "default";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_OFFERWALL = "offerwall";
    public static final String TYPE_SELFNATIVE = "selfnative";
    public static final String TYPE_SPLASH = "splash";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_ICON = "icon";
    public static final String TYPE_PUSH = "push";
    public static final String TYPE_MORE = "more";
    public static final String TYPE_TASK = "task";
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_AUTODOWN = "autodown";

    public static final String PAGE_HOME = "home";
    public static final String PAGE_MAIN = "main";
    public static final String PAGE_PASS = "pass";
    public static final String PAGE_FAIL = "failed";
    public static final String PAGE_SUCCESS = "success";
    public static final String PAGE_PAUSE = "pause";
    public static final String PAGE_LOADING = "loading";
    public static final String PAGE_EXIT = "exit";
    public static final String PAGE_GIFT = "gift";
    public static final String PAGE_OTHER = "other";
    public static final String PAGE_SWITCHIN = "switchin";
    public static final String PAGE_APPOUT = "appout";


    /**
     * These hash codes of seven type names are computed once at class load. Because they come from
     * a method call, they are not compile-time constants and cannot be switch case labels, only
     * compared values.
     */
    public static final int TYPE_SPLASH_HASH = TYPE_SPLASH.hashCode();
    public static final int TYPE_BANNER_HASH = TYPE_BANNER.hashCode();
    public static final int TYPE_INTERSTITIAL_HASH = TYPE_INTERSTITIAL.hashCode();
    public static final int TYPE_OFFERWALL_HASH = TYPE_OFFERWALL.hashCode();
    public static final int TYPE_VIDEO_HASH = TYPE_VIDEO.hashCode();
    public static final int TYPE_NATIVE_HASH = TYPE_NATIVE.hashCode();
    public static final int TYPE_GIFT_HASH = TYPE_GIFT.hashCode();
}
