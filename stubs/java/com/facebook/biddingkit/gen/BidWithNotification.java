/*
 * Stand-in for Facebook's bidding kit type BidWithNotification (the answer of a bidder): not the
 * vendor's code; written from the app's code, which reads its price in cents, loads its ad with its
 * payload and tells the bidder whether it won. With no auction server, win and loss are only logged
 * (tag "BiddingKit": "win <price>", "loss <price>").
 */
package com.facebook.biddingkit.gen;

import android.util.Log;

public class BidWithNotification {

    private final double price;

    public BidWithNotification(double priceInCents) {
        this.price = priceInCents;
    }

    public double getPrice() {
        return price;
    }

    public String getPayload() {
        return "standin-bid-payload";
    }

    public void notifyWin() {
        Log.i("BiddingKit", "win " + price);
    }

    public void notifyLoss() {
        Log.i("BiddingKit", "loss " + price);
    }
}
