/*
 * Stand-in for Chartboost's SDK banner view ChartboostBanner: not the vendor's code; written from
 * the app's banner adapter. No ad service: cache() answers cached on the main looper, show() puts
 * a plain standin.AdBox in the view and answers shown (it uses the cache up), and a tap on the box
 * answers clicked.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostClickEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;

import standin.AdBox;

public class ChartboostBanner extends FrameLayout {

    private final ChartboostBannerListener listener;
    private boolean cached;

    public ChartboostBanner(Context context, String location, BannerSize size, ChartboostBannerListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The stand-in never refreshes by itself (the app turns refreshing off): each show needs a cache(). */
    public void setAutomaticallyRefreshesContent(boolean automaticallyRefreshesContent) {
    }

    public boolean isCached() {
        return cached;
    }

    public void cache() {
        new Handler(Looper.getMainLooper()).post(() -> {
            cached = true;
            listener.onAdCached(new ChartboostCacheEvent(), null);
        });
    }

    public void show() {
        if (!cached) {
            listener.onAdShown(new ChartboostShowEvent(), new ChartboostShowError("no cached banner"));
            return;
        }
        cached = false;
        removeAllViews();
        View box = AdBox.make(getContext(), "Chartboost banner");
        box.setOnClickListener(v -> listener.onAdClicked(new ChartboostClickEvent(), null));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onAdShown(new ChartboostShowEvent(), null);
    }
}
