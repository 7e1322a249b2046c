/*
 * Contract for bidding adapters: whether pricing succeeded, the highest bid, and notice of a win
 * or a loss.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseAdBean;

public interface BiddingAdapter {

    boolean isFbidPriceSuccess();

    void win(BidResponseAdBean bid);

    void loss(BidResponseAdBean bid);

    BidResponseAdBean getMaxBidResponseAdBean();
}
