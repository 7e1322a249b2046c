package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.SplashAdAdpter;
import com.fineboost.utils.DLog;

/**
 * Shows a splash adapter for a page and reports through the given ExitListener.
 */
class AdManager$14 implements Runnable {
    final AdManager manager;
    final AdAdapter adapter;
    final String page;
    final ExitListener listener;

    AdManager$14(AdManager manager, AdAdapter adapter, String page, ExitListener listener) {
        this.manager = manager;
        this.adapter = adapter;
        this.page = page;
        this.listener = listener;
    }

    public void run() {
        try {
            ((AdBase)this.adapter.getAdData()).page = this.page;
            // mutexHide runs after the page is set and before the splash appears. The listener is
            // set ahead of show so early callbacks reach it. Any exception, even a bad cast, is
            // only logged.
            this.manager.mutexHide((AdBase)this.adapter.getAdData());
            ((SplashAdAdpter)this.adapter).setAdListener(this.listener);
            ((SplashAdAdpter)this.adapter).show(this.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
