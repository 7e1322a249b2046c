/*
 * Pairs one bidding adapter with one bid response so that the adapter's win report can run later,
 * as a Runnable, on whatever thread or handler the caller hands the task to.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BiddingAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseAdBean;

class BidWinTask implements Runnable {
    final AdManager manager;
    final BiddingAdapter biddingAdapter;
    final BidResponseAdBean response;

    BidWinTask(AdManager manager, BiddingAdapter biddingAdapter, BidResponseAdBean response) {
        this.manager = manager;
        this.biddingAdapter = biddingAdapter;
        this.response = response;
    }

    public void run() {
        // The stored response goes to the adapter's win method unchanged.
        this.biddingAdapter.win(this.response);
    }
}
