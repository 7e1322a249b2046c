/*
 * Builds one native self-promotion view and hands it to a listener. loadNativeAd stops with
 * NETWORK_ERROR when offline or NO_FILL when no "native" data is cached. Otherwise bindAdView
 * inflates the layout, picks the next native ad and one of its "l" images, fills the title,
 * description, image and button, and posts onAdLoaded. The chosen adData and imageInfo stay in
 * fields, so showAd and handleClick later log events for the same ad and image. Clicks on the
 * whole view and on the button both go to handleClick.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.AdConfig;
import com.gallatia.mania.blast.puzzle.free.adboost.model.ConditionStyle;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfImageInfo;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.ActionUtils;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;
import com.fineboost.utils.ImgLoader;

import java.util.Random;

/**
 * [NativeAdapter:原生服务封装]
 */
public class NativeAdapter implements AdAdapter {
    AdAdapterListener adListener;

    View adView;

    /**
     * Set by bindAdView and null until an ad is bound; while it is null, showAd and handleClick do
     * nothing.
     */
    private SelfAdData adData;
    private SelfImageInfo imageInfo;

    /**
     * 原生服务是否有缓存
     *
     * @return boolean
     */
    public static boolean hasNative() {
        return DataAdapter.hasAdDataByType("native");
    }

    public void setAdAdapterListener(AdAdapterListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 加载原生展示数据
     */
    public void loadNativeAd() {
        // The network check comes first, so an offline device reports NETWORK_ERROR even when
        // native data is cached.
        if (!DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            if (adListener != null) {
                adListener.onAdError(this, AdError.NETWORK_ERROR);
            }
            return;
        }

        if (!hasNative()) {
            if (adListener != null) {
                adListener.onAdError(this, AdError.NO_FILL);
            }
            return;
        }

        bindAdView();
    }

    /**
     * 绑定ADView
     */
    private void bindAdView() {
        // 获取界面
        int layoutId = -1;
        ConditionStyle conditionStyleByName = AdConfig.getInstance().getConditionStyleByName("native");
        if (conditionStyleByName != null) {
            String templateNumber = conditionStyleByName.getTemplateNumber();
            // "n1" and any unmatched template both end up with the same layout, through the -1
            // fallback below.
            switch (templateNumber) {
                case "n1":
                    layoutId = R.layout.bubbleshootermania_native_1;
            }
        }

        if (layoutId == -1) {
            layoutId = R.layout.bubbleshootermania_native_1;
        }

        LayoutInflater inflater = (LayoutInflater) AppStart.mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is unavailable, the method returns without calling the listener.
        if (inflater == null) {
            return;
        }

        adView = inflater.inflate(layoutId, null);
        // Inflating with a null root drops the layout's own root parameters, so full-size
        // parameters are set here.
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adData = DataAdapter.getNextSelfAdData("native");

        boolean hasImage = false;
        if (adData != null) {
            imageInfo = adData.getRandomImageByType("l");
            if (imageInfo != null) {
                hasImage = true;
            }
        }

        // With no ad or no "l" image, the inflated view is discarded and NO_FILL is reported
        // instead of a load.
        if (!hasImage) {
            if (adListener != null) {
                adListener.onAdError(this, AdError.NO_FILL);
            }
            return;
        }

        TextView adTitle = adView.findViewById(R.id.bubbleshootermania_adTitle);
        TextView adDesc = adView.findViewById(R.id.bubbleshootermania_adDesc);
        ImageView adMedia = adView.findViewById(R.id.bubbleshootermania_adMedia);
        TextView adAction = adView.findViewById(R.id.bubbleshootermania_adAction);

        if (adTitle != null) {
            adTitle.setText(adData.title);
        }

        if (adDesc != null) {
            adDesc.setText(adData.sdesc);
        }

        if (adMedia != null && adData != null && imageInfo != null) {
            // res records which image is displayed; showAd and handleClick set it again before
            // logging.
            adData.res = imageInfo.imgurl;
            ImgLoader.getInstance().loadImg(Constant.getUrlResource(Constant.currentDomain, imageInfo.imgurl), adMedia);
        }

        if (adAction != null) {
            // nextInt(2) yields 0 or 1, so each button label is picked about half the time.
            if (new Random().nextInt(2) == 0) {
                adAction.setText(R.string.bubbleshootermania_play_now);
            } else {
                adAction.setText(R.string.bubbleshootermania_start_now);
            }

            adAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    handleClick();
                }
            });

            int adbtnColor = Color.parseColor("#4CBE99");
            try {
                // The config stores the hex digits without '#', e.g. "FF8800" becomes "#FF8800". A
                // value Color.parseColor rejects is logged, and the default colour is kept.
                if (!TextUtils.isEmpty(AdConfig.getInstance().native_btn_color)) {
                    adbtnColor = Color.parseColor("#" + AdConfig.getInstance().native_btn_color);
                }

            } catch (Exception ex) {
                DLog.e(ex);
            }

            adAction.setBackgroundColor(adbtnColor);
        }

        // 监听控件点击
        adView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleClick();
            }
        });

        if (adListener != null) {

            // Delivery happens later on BaseAgent.HANDLER. The view is first detached from any
            // parent, because a view already inside a ViewGroup cannot be added to another.
            BaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup group = (ViewGroup) adView.getParent();
                    if (group != null) {
                        group.removeView(adView);
                    }

                    adListener.onAdLoaded(NativeAdapter.this, adView);
                }
            });

        }
    }

    /**
     * show 事件
     */
    public void showAd() {
        // The show event is logged only after a successful bind and only when
        // SelfConstant.hasDataAgent is set. Any exception is logged and swallowed, so this call
        // does not throw.
        if (adData != null) {
            try {
                DLog.d("adboost", "native", null, "show==>" + adData.pkgname);
                if (SelfConstant.hasDataAgent) {
                    adData.res = imageInfo.imgurl;
                    EventUtils.event("native", null, "show", adData);
                }
            } catch (Exception e) {
                DLog.e(e);
            }

        }
    }

    /**
     * 处理点击事件
     */
    void handleClick() {
        try {
            // The order is: open the ad's action, tell the listener, then log the click. An
            // exception at any step skips the remaining steps and is only logged.
            if (adData != null) {
                DLog.d("adboost", "native", null, "click==>" + adData.pkgname);
                ActionUtils.gotoAction(AppStart.mApp, adData, "native");

                if (adListener != null) {
                    adListener.onAdClicked(this);
                }

                adData.res = imageInfo.imgurl;
                if (SelfConstant.hasDataAgent) {
                    EventUtils.event("native", null, "click", adData);
                }
            }

        } catch (Exception e) {
            DLog.e("adClick e", e);
        }
    }

    /**
     * Nothing to release here, because this adapter registers no receiver.
     */
    @Override
    public void onDestroy() {

    }

}
