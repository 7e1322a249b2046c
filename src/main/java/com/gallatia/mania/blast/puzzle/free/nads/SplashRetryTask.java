/*
 * Looks up a ready splash adapter for the page. If one is found, it records the adapter under the
 * splash key in onShowMap and posts a ShowSplashTask to BaseAgent.HANDLER. Otherwise it logs in
 * debug and starts caching a splash.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.ads.common.AdType;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;

/**
 * Shows a ready splash ad for the page. If none is ready, it starts caching one instead.
 */
class SplashRetryTask implements Runnable {
    final AdManager manager;
    final String page;
    final ExitListener listener;

    SplashRetryTask(AdManager manager, String page, ExitListener listener) {
        this.manager = manager;
        this.page = page;
        this.listener = listener;
    }

    public void run() {
        AdAdapter readyAdAdapter = this.manager.getReadyAdAdapter("splash", this.page);
        if (readyAdAdapter != null) {
            // The entry is stored before the show is posted, so a home press in between already
            // finds the splash key in onShowMap.
            this.manager.onShowMap.put(AdType.TYPE_SPLASH_HASH, readyAdAdapter);
            BaseAgent.HANDLER.post(new ShowSplashTask(this.manager, readyAdAdapter, this.page, this.listener));
        } else {
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdManager_show splash fail!");
            }

            this.manager.cache("splash", "show splash");
        }

    }
}
