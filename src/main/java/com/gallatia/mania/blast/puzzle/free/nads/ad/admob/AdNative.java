/*
 * Loads an AdMob unified native ad and places it in the native slot's adLayout. loadAd hands
 * loadNative a listener that keeps the ad and sets ready. AdNativeInterstitial also uses
 * loadNative and createAdView. Load failures, opens and clicks reach the adapter through the
 * AdMobListener that loadNative attaches. bindView needs both a loaded ad and a slot. It replaces
 * what the slot shows and clears ready, so each loaded ad is bound once until the next load.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.NativeAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows an AdMob unified native ad in the native slot, laid out like AdNativeBanner's view.
 */
public class AdNative extends NativeAdAdapter {
    UnifiedNativeAd nativeAd;

    @Override
    public void loadAd() {
        try {
            // This listener handles only success. On failure, AdMobListener clears ready and
            // loading instead.
            loadNative(this, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                    // A newer load replaces the stored ad, so bindView always shows the latest
                    // one.
                    nativeAd = loadedAd;
                    ready = true;
                    loading = false;
                    adsListener.onAdLoadSucceeded(adData);
                }
            });
        } catch (Exception e) {
            // Only errors thrown while building or starting the request land here; asynchronous
            // load errors arrive through onAdFailedToLoad.
            loading = false;
            DLog.e("AdNative loadAd error", e);
        }
    }

    /**
     * Starts a unified native ad load for the adapter, as AdNativeBanner does; onLoaded keeps the
     * ad. Opening the ad counts as its click.
     */
    static void loadNative(AdAdapter adapter, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
        if (!AdMobSDK.isAdmobSDKInit)
            AdMobSDK.initAd(BaseAgent.currentActivity);
        // onAdInit is sent on every load, not just the first. onAdStartLoad follows once the
        // request has been issued.
        adapter.adsListener.onAdInit(adapter.adData);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AppStart.mApp, adapter.adData.adId);
        adLoaderBuilder.forUnifiedNativeAd(onLoaded);
        // fullScreen is false, so opening the ad is reported as its click and onAdClosed is
        // ignored.
        adLoaderBuilder.withAdListener(new AdMobSDK.AdMobListener(adapter, false));
        adLoaderBuilder.build().loadAd(AdRequestHelper.getAdRequest());
        adapter.adsListener.onAdStartLoad(adapter.adData);
    }

    @Override
    public void bindView(String page) {
        adData.page = page;
        // With no slot or no loaded ad, only the page is recorded, and ready and the show event
        // are left untouched.
        if (adLayout == null || nativeAd == null) {
            return;
        }
        // Clearing the slot first removes any earlier ad view, so the slot holds one ad view at a
        // time.
        adLayout.removeAllViews();
        adLayout.addView(createAdView(nativeAd), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The loaded ad is shown once; the native slot then caches the next one.
        ready = false;
        // The show event is sent when the view is attached, not when it is drawn on screen.
        adsListener.onAdShow(adData);
    }

    /**
     * Inflates bubbleshootermania_banner_admob and binds the ad's icon, texts and call to action,
     * registering each view so that the SDK counts its clicks.
     */
    static UnifiedNativeAdView createAdView(UnifiedNativeAd ad) {
        // It is inflated without a parent, so the caller passes the layout params when adding it.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(AppStart.mApp)
                .inflate(R.layout.bubbleshootermania_banner_admob, null);
        ImageView iconView = adView.findViewById(R.id.bubbleshootermania_adIconImageView);
        TextView titleView = adView.findViewById(R.id.bubbleshootermania_adTitleTextView);
        TextView bodyView = adView.findViewById(R.id.bubbleshootermania_adDescTextView);
        TextView actionView = adView.findViewById(R.id.bubbleshootermania_installBtn);
        NativeAd.Image icon = ad.getIcon();
        // An ad without an icon leaves the image view as the layout defines it; the three texts
        // are set either way.
        if (icon != null) {
            iconView.setImageDrawable(icon.getDrawable());
        }
        titleView.setText(ad.getHeadline());
        bodyView.setText(ad.getBody());
        actionView.setText(ad.getCallToAction());
        adView.setIconView(iconView);
        adView.setHeadlineView(titleView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(actionView);
        // setNativeAd runs after every asset view is registered, so the SDK can bind the ad to all
        // of them at once.
        adView.setNativeAd(ad);
        return adView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "adnative";
    }
}
