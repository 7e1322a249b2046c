/*
 * On a home press, sets the manager's hasShowSplash from the shared AdManager instance's
 * onShowMap. A null or empty map, or a map without the splash key, sets it true.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.ads.common.AdType;
import com.gallatia.mania.blast.puzzle.free.nads.view.HomeWatcher;

class HomePressListener implements HomeWatcher.OnHomePressedListener {
    final AdManager manager;

    HomePressListener(AdManager manager) {
        this.manager = manager;
    }

    public void onHomePressed() {
        if (AdManager.getInstance().onShowMap != null && AdManager.getInstance().onShowMap.size() != 0) {
            // indexOfKey returns a negative index for a missing key, so a recorded splash adapter
            // makes the flag false.
            this.manager.hasShowSplash = AdManager.getInstance().onShowMap.indexOfKey(AdType.TYPE_SPLASH_HASH) < 0;
        } else {
            this.manager.hasShowSplash = true;
        }

    }
}
