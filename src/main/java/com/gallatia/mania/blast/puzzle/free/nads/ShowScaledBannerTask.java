/*
 * Runnable that shows the banner for an activity at a given gravity and scale when run, delegating
 * to the BannerManager singleton.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

class ShowScaledBannerTask
        implements Runnable {
    final AdManager manager;
    final Activity activity;
    final int gravity;
    /**
     * Forwarded as given, with no range check here.
     */
    final float scale;

    ShowScaledBannerTask(AdManager manager, Activity activity, int gravity, float scale) {
        this.manager = manager;
        this.activity = activity;
        this.gravity = gravity;
        this.scale = scale;
    }

    @Override
    public void run() {
        // Same as the two-argument banner show, but also passes the scale factor.
        BannerManager.getInstance().showBanner(this.activity, this.gravity, this.scale);
    }
}
