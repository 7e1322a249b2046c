/*
 * Wraps an AppLovin incentivized interstitial as a rewarded video adapter. loadAd makes sure the
 * shared AppLovin SDK is set up, creates a fresh incentivized interstitial for the ad id and
 * preloads it. The load listener stores the received ad and reports either success or the error
 * code to adsListener. show then plays that stored ad on BaseAgent.currentActivity with new
 * reward, playback, display and click listeners, which forward the shown, clicked, rewarded and
 * closed events. The callbacks update the ready and loading flags, while isReady asks the SDK
 * object itself.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;

import java.util.Map;

public final class AppLovinVideo extends VideoAdAdapter {

    /**
     * Replaced on every loadAd, so only the most recent preload can be shown.
     */
    private AppLovinIncentivizedInterstitial rewardedAd;
    /**
     * Set only by adReceived; show refuses to play while it is null.
     */
    AppLovinAd loadedAd;

    @Override
    public void loadAd() {
        try {
            adId = adData.adId;
            // Setup happens lazily here. If the SDK key is missing, initAd leaves the flag false,
            // so each later load tries setup again.
            if(!ApplovinSDK.ApplovinSDKInitialized){
                ApplovinSDK.initAd();
            }

            // A new instance on every load drops any ad the previous instance had preloaded.
            rewardedAd =  AppLovinIncentivizedInterstitial.create(adId , AppLovinSdk.getInstance(AppStart.mApp.getApplicationContext()));
            rewardedAd.preload(createLoadListener());

            // Sent after preload is started. An exception thrown before this point is only logged,
            // and adsListener gets neither a start nor an error callback.
            adsListener.onAdStartLoad(adData);




        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("AppLovinVideo_loadAd error" , e);
        }

    }

    /**
     * Success sets ready and failure clears it, and both clear loading, so the flags never show a
     * load in progress after a result.
     */
    private AppLovinAdLoadListener createLoadListener() {
        return new AppLovinAdLoadListener() {
            @Override
            public void adReceived(final AppLovinAd ad) {
                loadedAd = ad;
                loading = false;
                ready = true;
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void failedToReceiveAd(final int code) {
                ready = false;
                loading = false;
                // The numeric AppLovin error code is passed as its decimal string, e.g. -1 becomes
                // "-1".
                adsListener.onAdError(adData , String.valueOf(code), null);
            }
        };
    }

    private AppLovinAdClickListener createClickListener(){
        return new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                adsListener.onAdClicked(adData);
            }
        };
    }

    private AppLovinAdDisplayListener createDisplayListener(){
        return new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                // One display event fires both the show and the view callbacks.
                adsListener.onAdShow(adData);
                adsListener.onAdView(adData);
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                // Closing the ad clears ready, so a new load is expected before the next show.
                ready = false;
                loading = false;
                adsListener.onAdViewEnd(adData);
                adsListener.onAdClosed(adData);
            }
        };
    }

    private AppLovinAdVideoPlaybackListener createPlaybackListener(){
        return new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createVideoPlaybackListener", getName(), "video", adData.page , "videoPlaybackBegan called!");
                }
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createVideoPlaybackListener", getName(), "video", adData.page , "videoPlaybackEnded called!");
                }
            }
        };
    }

    /**
     * Only userRewardVerified grants a reward. Over-quota, rejected, failed-validation and
     * declined outcomes are only logged in debug builds.
     */
    private AppLovinAdRewardListener createRewardListener(){
        return new AppLovinAdRewardListener() {

            @Override
            public void userRewardVerified(final AppLovinAd ad, final Map response ) {
                adsListener.onRewarded(adData);
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createRewardListener", getName(), "video", adData.page , "userRewardVerified called!");
                }
            }

            @Override
            public void userOverQuota(final AppLovinAd ad, final Map response) {
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createRewardListener", getName(), "video", adData.page , "userOverQuota called!");
                }
            }

            @Override
            public void userRewardRejected(final AppLovinAd ad, final Map response) {
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createRewardListener", getName(), "video", adData.page , "userRewardRejected called!");
                }
            }

            @Override
            public void validationRequestFailed(final AppLovinAd ad, final int responseCode) {
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createRewardListener", getName(), "video", adData.page , "validationRequestFailed called!");
                }
            }

            @Override
            public void userDeclinedToViewAd(final AppLovinAd ad) {
                if(DLog.isDebug()) {
                    DLog.d("AppLovinVideo", "createRewardListener", getName(), "video", adData.page , "userDeclinedToViewAd called!");
                }
            }
        };
    }

    @Override
    public void show(String page) {
        // Returns silently when the SDK reports nothing ready to display; no error callback is
        // sent.
        if (!isReady()) {
            return;
        }
        try {
            // The page is stored before showing so the callbacks fired during this show carry it
            // in adData.
            adData.page = page;

            if(loadedAd != null) {

                // Fresh listeners are created for each show, so they report against the current
                // adData.
                rewardedAd.show(loadedAd, BaseAgent.currentActivity , createRewardListener(), createPlaybackListener(), createDisplayListener(), createClickListener() );

            }else{
                DLog.d("applovin", "video", page, "show error currentAd is null !!!");
            }
        } catch (Exception e) {
            DLog.e("AppLovinVideo_show error" , e);
        }
    }

    @Override
    public boolean isReady() {
        // False before the first loadAd because rewardedAd is still null then.
        return rewardedAd != null && rewardedAd.isAdReadyToDisplay();
    }

    @Override
    public String getName() {
        return "applovin";
    }
}
