package com.gallatia.mania.blast.puzzle.free.ads;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;

/**
 * What the game hears of the network ads; AdManager hands every event of every ad to it.
 */
public abstract class AdListener {
    public abstract void onAdNoFound(AdBase adBase);

    public abstract void onAdError(AdBase adBase, String message, Exception exception);

    public abstract void onAdLoadSucceeded(AdBase adBase);

    public void onAdInit(AdBase adBase, String message) {}

    public void onAdStartLoad(AdBase adBase) {}

    public void onAdShow(AdBase adBase) {}

    public void onAdView(AdBase adBase) {}

    public void onAdViewEnd(AdBase adBase) {}

    public void onAdClicked(AdBase adBase) {}

    public void onRewarded(AdBase adBase) {}

    public void onAdClosed(AdBase adBase) {}
}
