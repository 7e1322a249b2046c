/*
 * Orders AdsData from highest to lowest current_priority*10000+score; priority 2 with score 50
 * (20050) comes before priority 1 with score 9000 (19000).
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import java.util.Comparator;

public class AdsSort implements Comparator<AdsData> {

    @Override
    public int compare(AdsData adsData1, AdsData adsData2) {
        if (adsData1.current_priority * 10000 + adsData1.score < adsData2.current_priority * 10000 + adsData2.score) {
            return 1;
        } else if (adsData1.current_priority * 10000 + adsData1.score > adsData2.current_priority * 10000 + adsData2.score) {
            return -1;
        } else {
            return 0;
        }
    }
}
