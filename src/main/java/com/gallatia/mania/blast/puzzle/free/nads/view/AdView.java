/*
 * Hosts the banner ad at the bottom of its layout and refreshes it on a timer. Attaching, or
 * becoming visible, creates a Handler and runs refreshTask at once. Each checkBanner run schedules
 * the next one: after 5 seconds while no adapter is ready, and after refreshInterval (60 seconds)
 * otherwise. Detaching or going invisible removes the task and drops the handler, which stops the
 * loop. A new banner view is swapped in on BaseAgent.HANDLER and sized by applyLayoutParams, and
 * the next banner is requested through AdManager.
 */
package com.gallatia.mania.blast.puzzle.free.nads.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gallatia.mania.blast.puzzle.free.ads.common.AdSize;
import com.gallatia.mania.blast.puzzle.free.ads.common.AdType;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCacheManager;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCtrlManager;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.fineboost.utils.ViewUtils;

import java.util.ArrayList;

public class AdView extends RelativeLayout {
    BannerAdAdapter bannerAdapter;
    private Handler handler;
    private int refreshInterval = 60 * 1000;
    private int bannerHeight;
    /**
     * Zero means the height has not yet been fetched from AdManager; applyLayoutParams fills it on
     * demand and asks again while the answer is still zero.
     */
    private int admobBannerHeight = 0;

    // 定时器
    private Runnable refreshTask = new Runnable() {
        public void run() {
            checkBanner();
        }
    };

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // With a nonzero banner_style the view measures itself unconstrained and takes its own
        // content height.
        if (AdConfigService.banner_style != 0) {
            int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            measure(unspecifiedSpec, unspecifiedSpec);
            bannerHeight = getMeasuredHeight();
        }

