/*
 * Stand-in for Facebook's bidding kit bidder FacebookBidder: not the vendor's code; written from
 * the app's bidding adapters. No auction server: every request is answered at once with one bid
 * of STANDIN_PRICE_CENTS.
 */
package com.facebook.biddingkit.facebook.bidder;

import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.BidderWithNotifier;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class FacebookBidder implements BidderWithNotifier {

    /** The stand-in's bid: 100 cents, i.e. a price of 1.0 against the waterfall's scores. */
    private static final double STANDIN_PRICE_CENTS = 100;

    private FacebookBidder() {
    }

    @Override
    public BidWithNotification retrieveBidWithNotificationCompleted() {
        return new BidWithNotification(STANDIN_PRICE_CENTS);
    }

    public static class Builder {

        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidToken) {
        }

        public BidderWithNotifier buildWithNotifier() {
            return new FacebookBidder();
        }
    }
}
