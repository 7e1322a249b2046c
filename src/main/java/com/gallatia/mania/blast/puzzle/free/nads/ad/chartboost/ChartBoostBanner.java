/*
 * Adapts a Chartboost banner to BannerAdAdapter. loadAd resolves the placement for the ad id and
 * builds a ChartboostBanner on the current activity with automatic refresh turned off. If content
 * is already cached it reports success at once; otherwise it asks the banner to cache. The banner
 * listener turns cache, show and click events into adsListener calls and keeps the ready and
 * loading flags in step. show displays the banner, and getBannerView hands that same view to the
 * host layout.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost;

import android.view.View;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.ChartboostBanner;
import com.chartboost.sdk.ChartboostBannerListener;
import com.chartboost.sdk.Events.ChartboostCacheError;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickError;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;

public class ChartBoostBanner extends BannerAdAdapter {

    private final String tag = "ChartBoostBanner";
    private String placement;
    /**
     * Null until loadAd; each load replaces it with a new banner.
     */
    private ChartboostBanner banner = null;

    @Override
    public void loadAd() {
        try {
            placement = ChartBoostSdk.getPlacement(adData.adId);

            // Sent before the banner is built, so an exception below produces a start event
            // followed by an error event.
            adsListener.onAdStartLoad(adData);
                // 创建Banner实例
                banner = new ChartboostBanner(BaseAgent.currentActivity, placement, BannerSize.STANDARD,
                        createBannerListener());
                // 手动缓存广告
                banner.setAutomaticallyRefreshesContent(false);
                // When content is already cached, success is reported synchronously and no cache
                // request is made.
                if (banner.isCached()) {
                    ready = true;
                    loading = false;
                    adsListener.onAdLoadSucceeded(adData);
                }else{
                    banner.cache();
                }

        }catch (Exception e){
            // An exception clears ready but leaves loading as it was.
            DLog.e(e);
            ready = false;
            adsListener.onAdError(adData, "ChartBoostBanner start load error", e);
        }
    }

    private ChartboostBannerListener createBannerListener(){
        return new ChartboostBannerListener() {
            @Override
            public void onAdCached(ChartboostCacheEvent chartboostCacheEvent, ChartboostCacheError chartboostCacheError) {
                if (DLog.isDebug()) {
                    DLog.d("ChartBoostBanner onAdCached !");
                }
                // A non-null error means caching failed. The code is reported as the text "Code: "
                // followed by the code value.
                if(chartboostCacheError != null){
                    adsListener.onAdError(adData , "Code: "+chartboostCacheError.code, null);
                    ready = false;
                    loading = false;
                }else{
                    ready = true;
                    loading = false;
                    adsListener.onAdLoadSucceeded(adData);
                }
            }

            @Override
            public void onAdShown(ChartboostShowEvent chartboostShowEvent, ChartboostShowError chartboostShowError) {
                if (DLog.isDebug()) {
                    DLog.d("ChartBoostBanner onAdShown !");
                }
                // Ready is cleared after every show attempt, failed or not, so the banner only
                // counts as ready again after another successful cache.
                if(chartboostShowError != null){
                    adsListener.onAdError(adData , "Code: "+chartboostShowError.code, null);
                }
                ready = false;
                loading = false;
            }

            @Override
            public void onAdClicked(ChartboostClickEvent chartboostClickEvent, ChartboostClickError chartboostClickError) {
                if (DLog.isDebug()) {
                    DLog.d("ChartBoostBanner onAdClicked !");
                }
                // A click error is reported, yet onAdClicked is still sent afterwards.
                if(chartboostClickError != null){
                    adsListener.onAdError(adData , "Code: "+chartboostClickError.code, null);
                    ready = false;
                    loading = false;
                }
                adsListener.onAdClicked(adData);
            }
        };
    }

    @Override
    public View getBannerView() {
        // Returns null before the first loadAd.
        return banner;
    }

    @Override
    public void show() {
        if(banner != null) {
            banner.show();
        }
    }

    @Override
    public boolean isReady() {
        // Reflects only the flag set by loadAd and the listener, not Chartboost's current cache
        // state.
        return ready;
    }


    @Override
    public String getName() {
        return "chartboost";
    }
}
