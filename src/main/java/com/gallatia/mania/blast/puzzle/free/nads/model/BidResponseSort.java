/*
 * Sorts bid responses by price, highest first; equal prices compare as 0, so a stable sort keeps
 * their order.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import java.util.Comparator;

public class BidResponseSort implements Comparator<BidResponseAdBean> {
    @Override
    public int compare(BidResponseAdBean adData1, BidResponseAdBean adData2) {
        if (adData1.getPrice() < adData2.getPrice()) {
            return 1;
        } else if (adData1.getPrice() > adData2.getPrice()) {
            return -1;
        } else {
            return 0;
        }
    }
}
