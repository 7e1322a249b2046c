/*
 * A 60dp square layout that shows one icon ad from IconAdapter and reloads it every refreshTime
 * milliseconds while attached and focused. The runnable calls loadAd and reposts itself. start and
 * stop, driven by window attach, detach and focus changes, keep at most one post pending. showAd
 * sizes the view and moves it by translation relative to its parent, which in IconManager is a
 * full-window layout with bottom gravity.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.IconAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DeviceUtils;
import com.fineboost.utils.ViewUtils;

public class IconAdView extends RelativeLayout implements Ad {

    AdListener adListener;
    boolean isReady;
    final Handler handler = new Handler();
    /**
     * Refresh period in milliseconds; 60 000 is one minute.
     */
    int refreshTime = 60 * 1000;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
            // Reschedules itself, so refreshing repeats until stop removes it.
            handler.postDelayed(this, refreshTime);
        }
    };

    public static boolean hasIcon() {
        return IconAdapter.hasIcon();
    }

    public static void adClick(){
        IconAdapter.adIconClick();
    }


    private final IconAdapter iconAdapter = new IconAdapter();


    public IconAdView(Context context) {
        super(context);
        // Initial 60x60dp size; showAd later replaces it.
        int width = DeviceUtils.dip2px(context, 60);
        int height = DeviceUtils.dip2px(context, 60);
        setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getPlacementId() {
        return AdType.ICON;
    }

    @Override
    public void loadAd() {
        isReady = false;
        iconAdapter.setAdAdapterListener(new AdAdapterListener() {
            @Override
            public void onAdClicked(AdAdapter adapter) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(AdAdapter adapter, View view) {
                // Replaces the previous icon so the layout holds one child at a time.
                removeAllViews();
                IconAdView.this.addView(view);
                isReady = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(AdAdapter adapter, AdError adError) {
                if (adListener != null && adError != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }
        });
        iconAdapter.loadIconAd(getContext());


    }

    private void stop() {
        handler.removeCallbacks(runnable);
    }

    private void start() {
        // Removing first stops a second start, such as an attach followed by a focus gain, from
        // queuing two refresh chains.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, refreshTime);
    }

    public void showAd(int width, int height, int x, int y) {
        int screenWidth = DeviceUtils.getWidthPixels(AppStart.mApp);
        int screenHeght = DeviceUtils.getHeightPixels(AppStart.mApp);
        // A y of -1 centers the icon vertically: moving a bottom-aligned view by (height -
        // screenHeight)/2 puts its top at (screenHeight - height)/2. For example, 120px in 1920px
        // gives -900, with the top at 900. Any other y is negated, so it counts upward from the
        // bottom.
        if (y == -1) {
            y = (int) ((height - screenHeght) / 2f);
        } else {
            y = -y;
        }
        // An x of -1 centers the icon horizontally, for example (1080 - 120)/2 = 480; any other x
        // is used as a left offset.
        if (x == -1) {
            x = (int) ((screenWidth - width) / 2f);
        }


        ViewUtils.setTranslationX(this, x);
        ViewUtils.setTranslationY(this, y);

        // Needs layout params already set, which the constructor provides.
        android.view.ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            start();
        } else {
            // Losing focus pauses refreshing; regaining it restarts the full delay.
            stop();
        }
    }

    @Override
    public void destroy() {

    }


}
