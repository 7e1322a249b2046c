/*
 * Shows an adapter as an interstitial for a page. It stamps the page on the adapter's ad data,
 * optionally has AdManager hide other ads through mutexHide, then casts the adapter and shows it.
 * Any exception, including a failed cast, is only logged.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.utils.DLog;

class ShowInterstitialOptionalMutexTask implements Runnable {
    final AdManager manager;
    final AdAdapter adapter;
    final String page;
    final boolean needMutexHide;
    final AdBase adData;

    ShowInterstitialOptionalMutexTask(AdManager manager, AdAdapter adapter, String page, boolean needMutexHide, AdBase adData) {
        this.manager = manager;
        this.adapter = adapter;
        this.page = page;
        this.needMutexHide = needMutexHide;
        this.adData = adData;
    }

    public void run() {
        try {
            this.adapter.getAdData().page = this.page;
            // The mutex hide uses the adData passed to the constructor, which need not be the
            // adapter's own ad data.
            if (this.needMutexHide) {
                this.manager.mutexHide(this.adData);
            }

            ((InterstitialAdAdapter)this.adapter).show(this.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
