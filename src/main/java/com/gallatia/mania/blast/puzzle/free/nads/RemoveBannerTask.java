/*
 * Runnable that removes the banner view through BannerManager and then drops the banner entry from
 * AdManager by type, in that order.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

class RemoveBannerTask
        implements Runnable {
    final AdManager manager;

    RemoveBannerTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        BannerManager.getInstance().removeBanner();
        this.manager.removeAdByType("banner");
    }
}
