package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.view.View;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner adapter. One AdView is kept for the adapter's ad unit and every load refreshes it.
 */
public class AdMobBanner extends BannerAdAdapter {
    private AdView adView;

    @Override
    public void loadAd() {
        try {
            if (!AdMobSDK.isAdmobSDKInit)
                AdMobSDK.initAd(BaseAgent.currentActivity);
            // The ad unit and size of an AdView can be set only once, so the view is built on the
            // first load and reused after.
            if (adView == null) {
                adView = new AdView(AppStart.mApp);
                adView.setAdSize(getAdSize());
                adView.setAdUnitId(adData.adId);
                adView.setAdListener(new AdMobSDK.AdMobListener(this, false));
            }
            adView.loadAd(AdRequestHelper.getAdRequest());
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            loading = false;
            DLog.e("AdMobBanner loadAd error", e);
        }
    }

    /**
     * banner_style 0 gives the 320x50 banner; otherwise the size follows ads.common.AdSize, as
     * nads.view.AdView sizes its slot (728 -> 90 dp, 468 -> 60 dp).
     */
    private AdSize getAdSize() {
        if (AdConfigService.banner_style == 0) {
            return AdSize.BANNER;
        }
        switch (com.gallatia.mania.blast.puzzle.free.ads.common.AdSize.adSize) {
            case ADSIZE_UNIT_728:
                return AdSize.LEADERBOARD;
            case ADSIZE_UNIT_468:
                return AdSize.FULL_BANNER;
            default:
                return AdSize.BANNER;
        }
    }

    @Override
    public View getBannerView() {
        // Each loaded ad is handed out once; nads.view.AdView then caches the next one.
        ready = false;
        return adView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    public String getName() {
        return "admob";
    }
}
