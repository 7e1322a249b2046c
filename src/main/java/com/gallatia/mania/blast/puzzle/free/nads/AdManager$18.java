package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;

import com.gallatia.mania.blast.puzzle.free.nads.manager.NativeManager;

/**
 * Shows a native ad in the activity at the given position and size. It passes x, y, width and
 * height to NativeManager unchanged.
 */
class AdManager$18 implements Runnable {
    final AdManager manager;
    final Activity activity;
    final int x;
    final int y;
    final int width;
    final int height;
    final String page;

    AdManager$18(AdManager manager, Activity activity, int x, int y, int width, int height, String page) {
        this.manager = manager;
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.page = page;
    }

    public void run() {
        NativeManager.getInstance().showNative(this.activity, this.x, this.y, this.width, this.height, this.page);
    }
}
