/*
 * Keeps one process-wide manager that puts native ads and banners on screen and tracks the native
 * ad currently shown. onCreate gives each activity a transparent full-size overlay keyed by its
 * hashCode, onDestroy removes it, and showNative(Activity, ...) adds the native view to that
 * overlay, so onCreate must run for an activity first. showNative(ViewGroup, ...) instead fills a
 * caller's container. Each new fetch detaches the previous native through the shared
 * nativeAdAdapter field, which hideNative, showNative() and removeNative then act on.
 */
package com.gallatia.mania.blast.puzzle.free.nads.manager;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.ads.common.AdSize;
import com.gallatia.mania.blast.puzzle.free.ads.common.Constant;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.NativeAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.vungle.VungleNative;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCtrlManager;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdMutexHelper;
import com.gallatia.mania.blast.puzzle.free.nads.view.AdView;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.fineboost.utils.ViewUtils;
import com.vungle.warren.VungleNativeAd;

public final class NativeManager {

    /**
     * Overlay per activity, keyed by Activity.hashCode(); an entry exists only between onCreate
     * and onDestroy for that activity.
     */
    private SparseArray<RelativeLayout> layouts;

    /**
     * Adapter of the native ad last fetched; replaced on each fetch and set to null by
     * detachNativeView.
     */
    private NativeAdAdapter nativeAdAdapter;

    private static final class SingletonHolder {
        private static final NativeManager instance = new NativeManager();
    }

    public static NativeManager getInstance() {
        return SingletonHolder.instance;
    }

    private NativeManager() {
        layouts = new SparseArray<>(2);
    }

