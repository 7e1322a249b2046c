/*
 * Casts the adapter to a video adapter, copies the needRewarded choice onto it and shows it for
 * the page. Any exception, including a failed cast, is logged.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.fineboost.utils.DLog;

class ShowVideoTask implements Runnable {
    final AdManager manager;
    final AdAdapter adapter;
    final boolean needRewarded;
    final String page;

    ShowVideoTask(AdManager manager, AdAdapter adapter, boolean needRewarded, String page) {
        this.manager = manager;
        this.adapter = adapter;
        this.needRewarded = needRewarded;
        this.page = page;
    }

    public void run() {
        try {
            VideoAdAdapter videoAdapter = (VideoAdAdapter)this.adapter;
            // The flag is set before show, so the adapter already holds it when the ad plays.
            videoAdapter.needRewarded = this.needRewarded;
            videoAdapter.show(this.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
