/*
 * Stand-in for Smaato's SDK banner view BannerView: not the vendor's code; written from the app's
 * banner adapter. No ad service: loadAd puts a plain standin.AdBox in the view and answers loaded
 * on the main looper; the box answers an impression when it goes on screen and clicked when
 * tapped.
 */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

import standin.AdBox;

public class BannerView extends FrameLayout {

    public interface EventListener {
        void onAdLoaded(BannerView view);

        void onAdImpression(BannerView view);

        void onAdClicked(BannerView view);
    }

    private EventListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adSpaceId, BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            View box = AdBox.make(getContext(), "Smaato banner");
            box.setOnClickListener(v -> listener.onAdClicked(this));
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) {
            listener.onAdImpression(this);
        }
    }
}
