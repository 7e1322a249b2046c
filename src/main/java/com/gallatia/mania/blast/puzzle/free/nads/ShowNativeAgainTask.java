/*
 * Runnable that asks NativeManager to show its native ad again, passing no arguments. The stored
 * AdManager is not used.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

class ShowNativeAgainTask implements Runnable {
    final AdManager manager;

    ShowNativeAgainTask(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        NativeManager.getInstance().showNative();
    }
}
