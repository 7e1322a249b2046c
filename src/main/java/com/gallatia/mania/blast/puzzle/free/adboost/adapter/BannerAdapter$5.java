package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.ViewGroup;

/**
 * Detaches the view from any earlier parent so the listener can add it again.
 */
class BannerAdapter$5 implements Runnable {
    final BannerAdapter adapter;

    BannerAdapter$5(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) adapter.adView.getParent();
        if (parent != null) {
            parent.removeView(adapter.adView);
        }
        // Posted only when a listener was set, so the listener is read without a null check.
        adapter.listener.onAdLoaded(adapter, adapter.adView);
    }
}
