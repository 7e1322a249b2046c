/*
 * Stand-in for Facebook Audience Network's SDK class AdView (banner): not the vendor's code;
 * written from the app's adapters. A plain layout that, once its ad has loaded on the main looper,
 * holds a standin.AdBox; a tap on the box answers a click. Once destroyed it holds nothing and a
 * pending load answers nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import standin.AdBox;

public class AdView extends RelativeLayout implements Ad {

    /** The load settings; built by buildLoadAdConfig(), it is its own builder. */
    public static class LoadAdConfig {

        private AdListener listener;

        LoadAdConfig() {
        }

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }

    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        final AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                removeAllViews();
                View box = AdBox.make(getContext(), "Facebook banner");
                box.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(AdView.this);
                        }
                    }
                });
                addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
