package com.gallatia.mania.blast.puzzle.free.nads.listener;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.util.AdEvent;

/**
 * What a network adapter reports of its ad. The base reports shows and clicks to the Adjust ad
 * event rules; AdManager's listener does the rest.
 */
public class AdsListener {
    public void onAdStartLoad(AdBase adBase) {}

    public void onAdLoadSucceeded(AdBase adBase) {}

    public void onAdNoFound(AdBase adBase) {}

    public void onAdError(AdBase adBase, String message, Exception exception) {}

    public void onAdShow(AdBase adBase) {
        AdEvent.event(adBase, "show");
    }

    public void onAdClosed(AdBase adBase) {}

    public void onAdInit(AdBase adBase) {}

    public void onAdView(AdBase adBase) {}

    public void onAdClicked(AdBase adBase) {
        AdEvent.event(adBase, "click");
    }

    public void onAdViewEnd(AdBase adBase) {}

    public void onRewarded(AdBase adBase) {}
}
