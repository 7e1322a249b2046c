/*
 * Adapter over the ads AdListener. Subclasses must implement the not-found, error and load-success
 * callbacks. Every other ad callback defaults to an empty body, so a subclass overrides only the
 * events it needs.
 */
package com.gallatia.mania.blast.puzzle.free;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;

public abstract class AdListener  extends com.gallatia.mania.blast.puzzle.free.ads.AdListener {
    /**
     * Redeclared abstract, so every concrete listener must handle these three outcomes of a load.
     */
    @Override
    public abstract void onAdNoFound(AdBase adBase);
    @Override
    public abstract void onAdError(AdBase adBase,String message,Exception exception);
    @Override
    public abstract void onAdLoadSucceeded(AdBase adBase);
    @Override
    public void onAdInit(AdBase adBase,String message){}
    @Override
    public void onAdStartLoad(AdBase adBase){}
    @Override
    public void onAdShow(AdBase adBase){}
    @Override
    public void onAdView(AdBase adBase){}
    @Override
    public void onAdViewEnd(AdBase adBase){}
    @Override
    public void onAdClicked(AdBase adBase){}
    @Override
    public void onRewarded(AdBase adBase){}
    @Override
    public void onAdClosed(AdBase adBase){}
}
