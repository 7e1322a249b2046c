package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

class ShowScaledBannerTask
        implements Runnable {
    final AdManager manager;
    final Activity activity;
    final int position;
    final float scale;

    ShowScaledBannerTask(AdManager manager, Activity activity, int position, float scale) {
        this.manager = manager;
        this.activity = activity;
        this.position = position;
        this.scale = scale;
    }

    @Override
    public void run() {
        // Same as the two-argument banner show, but also passes the scale factor.
        BannerManager.getInstance().showBanner(this.activity, this.position, this.scale);
    }
}
