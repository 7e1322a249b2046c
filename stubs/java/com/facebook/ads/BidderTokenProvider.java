/*
 * Stand-in for Facebook Audience Network's class BidderTokenProvider: not the vendor's code; the
 * token a bid request carries. With no server to read it, it is a plain fixed value.
 */
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {

    public static String getBidderToken(Context context) {
        return "standin-bidder-token";
    }
}
