package com.gallatia.mania.blast.puzzle.free.adboost.listener;

/**
 * What the exit screen, and a splash ad, report: exit or stay, and the ad's own events.
 */
public class ExitListener extends AdListener {
    public void onExit() {}

    public void onNo() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdError(String message) {}

    @Override
    public void onAdClicked() {}
}
