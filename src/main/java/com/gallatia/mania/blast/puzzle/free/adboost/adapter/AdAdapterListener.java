/*
 * Callback base for ad adapters: subclasses must handle clicks and errors, while both loaded
 * forms, close and show default to doing nothing.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.View;

import com.gallatia.mania.blast.puzzle.free.adboost.AdError;

public abstract class AdAdapterListener {
    public abstract void onAdClicked(AdAdapter ad);

    public void onAdLoaded(AdAdapter ad) {
    }

    public void onAdLoaded(AdAdapter ad, View view) {
    }

    public abstract void onAdError(AdAdapter ad, AdError error);

    public void onAdClose(AdAdapter ad) {
    }

    public void onAdShow(AdAdapter ad) {
    }
}
