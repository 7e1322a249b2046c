/*
 * Stand-in for Chartboost Helium's SDK class HeliumRewardedAd: not the vendor's code; a plain
 * full-screen ad (see HeliumFullscreenAd) answering through the app's listener. Watching it to its
 * close earns the reward, which is answered before closed.
 */
package com.chartboost.heliumsdk.ad;

public class HeliumRewardedAd extends HeliumFullscreenAd {

    private final HeliumRewardedAdListener listener;

    public HeliumRewardedAd(String placement, HeliumRewardedAdListener listener) {
        super(placement, "Helium rewarded");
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
        listener.didReceiveReward(placement, "");
        listener.didClose(placement, error);
    }
}
