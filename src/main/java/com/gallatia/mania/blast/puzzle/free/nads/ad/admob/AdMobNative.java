package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.nads.ad.NativeAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob native slot filled with a 300x250 medium rectangle, the AdMob size that fits the native
 * design box of 320x250 dp. AdNative is the unified native ad.
 */
public class AdMobNative extends NativeAdAdapter {
    private AdView adView;

    @Override
    public void loadAd() {
        try {
            if (!AdMobSDK.isAdmobSDKInit)
                AdMobSDK.initAd(BaseAgent.currentActivity);
            if (adView == null) {
                adView = new AdView(AppStart.mApp);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(adData.adId);
                adView.setAdListener(new AdMobSDK.AdMobListener(this, false));
            }
            adView.loadAd(AdRequestHelper.getAdRequest());
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            loading = false;
            DLog.e("AdMobNative loadAd error", e);
        }
    }

    @Override
    public void bindView(String page) {
        adData.page = page;
        if (adLayout == null || adView == null) {
            return;
        }
        // The loaded ad is shown once; the native slot then caches the next one.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adLayout.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        adLayout.addView(adView, lp);
        ready = false;
        adsListener.onAdShow(adData);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "admob";
    }
}
