/*
 * Runnable that clears AdManager's nativeIsShow flag and then asks NativeManager to remove the
 * native ad. Any exception from either step is logged instead of being thrown to the thread that
 * runs it.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;
import com.fineboost.utils.DLog;

class HideNativeTask implements Runnable {
    final AdManager manager;

    HideNativeTask(AdManager manager) {
        this.manager = manager;
    }

    public void run() {
        try {
            this.manager.nativeIsShow = false;
            NativeManager.getInstance().removeNative();
        } catch (Exception e) {
            DLog.e("AdsAgent hideNative error", e);
        }

    }
}
