package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.BannerManager;

/**
 * Delegates to BannerManager.showBanner and passes no page or position.
 */
class AdManager$24 implements Runnable {
    final AdManager manager;

    AdManager$24(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        BannerManager.getInstance().showBanner();
    }
}
