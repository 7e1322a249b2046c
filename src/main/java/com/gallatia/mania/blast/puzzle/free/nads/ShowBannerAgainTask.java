package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

/**
 * Asks BannerManager to show its banner, with no page or gravity.
 */
class ShowBannerAgainTask implements Runnable {
    final AdManager manager;

    ShowBannerAgainTask(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        BannerManager.getInstance().showBanner();
    }
}
