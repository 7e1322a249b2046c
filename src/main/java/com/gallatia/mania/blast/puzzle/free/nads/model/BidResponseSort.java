package com.gallatia.mania.blast.puzzle.free.nads.model;

import java.util.Comparator;

/**
 * Sorts bids with the highest price first.
 */
public class BidResponseSort implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        BidResponseAdBean adData1 = (BidResponseAdBean) o1;
        BidResponseAdBean adData2 = (BidResponseAdBean) o2;
        if (adData1.getPrice() < adData2.getPrice()) {
            return 1;
        } else if (adData1.getPrice() > adData2.getPrice()) {
            return -1;
        } else {
            return 0;
        }
    }
}
