/*
 * Builds a self-promoted ad view from locally held ad data and hands it to an AdAdapterListener,
 * as either a medium-rectangle native layout or a banner layout. Callers set the size and
 * listener, then call loadBannerAd. That picks the layout from the configured template, fills in
 * title, description, image and a randomly worded action button, and posts the finished view to
 * BaseAgent.HANDLER for delivery. Taps on the view or the button go through ClickForwarder to
 * handleClick, which runs the ad's action, notifies the listener and records a click event. showAd
 * only logs and records a show event for the current data.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.AdSize;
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
import com.fineboost.utils.ImgLoader;

import java.util.Random;

public class BannerAdapter implements AdAdapter {
    /**
     * Package-private so the nested DeliverTask can read the listener and the built view when it
     * runs.
     */
    AdAdapterListener listener;
    View adView;
    /**
     * Stored by loadBannerAd, and handleClick later passes it to ActionUtils, so a click only
     * works after a load.
     */
    private Context context;
    /**
     * Only MEDIUM_RECTANGLE selects the native layout; any other value takes the banner path,
     * which also uses this size to work out the icon height.
     */
    private AdSize adSize;
    /**
     * The ad currently shown, replaced on each load; showAd and handleClick do nothing while it is
     * null.
     */
    private SelfAdData adData;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdAdapterListener(AdAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The context must be stored before loadAdView, because the banner path inflates with it and
     * handleClick uses it later.
     */
    public void loadBannerAd(Context context) {
        this.context = context;
        loadAdView();
    }

    /**
     * The result reaches the caller only through the listener: a no-fill calls onAdError with
     * NO_FILL and returns at once, while success posts a DeliverTask, so onAdLoaded arrives on a
     * later handler turn rather than inside this call.
     */
    private void loadAdView() {
        String templateNumber;
        if (adSize == AdSize.MEDIUM_RECTANGLE) {
            ConditionStyle conditionStyle = AdConfig.getInstance().getConditionStyleByName("native");
            int resLayout = -1;
            if (conditionStyle != null) {
                templateNumber = conditionStyle.getTemplateNumber();
                // Only template n1 is recognised; any other template number leaves resLayout at
                // -1, so the default native layout below is used.
                switch (templateNumber) {
                    case "n1":
                        resLayout = R.layout.bubbleshootermania_native_1;
                        break;
                    default:
                        break;
                }
            } else {
                resLayout = -1;
            }
            if (resLayout == -1) {
                resLayout = R.layout.bubbleshootermania_native_1;
            }
            // Inflates from the application object rather than the stored context, with no parent,
            // so the listener can attach the view anywhere.
            LayoutInflater inflater = (LayoutInflater) AppStart.mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) return;
            adView = inflater.inflate(resLayout, null);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The native form needs an image of type l, so data without one is treated the same as
            // no data at all.
            adData = DataAdapter.getNextSelfAdData("native");
            boolean hasImage = false;
            SelfImageInfo selfImageInfo = null;
            if (adData != null) {
                selfImageInfo = adData.getRandomImageByType("l");
                if (selfImageInfo != null) {
                    hasImage = true;
                }
            }
            if (!hasImage) {
                if (listener != null) {
                    listener.onAdError(this, AdError.NO_FILL);
                }
                return;
            }
            TextView adTitle = adView.findViewById(R.id.bubbleshootermania_adTitle);
            TextView adDesc = adView.findViewById(R.id.bubbleshootermania_adDesc);
            ImageView adMedia = adView.findViewById(R.id.bubbleshootermania_adMedia);
            TextView action = adView.findViewById(R.id.bubbleshootermania_adAction);
            if (adTitle != null) {
                adTitle.setText(adData.title);
            }
            if (adDesc != null) {
                adDesc.setText(adData.sdesc);
            }
            if (adMedia != null) {
                if (adData != null) {
                    // The chosen image url is stored in res on the ad data, and that same object
                    // is what showAd and handleClick later pass on.
                    adData.res = selfImageInfo.imgurl;
                    ImgLoader.getInstance().loadImg(Constant.getUrlResource(Constant.currentDomain, selfImageInfo.imgurl), adMedia);
                }
            }
            if (action != null) {
                // nextInt(2) returns 0 or 1, so each of the two button wordings is picked with
                // about even odds on every load.
                if (new Random().nextInt(2) == 0) {
                    action.setText(R.string.bubbleshootermania_play_now);
                } else {
                    action.setText(R.string.bubbleshootermania_start_now);
                }
                action.setOnClickListener(new ClickForwarder(this));
            }
            // The button and the whole view forward to the same handleClick, so a tap on either
            // counts as one click.
            adView.setOnClickListener(new ClickForwarder(this));

        } else {
            // The banner path fetches data before inflating, so a no-fill exits without building
            // any view.
            adData = DataAdapter.getNextSelfAdData("banner");
            if (adData == null) {
                if (this.listener != null) {
                    this.listener.onAdError(this, AdError.NO_FILL);
                }
                return;
            }
            int resId;
            ConditionStyle conditionStyle = AdConfig.getInstance().getConditionStyleByName("banner");
            if (conditionStyle != null) {
                templateNumber = conditionStyle.getTemplateNumber();
                // As in the native path, only b1 is recognised and every other value falls back to
                // banner_1.
                switch (templateNumber) {
                    case "b1":
                        resId = R.layout.bubbleshootermania_banner_1;
                        break;
                    default:
                        resId = -1;
                        break;
                }
            } else {
                resId = -1;
            }
            if (resId == -1) {
                resId = R.layout.bubbleshootermania_banner_1;
            }
            this.adView = View.inflate(context, resId, null);
            // Failures while filling the views are logged and swallowed, and delivery below still
            // runs with whatever parts were filled in.
            try {
                ImageView adIcon = adView.findViewById(R.id.bubbleshootermania_adIcon);
                TextView adTitle = adView.findViewById(R.id.bubbleshootermania_adTitle);
                TextView adDesc = adView.findViewById(R.id.bubbleshootermania_adDesc);
                TextView adAction = adView.findViewById(R.id.bubbleshootermania_adAction);
                if (adIcon != null) {
                    // The icon reference is stored in res, so the show and click events carry the
                    // creative that was shown.
                    adData.res = adData.icon;
                    ImgLoader.getInstance().loadImg(adData.iconurl, adIcon);
                    // The cast assumes the icon sits in a LinearLayout; any other parent type
                    // throws ClassCastException, which the catch below logs.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adIcon.getLayoutParams();
                    if (layoutParams != null) {
                        // the icon takes 80% of the banner height, the other 20% is split into margins
                        int size = adSize.getHeightInPixels(context);
                        // For a height of 50 px, padding is 10, so the icon becomes 40 by 40 with
                        // margins of 5; an odd padding such as 11 gives margins of 5 and loses one
                        // pixel.
                        int padding = (int) (size * 0.2);
                        layoutParams.height = layoutParams.width = size - padding;
                        int margin = padding / 2;
                        layoutParams.setMargins(margin, margin, margin, margin);
                    }
                }
                if (adTitle != null) {
                    adTitle.setText(adData.title);
                }
                if (adDesc != null) {
                    adDesc.setText(adData.sdesc);
                }
                if (adAction != null) {
                    if (new Random().nextInt(2) == 0) {
                        adAction.setText(R.string.bubbleshootermania_play_now);
                    } else {
                        adAction.setText(R.string.bubbleshootermania_start_now);
                    }
                    adAction.setOnClickListener(new ClickForwarder(this));
                }
                adView.setOnClickListener(new ClickForwarder(this));
            } catch (Exception e) {
                DLog.e("loadad e ", e);
            }
        }
        // Reached only when a view was built, because both no-fill cases return early; the task is
        // posted rather than run here.
        if (this.listener != null) {
            BaseAgent.HANDLER.post(new DeliverTask(this));
        }
    }

    /**
     * Does not touch the view: it logs the package name and, when a data agent is present, records
     * a show event, logging any exception instead of throwing it.
     */
    public void showAd() {
        if (adData != null) {
            try {
                DLog.d("adboost", "banner", null, "show==>" + adData.pkgname);
                if (SelfConstant.hasDataAgent) {
                    EventUtils.event("banner", null, "show", adData);
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }
    }

    /**
     * The order is the ad's action, then the listener, then the click event; before a successful
     * load adData is null and nothing happens.
     */
    final void handleClick() {
        if (adData != null) {
            DLog.d("adboost", "banner", null, "click==>" + adData.pkgname);
            ActionUtils.gotoAction(context, adData, "banner");
            if (listener != null) {
                listener.onAdClicked(this);
            }
            if (SelfConstant.hasDataAgent) {
                EventUtils.event("banner", null, "click", adData);
            }
        }
    }

    /**
     * Holds no receiver or other registration, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Forwards a tap on the action button or on the whole view, native or banner, to handleClick.
     */
    static class ClickForwarder implements View.OnClickListener {
        final BannerAdapter adapter;

        ClickForwarder(BannerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            adapter.handleClick();
        }
    }

    /**
     * Run from BaseAgent.HANDLER after a load. It first removes the view from any previous parent,
     * because Android will not add a view that already has one to another container. It then
     * passes the view to onAdLoaded.
     */
    static class DeliverTask implements Runnable {
        final BannerAdapter adapter;

        DeliverTask(BannerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            ViewGroup parent = (ViewGroup) adapter.adView.getParent();
            if (parent != null) {
                parent.removeView(adapter.adView);
            }
            adapter.listener.onAdLoaded(adapter, adapter.adView);
        }
    }
}
