/*
 * Stand-in for Facebook's bidding kit type BidderWithNotifier: not the vendor's code; a bidder
 * whose bid can be told it won or lost.
 */
package com.facebook.biddingkit.gen;

public interface BidderWithNotifier {

    /** Blocks until the bidder answers; null when it does not bid. */
    BidWithNotification retrieveBidWithNotificationCompleted();
}
