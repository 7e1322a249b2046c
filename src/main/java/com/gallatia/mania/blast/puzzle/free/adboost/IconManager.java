/*
 * A singleton that keeps one transparent, window-filling overlay per activity and places a single
 * shared IconAdView in it. Activities call onCreate to add their overlay and onDestroy to remove
 * it; both key the overlay by the activity's hashCode. showIcon reloads the shared icon, attaches
 * it to the calling activity's overlay and positions it. Icon clicks reach the most recent
 * IconClickListener, and hideIcon only detaches the icon so it can be reused.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.IconClickListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public final class IconManager {
    /**
     * One overlay per activity, keyed by Activity.hashCode(); an entry stays in the map until
     * onDestroy removes it.
     */
    private final SparseArray<RelativeLayout> iconLayoutMap = new SparseArray<>();
    private IconAdView adIcon;
    IconClickListener iconClickListener;

    private IconManager() {
    }

    private static class SingletonHolder {
        private static final IconManager instance = new IconManager();
    }

    public static IconManager getInstance() {
        return SingletonHolder.instance;
    }

    public void onCreate(Activity activity) {
        int key = activity.hashCode();
        // Repeat calls for the same activity are ignored, so only one overlay is added.
        if (iconLayoutMap.indexOfKey(key) < 0) {
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            // Bottom gravity makes IconAdView.showAd's y offsets count from the bottom edge.
            relativeLayout.setGravity(Gravity.BOTTOM);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Adding to the decor view lays the overlay over the whole window content.
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            rootView.addView(relativeLayout, params);
            iconLayoutMap.put(key, relativeLayout);
        }
    }

    public void onDestroy(Activity activity) {
        int key = activity.hashCode();
        // Unknown activities are ignored. For a known one, the children are cleared, the overlay
        // is detached from the decor view and its entry is dropped.
        if (iconLayoutMap.indexOfKey(key) > -1) {
            RelativeLayout relativeLayout = iconLayoutMap.get(key);
            relativeLayout.removeAllViews();
            if (relativeLayout.getParent() != null) {
                ViewGroup rootView = (ViewGroup) relativeLayout.getParent();
                rootView.removeView(relativeLayout);
            }
            iconLayoutMap.remove(key);
        }
    }

    public void showIcon(Activity activity, int width, int height, int x, int y, IconClickListener iconClickListener) {
        try {
            DLog.d(AdType.ADBOOST, AdType.ICON, null, "showIcon");
            // The listener is stored before the null check, so a call with a null activity still
            // replaces it.
            this.iconClickListener = iconClickListener;
            if (activity == null) {
                return;
            }
            if (adIcon == null) {
                // Built once with the application context and reused for every activity.
                adIcon = new IconAdView(AppStart.mApp);
                adIcon.setAdListener(createListener());
            }
            adIcon.loadAd();
            // onCreate must already have run for this activity. Otherwise the lookup gives null
            // and the add throws, which the catch below logs.
            RelativeLayout relativeLayout = iconLayoutMap.get(activity.hashCode());
            View view = adIcon;
            // An icon already attached elsewhere stays there; hideIcon detaches it so a later call
            // can attach it here.
            if (view.getParent() == null) {
                relativeLayout.addView(view);
            }
            adIcon.showAd(width, height, x, y);
        } catch (Exception e) {
            DLog.e("showIcon e", e);
        }
    }

    private AdListener createListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdError(String adError) {

            }

            @Override
            public void onAdClicked() {
                if (iconClickListener != null) {
                    iconClickListener.onIconClick();
                }
            }
        };
    }

    public void hideIcon() {
        // The icon instance and its listener are kept; detaching the icon from its window also
        // stops its refresh timer.
        clearIcon();
    }

    private void clearIcon() {
        if (adIcon != null) {
            if (adIcon.getParent() != null) {
                ViewGroup rootView = (ViewGroup) adIcon.getParent();
                if (rootView != null) {
                    rootView.removeView(adIcon);
                }
            }
        }
    }

    public boolean hasIcon() {
        boolean hasIcon = false;
        try {
            hasIcon = IconAdView.hasIcon();
        } catch (Exception e) {
            DLog.e("hasIcon error", e);
        }
        return hasIcon;
    }

}
