/*
 * Stand-in for Chartboost Helium's SDK class HeliumInterstitialAd: not the vendor's code; a plain
 * full-screen ad (see HeliumFullscreenAd) answering through the app's listener.
 */
package com.chartboost.heliumsdk.ad;

public class HeliumInterstitialAd extends HeliumFullscreenAd {

    private final HeliumInterstitialAdListener listener;

    public HeliumInterstitialAd(String placement, HeliumInterstitialAdListener listener) {
        super(placement, "Helium interstitial");
        this.listener = listener;
    }

    @Override
    void cached(HeliumAdError error) {
        listener.didCache(placement, error);
    }

    @Override
    void shown(HeliumAdError error) {
        listener.didShow(placement, error);
    }

    @Override
    void closed(HeliumAdError error) {
        listener.didClose(placement, error);
    }
}
