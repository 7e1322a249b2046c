/*
 * Stand-in for Google Mobile Ads' banner view AdView: not the vendor's code; written from the
 * app's AdMob banner and native adapters. No ad service: the view takes its ad size; loadAd puts
 * a plain standin.AdBox in the view and answers loaded on the main looper; a tap on the box
 * answers opened.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdBox;

public class AdView extends FrameLayout {

    private AdListener listener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Where the layout leaves the size open, the view takes its ad size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (adSize.width * density), MeasureSpec.EXACTLY);
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (adSize.height * density), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            View box = AdBox.make(getContext(), "Google banner");
            box.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdOpened();
                }
            });
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
