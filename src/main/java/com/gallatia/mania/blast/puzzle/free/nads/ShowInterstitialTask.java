/*
 * Stamps the page on the adapter's ad data, always runs AdManager.mutexHide with that data, then
 * shows the adapter as an interstitial for the page. Any exception, including a failed cast, is
 * logged.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.utils.DLog;

class ShowInterstitialTask implements Runnable {
    final AdManager manager;
    final AdAdapter adapter;
    final String page;

    ShowInterstitialTask(AdManager manager, AdAdapter adapter, String page) {
        this.manager = manager;
        this.adapter = adapter;
        this.page = page;
    }

    public void run() {
        try {
            // The page is set first, so the data handed to mutexHide already carries it.
            this.adapter.getAdData().page = this.page;
            this.manager.mutexHide(this.adapter.getAdData());
            ((InterstitialAdAdapter)this.adapter).show(this.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
