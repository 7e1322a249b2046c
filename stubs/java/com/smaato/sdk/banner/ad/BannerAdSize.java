/*
 * Stand-in for Smaato's SDK enum BannerAdSize: not the vendor's code; the two sizes the app asks
 * for.
 */
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50, LEADERBOARD_728x90
}
