/*
 * Runnable that shows the banner for an activity at a given gravity by delegating to the
 * BannerManager singleton, so the caller can choose the thread it runs on.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

class ShowBannerTask
        implements Runnable {
    final AdManager manager;
    final Activity activity;
    /**
     * Passed to BannerManager unchanged.
     */
    final int gravity;

    ShowBannerTask(AdManager manager, Activity activity, int gravity) {
        this.manager = manager;
        this.activity = activity;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        // Shows the banner with the given gravity for this activity.
        BannerManager.getInstance().showBanner(this.activity, this.gravity);
    }
}
