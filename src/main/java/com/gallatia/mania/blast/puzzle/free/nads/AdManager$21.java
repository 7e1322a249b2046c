package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

/**
 * Calls NativeManager's no-argument showNative, with no position or page.
 */
class AdManager$21 implements Runnable {
    final AdManager manager;

    AdManager$21(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        NativeManager.getInstance().showNative();
    }
}
