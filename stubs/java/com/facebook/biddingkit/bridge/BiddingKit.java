/*
 * Stand-in for Facebook's bidding kit entry BiddingKit: not the vendor's code; written from the
 * app's bidding adapters. There is no kit to set up, so init does nothing.
 */
package com.facebook.biddingkit.bridge;

import android.content.Context;

public class BiddingKit {

    public static void init(Context context) {
    }
}
