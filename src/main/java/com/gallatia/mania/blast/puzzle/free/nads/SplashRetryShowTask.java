package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.SplashAdAdpter;
import com.fineboost.utils.DLog;

/**
 * Runs on BaseAgent.HANDLER and shows the splash adapter chosen by SplashRetryTask.
 */
class SplashRetryShowTask implements Runnable {
    final SplashRetryTask task;
    final AdAdapter adapter;

    SplashRetryShowTask(SplashRetryTask task, AdAdapter adapter) {
        this.task = task;
        this.adapter = adapter;
    }

    public void run() {
        try {
            this.adapter.getAdData().page = this.task.page;
            // The page is set before mutexHide, and the task's ExitListener is attached before
            // show, so callbacks from this show reach it. Failures are only logged.
            this.task.manager.mutexHide(this.adapter.getAdData());
            ((SplashAdAdpter)this.adapter).setAdListener(this.task.listener);
            ((SplashAdAdpter)this.adapter).show(this.task.page);
        } catch (Exception e) {
            DLog.e(e);
        }

    }
}
