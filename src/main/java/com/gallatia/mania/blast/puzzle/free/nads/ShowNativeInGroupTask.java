package com.gallatia.mania.blast.puzzle.free.nads;

import android.view.ViewGroup;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

/**
 * Shows a native ad inside the given container with the given type (1 the native ad, 2 the
 * banner). It delegates entirely to NativeManager.
 */
class ShowNativeInGroupTask implements Runnable {
    final AdManager manager;
    final ViewGroup group;
    final int type;
    final String page;

    ShowNativeInGroupTask(AdManager manager, ViewGroup group, int type, String page) {
        this.manager = manager;
        this.group = group;
        this.type = type;
        this.page = page;
    }

    public void run() {
        NativeManager.getInstance().showNative(this.group, this.type, this.page);
    }
}
