/*
 * Loads and shows an Audience Network rewarded video through the VideoAdAdapter contract. loadAd
 * builds its listener once, applies the shared SDK settings, reports load start, releases the
 * earlier ad unless it is on show, and creates a new RewardedVideoAd. The listener callbacks
 * update ready and loading and forward events to adsListener. isReady answers from the SDK's own
 * state, so the ready flag is written here but not consulted by it.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.facebook;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.common.Constant;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class FacebookVideo extends VideoAdAdapter {
    private RewardedVideoAdListener rewardedListener;

    RewardedVideoAd rewardedVideoAd = null;

    @Override
    public void loadAd() {
        try {
            if (rewardedListener == null){
                rewardedListener = createAdListener();
            }
            if (!TextUtils.isEmpty(Constant.fbTestId)){
                AdSettings.addTestDevice(Constant.fbTestId);
            }
            if (Constant.childDirected){
                AdSettings.setMixedAudience(true);
            }
            if (!AudienceNetworkAds.isInitialized(AppStart.mApp)) {
                AudienceNetworkAds.initialize(AppStart.mApp);
            }
            adsListener.onAdStartLoad(adData);
            // The previous ad is released, unless it is the one on show: its close is still to come.
            if (rewardedVideoAd != null && AdManager.getInstance().onShowMap.get(adData.type.hashCode()) != this) {
                rewardedVideoAd.destroy();
            }
            rewardedVideoAd = new RewardedVideoAd(AppStart.mApp,adData.adId);
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedListener).build());
        } catch (Exception e) {
            DLog.e("loadAd error", e);
        }
    }

    private RewardedVideoAdListener createAdListener(){
        return new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                adsListener.onAdViewEnd(adData);
                // Completion always reports the view end, but grants the reward only when
                // needRewarded is set.
                if (needRewarded){
                    adsListener.onRewarded(adData);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                adsListener.onAdShow(adData);
                // ready is cleared at the impression as well as in show.
                ready = false;
            }

            @Override
            public void onRewardedVideoClosed() {
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData,adError.getErrorCode() + " " + adError.getErrorMessage(),null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;

                // ready is set before the null check, so it becomes true even when no success is
                // reported.
                ready = true;
                if (rewardedVideoAd != null){
                    adsListener.onAdLoadSucceeded(adData);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                adsListener.onAdClicked(adData);
            }
        };
    }

    @Override
    public boolean isReady() {
        // True needs only an ad that the SDK reports loaded and not invalidated; the ready flag is
        // not read, so an ad already shown but not yet invalidated still counts.
        if (rewardedVideoAd == null){
            DLog.d("facebook rewardedVideoAd is null！ ready-> false!");
            return false;
        }else if (!rewardedVideoAd.isAdLoaded()){
            DLog.d("facebook rewardedVideoAd isAdLoaded is false ready-> false!!");
            return false;
        }else if (rewardedVideoAd.isAdInvalidated()){
            // An invalidated ad also clears ready, so the flag agrees with this answer.
            ready = false;
            DLog.d("facebook rewardedVideoAd isAdInvalidated() is false ready-> false!!!");
            return false;
        }
        return true;
    }

    @Override
    public void show(String page) {
        try {
            // Clearing ready before the call holds even if show throws.
            ready = false;
            if (rewardedVideoAd != null) {
                // The page is recorded on adData before showing, so later callbacks carry it.
                adData.page = page;
                rewardedVideoAd.show(rewardedVideoAd.buildShowAdConfig().build());
                ready = false;
            }
        } catch (Exception e) {
            DLog.e("show error", e);
        }
    }


    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null){
            rewardedVideoAd.destroy();
            // Nulling the field makes isReady return false and lets the next loadAd skip the
            // destroy step.
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }

    @Override
    public String getName() {
        return "facebook";
    }
}