        // Falls back to 50 dp, for example 100 px at density 2.
        if (bannerHeight <= 0) bannerHeight = (int) (50 * AdSize.density);
    }

    // 开启定时器，定时检查广告
    public void checkBanner() {
        // With no ready adapter the old view is cleared, loadAds may request a banner, and the
        // check repeats after 5 seconds instead of 60.
        if (!hasBanner()) {
            removeAllViews();
            loadAds();
            handler.postDelayed(refreshTask, 5 * 1000);
            return;
        }

        try {
            bannerAdapter = (BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter("banner", "");
            if (bannerAdapter != null && bannerAdapter.isReady()) {
                View readyView = bannerAdapter.getBannerView();
                // 广告视图为空时只缓存下一个广告
                if (readyView == null) {
                    if (DLog.isDebug()) DLog.d("NGAds_banner view is null");
                    cacheNextBanner();
                    handler.postDelayed(refreshTask, refreshInterval);
                    return;
                }
                // 新adView才重新添加
                if (getChildCount() == 0 || this.getChildAt(0) != readyView) {

                    // Held in a field for the posted Runnable, which adds the view and sets its
                    // layout params before calling show.
                    bannerView = readyView;
                    BaseAgent.HANDLER.post(new Runnable() {
                        public void run() {
                            removeAllViews();
                            try {
                                addView(bannerView);
                                applyLayoutParams(bannerView);
                                bannerAdapter.show();
                            } catch (Exception e) {
                                DLog.e(e);
                            }
                        }
                    });
                }

                // Reported on every check while the adapter is ready, including checks that kept
                // the same view.
                bannerAdapter.adsListener.onAdShow(bannerAdapter.getAdData());
            }

            // 缓存下一个广告
            if (DLog.isDebug()) DLog.d("NGAds_checkBanner1_start cache ad");
            // Also reached when the adapter is missing or not ready, so a cache request is made on
            // every pass.
            cacheNextBanner();
        } catch (Exception e) {
            DLog.e("AdView loadNextAd e", e);
        }
        handler.postDelayed(refreshTask, refreshInterval); //广告刷新间隔
    }

    View bannerView;

    /**
     * Width always matches the parent, and height in pixels is a dp value times AdSize.density.
     * Style 0 uses admobBannerHeight. Other styles use 90 dp for the 728 unit, 60 dp for the 468
     * unit and admobBannerHeight for anything else; for example, the 728 unit at density 3 gives
     * 270 px.
     */
    final void applyLayoutParams(View ad) {
        RelativeLayout.LayoutParams layoutParams;
        if (admobBannerHeight == 0) {
            admobBannerHeight = AdManager.getInstance().getAdmobBannerHeight();
        }
        if (DLog.isDebug()) {
            DLog.d(bannerAdapter.getAdData().name + "get banner view height:" + admobBannerHeight);
        }
        if (AdConfigService.banner_style == 0) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (admobBannerHeight * AdSize.density));
        } else {
            switch (AdSize.adSize) {
                case ADSIZE_UNIT_728:
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (90 * AdSize.density));
                    break;
                case ADSIZE_UNIT_468:
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * AdSize.density));
                    break;
                default:
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (admobBannerHeight * AdSize.density));
                    break;
            }
        }
        ad.setLayoutParams(layoutParams);
    }

    // 加载广告
    private void loadAds() {
        ArrayList<AdsData> bannerAds = AdConfigService.getInstance().allAdDatas.get(AdType.TYPE_BANNER_HASH);
        //未展示过的广告
        ArrayList<AdBase> notShowList = new ArrayList<>(4);
        //可展示的广告
        ArrayList<AdBase> canShowList = new ArrayList<>(4);
        //可缓存的广告
        ArrayList<AdBase> adLoadList = new ArrayList<>(4);

        // chooseAds fills the three lists from bannerAds, and only notShowList is consulted here.
        AdCacheManager.getInstance().chooseAds("banner", bannerAds, notShowList, canShowList, adLoadList);

        // A request is made only when banners are configured and none of them ended up in
        // notShowList.
        if (bannerAds != null && bannerAds.size() > 0 && notShowList.isEmpty()) {
            cacheNextBanner();
        }
    }

    public void cacheNextBanner() {
        AdManager.getInstance().resetFail("banner");
        AdManager.getInstance().cache("banner", "banner");
    }

    public boolean hasBanner() {
        // Stores the adapter it looks up as a side effect, and getBanner later returns that
        // adapter.
        bannerAdapter = (BannerAdAdapter) AdCtrlManager.getInstance().getAdAdapter("banner", "");
        return bannerAdapter != null && bannerAdapter.isReady();
    }

    public AdView(Context context) {
        this(context, null);
    }

    private int bannerGravity;

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setBannerGravity(int gravity) {
        bannerGravity = gravity;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Scales and shifts this view so that its layout size fits showW by showH. The layout params'
     * width and height are used as pixel values, so they must be positive. Example: a 320x50
     * layout fitted to 640x50 gives ratios 6.4 and 12.8, so the scale is 50/50 = 1 and
     * translationX is 160.
     */
    public void reSize(int showW, int showH) {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        int height = lp.height;
        int width = lp.width;


        float viewRatio = width * 1.0f / height;
        float showRatio = showW * 1.0f / showH;
        float scale = 1;
        if (viewRatio < showRatio) {
            scale = showH * 1.0f / height;
        } else {
            scale = showW * 1.0f / width;
        }
        float translationY = -(height - showH) / 2f;
        float translationX = -(width - showW) / 2f;
        ViewUtils.setTranslationX(this, translationX);
        ViewUtils.setTranslationY(this, translationY);
        ViewUtils.setScaleX(this, scale);
        ViewUtils.setScaleY(this, scale);
        ViewUtils.setRotation(this, 0f);

    }

    public BannerAdAdapter getBanner() {
        return bannerAdapter;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRefresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRefresh();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // GONE neither starts nor stops the timer; only VISIBLE and INVISIBLE change it.
        if (visibility == View.VISIBLE) {
            startRefresh();
        } else if (visibility == View.INVISIBLE) {
            stopRefresh();

        }
    }

    private void stopRefresh() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
    }

    /**
     * 启动定时器
     */
    private void startRefresh() {

        // The null check keeps repeated attach or visibility events from starting a second timer
        // loop, and stopRefresh nulls the handler so that a later call can restart the loop.
        if (handler == null) {
            handler = new Handler();
            handler.post(refreshTask);
        }
    }
}
