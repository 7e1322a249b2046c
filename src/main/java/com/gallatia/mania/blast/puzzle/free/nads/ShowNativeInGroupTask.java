package com.gallatia.mania.blast.puzzle.free.nads;

import android.view.ViewGroup;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

/**
 * Shows a native ad inside the given container using the layout resource id. It delegates entirely
 * to NativeManager.
 */
class ShowNativeInGroupTask implements Runnable {
    final AdManager manager;
    final ViewGroup container;
    final int layoutId;
    final String page;

    ShowNativeInGroupTask(AdManager manager, ViewGroup container, int layoutId, String page) {
        this.manager = manager;
        this.container = container;
        this.layoutId = layoutId;
        this.page = page;
    }

    public void run() {
        NativeManager.getInstance().showNative(this.container, this.layoutId, this.page);
    }
}
