package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

class ShowBannerTask
        implements Runnable {
    final AdManager manager;
    final Activity activity;
    final int position;

    ShowBannerTask(AdManager manager, Activity activity, int position) {
        this.manager = manager;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Shows the banner at the given position for this activity.
        BannerManager.getInstance().showBanner(this.activity, this.position);
    }
}
