/*
 * Casts the adapter to an offer wall and shows it for the page. It sets no page on the ad data and
 * runs no mutex hide, and any exception, including a failed cast, is logged.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.OfferWallAdapter;
import com.fineboost.utils.DLog;

class ShowOfferWallTask implements Runnable {
    final AdManager manager;
    final AdAdapter adapter;
    final String page;

    ShowOfferWallTask(AdManager manager, AdAdapter adapter, String page) {
        this.manager = manager;
        this.adapter = adapter;
        this.page = page;
    }

    public void run() {
        try {
            ((OfferWallAdapter)this.adapter).show(this.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
