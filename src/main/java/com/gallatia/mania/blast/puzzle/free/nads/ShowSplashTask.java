/*
 * Shows a splash adapter for a page. It stamps the page on the ad data, hides other ads through
 * AdManager.mutexHide, attaches the exit listener and then shows. Exceptions, including a failed
 * cast to SplashAdAdpter, are logged.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.SplashAdAdpter;
import com.fineboost.utils.DLog;

class ShowSplashTask implements Runnable {
    final AdManager manager;
    final AdAdapter adapter;
    final String page;
    final ExitListener listener;

    ShowSplashTask(AdManager manager, AdAdapter adapter, String page, ExitListener listener) {
        this.manager = manager;
        this.adapter = adapter;
        this.page = page;
        this.listener = listener;
    }

    public void run() {
        try {
            this.adapter.getAdData().page = this.page;
            // The listener is attached before show, so it is already in place for whatever the
            // show reports.
            this.manager.mutexHide(this.adapter.getAdData());
            ((SplashAdAdpter)this.adapter).setAdListener(this.listener);
            ((SplashAdAdpter)this.adapter).show(this.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
