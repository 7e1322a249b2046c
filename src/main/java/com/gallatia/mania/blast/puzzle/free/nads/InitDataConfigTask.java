/*
 * Marks AdManager's data configuration as loaded, then starts caching banner, interstitial, video,
 * native and offerwall ads in that order.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

class InitDataConfigTask
        implements Runnable {
    final AdManager manager;

    InitDataConfigTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.dataConfigLoaded = true;
        this.manager.cache("banner", "initDataConfig");
        this.manager.cache("interstitial", "initDataConfig");
        // Only interstitial and video get the bidding check, each run right after its own cache
        // call.
        this.manager.isConfigurationBidding("interstitial");
        this.manager.cache("video", "initDataConfig");
        this.manager.isConfigurationBidding("video");
        this.manager.cache("native", "initDataConfig");
        this.manager.cache("offerwall", "initDataConfig");
    }
}
