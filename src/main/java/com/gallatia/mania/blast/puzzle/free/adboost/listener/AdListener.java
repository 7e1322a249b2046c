package com.gallatia.mania.blast.puzzle.free.adboost.listener;

/**
 * What a self-promotion ad reports to whoever shows it.
 */
public abstract class AdListener {
    public abstract void onAdLoaded();

    public abstract void onAdError(String message);

    public abstract void onAdClicked();

    public void onAdShow() {}

    public void onAdClosed() {}
}
