package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

/**
 * Calls BannerManager.showBanner with no arguments, like the other banner runnables.
 */
class AdManager$23 implements Runnable {
    final AdManager manager;

    AdManager$23(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        BannerManager.getInstance().showBanner();
    }
}
