/*
 * Loads one AdMob unified native ad and shows it as a banner. loadAd builds an AdLoader whose two
 * listeners update the shared ready and loading flags and report to adsListener. getBannerView
 * then inflates the banner layout, fills it from the stored ad and returns the wrapping layout.
 * The ad moves from the load callback to the view code through nativeAd, so a filled banner only
 * comes back after onUnifiedNativeAdLoaded has run. Before that, getBannerView returns null, or
 * the last layout it built.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.ads.common.BannerParam;
import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdNativeBanner extends BannerAdAdapter {
    /**
     * Set by the load callback and never cleared in this class, so each getBannerView call after a
     * load rebuilds a layout from this same ad.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Replaced with a new layout each time updateAdView has an ad to show; getBannerView returns
     * whatever this holds, including null before the first build.
     */
    private RelativeLayout bannerLayout;

    @Override
    public void loadAd() {
        try {
            // The SDK is started lazily on the first load, using the current activity from
            // BaseAgent.
            if (!AdMobSDK.isAdmobSDKInit)
                AdMobSDK.initAd(BaseAgent.currentActivity);
            adsListener.onAdInit(adData);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AppStart.mApp, adData.adId);
            adLoaderBuilder.forUnifiedNativeAd(nativeLoadedListener);
            adLoaderBuilder.withAdListener(createAdListener());
            AdLoader adLoader = adLoaderBuilder.build();
            // Every load uses the one cached AdRequest from AdRequestHelper, so its consent and
            // rating extras are the ones in effect when that request was first built.
            adLoader.loadAd(AdRequestHelper.getAdRequest());
            adsListener.onAdStartLoad(adData);
        } catch (Exception e) {
            DLog.e("loadAd error", e);
        }
    }

    /**
     * A load failure clears both flags and joins the code and message with a space, so code 3 with
     * message m is reported as "3 m".
     */
    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                ready = false;
                loading = false;
                adsListener.onAdError(adData, error.getCode() + " " + error.getMessage(), null);
            }

            @Override
            public void onAdOpened() {
                DLog.d("ADUNativeBanner onAdOpened");
                ready = false;
                adsListener.onAdClicked(adData);
            }
        };
    }

    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
            // Only stores the ad and marks it ready; no view is built until getBannerView is
            // called.
            nativeAd = loadedAd;
            ready = true;
            loading = false;
            adsListener.onAdLoadSucceeded(adData);
        }
    };

    @Override
    public View getBannerView() {
        updateAdView();
        return bannerLayout;
    }

    public void updateAdView() {
        // With no loaded ad nothing is built, bannerLayout keeps its previous value and ready is
        // cleared.
        if (nativeAd == null) {
            ready = false;
            return;
        }
        bannerLayout = new RelativeLayout(AppStart.mApp);
        LayoutInflater inflater = (LayoutInflater) AppStart.mApp.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is missing, the new layout stays empty and getBannerView returns
        // it with no ad view inside.
        if (inflater == null) return;
        UnifiedNativeAdView unifiedAdView = (UnifiedNativeAdView) inflater
                .inflate(R.layout.bubbleshootermania_banner_admob, null);
        ImageView adIconImageView = unifiedAdView
                .findViewById(R.id.bubbleshootermania_adIconImageView);
        TextView adTitleTextView = unifiedAdView
                .findViewById(R.id.bubbleshootermania_adTitleTextView);
        TextView adDescTextView = unifiedAdView
                .findViewById(R.id.bubbleshootermania_adDescTextView);
        // bannerParam.paramIcon and bannerParam.params are read back only after setParam, so any
        // sizing it applies is picked up.
        BannerParam bannerParam = new BannerParam();
        bannerParam.paramIcon = adIconImageView.getLayoutParams();
        bannerParam.adTitleTextView = adTitleTextView;
        bannerParam.adDescTextView = adDescTextView;
        BannerParam.setParam(bannerParam);
        adIconImageView.setLayoutParams(bannerParam.paramIcon);
        bannerLayout.setLayoutParams(bannerParam.params);
        if (unifiedAdView.getParent() != null) {
            ((ViewGroup) unifiedAdView.getParent()).removeView(unifiedAdView);
        }
        TextView installButton = unifiedAdView
                .findViewById(R.id.bubbleshootermania_installBtn);
        // On tablets the install button is widened to six ems.
        if (DeviceUtils.isPad(AppStart.mApp)) {
            installButton.setEms(6);
        }
        try {
            String downloadText = nativeAd.getCallToAction();
            String headlineText = nativeAd.getHeadline();
            String bodyText = nativeAd.getBody();
            NativeAd.Image iconImage = nativeAd.getIcon();
            DLog.d("adnative_banner_iconImage is null: " + (iconImage == null));
            // A missing icon leaves the layout's default image in place, while the title, body and
            // button text are still set.
            if (iconImage != null) {
                DLog.d("adnative_banner_iconImage uri: " + iconImage.getUri());
                adIconImageView.setImageDrawable(iconImage.getDrawable());
            }
            adTitleTextView.setText(headlineText);
            adDescTextView.setText(bodyText);
            installButton.setText(downloadText);
            // Each asset view is registered with the UnifiedNativeAdView before setNativeAd, which
            // is the order the SDK uses to attach the ad's click handling to those views.
            unifiedAdView.setHeadlineView(adTitleTextView);

            unifiedAdView.setIconView(adIconImageView);
            unifiedAdView.setBodyView(adDescTextView);
            unifiedAdView.setCallToActionView(installButton);
            unifiedAdView.setNativeAd(nativeAd);

            // The freshly created layout gets the ad view as its only child.
            bannerLayout.removeAllViews();
            bannerLayout.addView(unifiedAdView);
            // Once a view is built, ready is cleared, so isReady reports false until the next
            // successful load even though nativeAd still holds the ad.
            loading = false;
            ready = false;
        } catch (Exception e) {
            DLog.e("updateAdView error", e);
        }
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
