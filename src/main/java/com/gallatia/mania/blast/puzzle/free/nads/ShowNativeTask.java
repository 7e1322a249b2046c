package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

/**
 * Shows a native ad in the activity at the given position and size. It passes width, height, x
 * and y to NativeManager unchanged.
 */
class ShowNativeTask implements Runnable {
    final AdManager manager;
    final Activity activity;
    final int width;
    final int height;
    final int x;
    final int y;
    final String page;

    ShowNativeTask(AdManager manager, Activity activity, int width, int height, int x, int y, String page) {
        this.manager = manager;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.page = page;
    }

    public void run() {
        NativeManager.getInstance().showNative(this.activity, this.width, this.height, this.x, this.y, this.page);
    }
}
