package com.gallatia.mania.blast.puzzle.free.nads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallatia.mania.blast.puzzle.free.nads.service.AdMutexHelper;
import com.gallatia.mania.blast.puzzle.free.nads.view.AdView;
import com.fineboost.utils.ViewUtils;

/**
 * Hosts the one banner view (an AdView, which picks and refreshes the banner ads itself) on an
 * activity, at the top or the bottom.
 */
public final class BannerManager {
    private static BannerManager instance;

    private AdView adView;
    /** The game wants the banner seen (between showBanner and removeBanner). */
    private boolean showing;

    public static synchronized BannerManager getInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }

    public void showBanner(Activity activity, int gravity) {
        showBanner(activity, gravity, 1f);
    }

    /** Puts the banner over the activity's content at the gravity (Gravity.TOP or BOTTOM), scaled. */
    public void showBanner(Activity activity, int gravity, float scale) {
        if (activity == null) {
            return;
        }
        AdView view = getBannerView(activity);
        view.setBannerGravity(gravity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        ViewUtils.setScaleX(view, scale);
        ViewUtils.setScaleY(view, scale);
        showing = true;
        showBanner();
    }

    /** Shows the banner again, unless the game removed it or a full-screen ad is showing. */
    public void showBanner() {
        if (adView == null || !showing) {
            return;
        }
        adView.setVisibility(AdMutexHelper.getInstance().checkAdMutex("banner", "") ? View.VISIBLE : View.INVISIBLE);
    }

    /** Hides the banner while a full-screen ad shows; INVISIBLE also stops its refresh. */
    public void hideBanner() {
        if (adView != null) {
            adView.setVisibility(View.INVISIBLE);
        }
    }

    public void removeBanner() {
        showing = false;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    /** The banner view, taken off wherever it was shown. */
    public AdView getBannerView(Context context) {
        if (adView == null) {
            adView = new AdView(context);
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

}
