/*
 * Shows an AdMob unified native ad full screen in a Dialog over the current activity. loadAd
 * reuses AdNative.loadNative with a listener that stores the ad and sets ready. show builds a
 * black screen holding a frame, and the frame holds the ad view from AdNative.createAdView and a
 * Close button. It then shows the dialog and reports the show. Dismissing the dialog reports the
 * close. Since show clears ready first, each loaded ad is shown at most once.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows an AdMob unified native ad as an interstitial: a full-screen dialog over the current
 * activity, its frame sized by InterstitialAdAdapter.setImageWidth, closed by its Close button or
 * back.
 */
public class AdNativeInterstitial extends InterstitialAdAdapter {
    UnifiedNativeAd nativeAd;

    @Override
    public void loadAd() {
        try {
            // Only success is handled here. Failures come through the AdMobListener that
            // loadNative attaches, which clears ready and loading.
            AdNative.loadNative(this, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                    nativeAd = loadedAd;
                    ready = true;
                    loading = false;
                    adsListener.onAdLoadSucceeded(adData);
                }
            });
        } catch (Exception e) {
            loading = false;
            DLog.e("AdNativeInterstitial loadAd error", e);
        }
    }

    @Override
    public void show(String page) {
        Activity activity = BaseAgent.currentActivity;
        // With no loaded ad or no current activity, nothing is shown and no event is sent.
        if (!ready || nativeAd == null || activity == null) {
            return;
        }
        try {
            // ready is cleared before the dialog is built, so if building throws, the ad is not
            // offered again and no show event goes out.
            ready = false;
            adData.page = page;
            // The fullscreen, no-title theme lets the dialog cover the whole activity.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            RelativeLayout screen = new RelativeLayout(activity);
            screen.setBackgroundColor(Color.BLACK);
            RelativeLayout frame = new RelativeLayout(activity);
            // The frame carries the rootLayout id, and setImageWidth is later given the outer
            // screen that contains it.
            frame.setId(R.id.bubbleshootermania_rootLayout);
            frame.addView(AdNative.createAdView(nativeAd), new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The button is added after the ad view, so RelativeLayout draws it on top of the ad.
            frame.addView(close, closeParams);
            screen.addView(frame, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setImageWidth(screen);
            dialog.setContentView(screen);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // The Close button and the back key both end in a dismissal, so either way
                    // this listener reports the close once.
                    adsListener.onAdClosed(adData);
                }
            });
            dialog.show();
            // The show event follows dialog.show, so it is sent only if the dialog opened without
            // throwing.
            adsListener.onAdShow(adData);
        } catch (Exception e) {
            DLog.e("AdNativeInterstitial show error", e);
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
