/*
 * Stand-in for Facebook's bidding kit type FacebookAdBidFormat: not the vendor's code; the ad
 * formats the app's bidding adapters bid for.
 */
package com.facebook.biddingkit.gen;

public enum FacebookAdBidFormat {
    INTERSTITIAL, REWARDED_VIDEO
}