    /**
     * Builds the overlay only on the first call for an activity, so later calls do nothing. It
     * goes into the content view when Constant.transparentNavBar is set, otherwise straight into
     * the window's decor view.
     */
    public void onCreate(Activity activity) {
        int activityHashCode = activity.hashCode();

        if (layouts.indexOfKey(activityHashCode) < 0) {
            RelativeLayout layout = new RelativeLayout(activity.getApplicationContext());
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (Constant.transparentNavBar) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout, params);
            } else {
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                rootView.addView(layout, params);
            }
            layouts.put(activityHashCode, layout);
        }
    }

    /**
     * Empties and detaches the overlay and forgets its key, so the map stops holding the layout;
     * activities never passed to onCreate are ignored.
     */
    public void onDestroy(Activity activity) {
        int activityHashCode = activity.hashCode();

        if (layouts.indexOfKey(activityHashCode) > -1) {
            RelativeLayout layout = layouts.get(activityHashCode);
            layout.removeAllViews();
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            layouts.remove(activityHashCode);
        }
    }

    /**
     * The work is posted to the group so that its width and height are read after layout. A null
     * group does nothing, and any type other than 1 or 2 leaves the group unchanged.
     */
    public void showNative(final ViewGroup group, final int type, final String page) {
        if (group == null) {
            return;
        }
        group.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int width = group.getWidth();
                    int height = group.getHeight();
                    // 1: native ad, 2: banner
                    if (type == 1) {
                        // This also detaches any native shown before and makes this adapter the
                        // shared current one.
                        NativeAdAdapter adAdapter = NativeManager.getInstance().getNativeAdapter(page);
                        if (adAdapter == null) {
                            return;
                        }
                        View nativeView = adAdapter.getNativeView();
                        if (nativeView != null && nativeView.getParent() != null) {
                            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                        }
                        adAdapter.bindView(page);
                        if (nativeView != null) {
                            // Fits the view into the group's size; reSize also requests a new
                            // native for the cache.
                            NativeManager.getInstance().reSize(nativeView, width, height);
                            FrameLayout frameLayout = new FrameLayout(AppStart.mApp);
                            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                            frameLayout.addView(nativeView);
                            group.removeAllViews();
                            group.addView(frameLayout);
                            // The page is stamped on the ad data before mutexHide receives it.
                            adAdapter.getAdData().page = page;
                            AdManager.getInstance().mutexHide(adAdapter.getAdData());
                        }
                    } else if (type == 2) {
                        AdView adView = BannerManager.getInstance().getBannerView(AppStart.mApp);
                        if (adView != null) {
                            FrameLayout frameLayout = new FrameLayout(AppStart.mApp);
                            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                            frameLayout.addView(adView);
                            adView.reSize(width, height);
                            group.removeAllViews();
                            group.addView(frameLayout);
                        }
                    }
                } catch (Exception e) {
                    DLog.e(e);
                }
            }
        });
    }

    /**
     * Shows the current native again only while it is still attached to a parent, as after
     * hideNative; Vungle ads are also marked visible.
     */
    public void showNative() {
        if (nativeAdAdapter != null && nativeAdAdapter.getNativeView() != null && nativeAdAdapter.getNativeView().getParent() != null) {
            nativeAdAdapter.getNativeView().setVisibility(View.VISIBLE);
            if (nativeAdAdapter instanceof VungleNative) {
                VungleNativeAd vungleNativeAd = ((VungleNative) nativeAdAdapter).vungleNativeAd;
                if (vungleNativeAd != null) {
                    vungleNativeAd.setAdVisibility(true);
                }
            }
        }
    }


    public void showNative(Activity activity, int width, int height, int x, int y, String page) {
        // Returns without fetching unless onCreate has already registered this activity's overlay.
        if (activity == null || layouts.indexOfKey(activity.hashCode()) < 0)
            return;

        // With no adapter available nothing changes, and the native shown before stays on screen.
        AdAdapter adAdapter = AdCtrlManager.getInstance().getAdAdapter("native", page);
        if (adAdapter != null) {
            // clear old view
            detachNativeView();

            // add new view
            nativeAdAdapter = (NativeAdAdapter) adAdapter;
            nativeAdAdapter.getAdData().page = page;

            if (DLog.isDebug()) {
                DLog.d("NativeManager", "showNative", adAdapter.getAdData().name, adAdapter.getAdData().type, adAdapter.getAdData().page, "will show");
            }

            // 显示之前判断是否有缓存 没有缓存 返回
            View nativeView = nativeAdAdapter.getNativeView();
            // The old native is already detached here, so a missing cached view leaves nothing
            // shown while nativeAdAdapter points at the new adapter.
            if (nativeView == null)
                return;

            onCreate(activity);
            RelativeLayout layout = layouts.get(activity.hashCode());
            if (layout == null)
                return;
            layout.addView(nativeView);

            try {
                // A failing show is only logged; the mutex check and the hiding of other ads still
                // run.
                nativeAdAdapter.show(width, height, x, y, page);
            } catch (Exception e) {
                DLog.e(e);
            }

            if (!AdMutexHelper.getInstance().checkAdMutex("native", page)) {
                nativeView.setVisibility(View.GONE);
            } else {
                nativeView.setVisibility(View.VISIBLE);
            }
            // hide the others
            AdManager.getInstance().mutexHide(nativeAdAdapter.getAdData());
        }
    }

    /**
     * On success the previous native is detached first and the new adapter becomes the current
     * one; returns null without touching the current ad when none is available.
     */
    public NativeAdAdapter getNativeAdapter(String page) {
        AdAdapter adAdapter = AdCtrlManager.getInstance().getAdAdapter("native", page);
        if (adAdapter != null) {
            detachNativeView();
            nativeAdAdapter = (NativeAdAdapter) adAdapter;
            return nativeAdAdapter;
        }
        return null;
    }

    /**
     * Forces the view's params to 320 by 250 times AdSize.density and fits it inside the cover
     * with one uniform scale. With density 2 the view is 640 by 500 (ratio 1.28); a 1080 by 600
     * cover (ratio 1.8) is wider, so scale = 600/500 = 1.2, and shifts of 220 and 50 centre it.
     */
    public void reSize(View view, int covWidth, int covHeight) {
        float nativeWidth = (int) (320 * AdSize.density);
        float nativeHeight = (int) (250 * AdSize.density);
        float nativeRatio;
        float nativeScaleH;
        float coverRatio;
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) nativeWidth;
            layoutParams.height = (int) nativeHeight;
        }
        nativeRatio = nativeWidth * 1.0f / nativeHeight;
        coverRatio = covWidth * 1.0f / covHeight;
        float scale;
        if (nativeRatio < coverRatio) {
            scale = covHeight * 1.0f / nativeHeight;
        } else {
            scale = covWidth * 1.0f / nativeWidth;
        }
        // Scaling uses the default centre pivot, so shifting by half the size difference centres
        // the view in the cover.
        float translateX = -(nativeWidth - covWidth) / 2;
        float translateY = -(nativeHeight - covHeight) / 2;
        ViewUtils.setTranslationX(view, translateX);
        ViewUtils.setTranslationY(view, translateY);
        ViewUtils.setScaleX(view, scale);
        ViewUtils.setScaleY(view, scale);
        ViewUtils.setRotation(view, 0);
        NativeManager.getInstance().cacheNative();
    }

    public void cacheNative() {
        DLog.d("NGAds_NativeManager_cacheNative");
        AdManager.getInstance().cache("native", "native");
    }

    /**
     * Hides the current native without detaching it, so showNative() can bring it back; the view
     * change runs on BaseAgent.currentActivity's UI thread, while the Vungle flag is set at once
     * on the calling thread.
     */
    public void hideNative() {
        try {
            if (nativeAdAdapter != null) {
                final ViewGroup nativeView = (ViewGroup) nativeAdAdapter.getNativeView();
                if (nativeView != null) {
                    BaseAgent.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeView.setVisibility(View.GONE);
                        }
                    });
                }
                if (nativeAdAdapter instanceof VungleNative) {
                    VungleNativeAd vungleNativeAd = ((VungleNative) nativeAdAdapter).vungleNativeAd;
                    if (vungleNativeAd != null) {
                        vungleNativeAd.setAdVisibility(false);
                    }
                }
            }
        } catch (Exception e) {
            DLog.e("hide native failed", e);
        }
    }

    /**
     * The listener hears that the ad closed before its view is detached; any error is only logged.
     */
    public void removeNative() {
        try {
            if (nativeAdAdapter != null)
                nativeAdAdapter.adsListener.onAdClosed(nativeAdAdapter.getAdData());
            detachNativeView();
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    /**
     * Detach Native View
     */
    private void detachNativeView() {
        // Removes the current view from its parent and, for Vungle, ends its display; the field is
        // then nulled in every case.
        if (nativeAdAdapter != null) {
            ViewGroup nativeView = (ViewGroup) nativeAdAdapter.getNativeView();
            if (nativeView != null && nativeView.getParent() != null) {
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            }
            // 如果是vungle销毁回调
            if (nativeAdAdapter instanceof VungleNative) {
                VungleNativeAd vungleNativeAd = ((VungleNative) nativeAdAdapter).vungleNativeAd;
                if (vungleNativeAd != null)
                    vungleNativeAd.finishDisplayingAd();
            }
        }
        nativeAdAdapter = null;
    }

    /**
     * Has Native Ad ?
     * @return true if has
     */
    public boolean hasNative(String page) {
        // Any exception from AdManager is logged and read as no native ad.
        try {
            return AdManager.getInstance().hasNative(page);
        } catch (Exception e) {
            DLog.e("hasNative error", e);
            return false;
        }
    }

}
