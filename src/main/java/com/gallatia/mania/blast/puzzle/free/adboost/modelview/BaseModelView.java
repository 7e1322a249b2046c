package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfImageInfo;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.ActionUtils;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.ImgLoader;

import java.util.List;

/**
 * One screen hosted by AdActivity, which forwards its lifecycle here. The screen builds its own
 * views and tells the adapter that started it what happens (show, click, close, exit, no) by a
 * broadcast carrying the intent's unique_id, which only that adapter's receiver accepts.
 */
public abstract class BaseModelView {

    protected Activity activity;
    protected String uniqueId;

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.uniqueId = activity.getIntent().getStringExtra(AdActivity.UNIQUE_ID);
    }

    public void onResume() {
    }

    /**
     * The screen is gone, however it was closed, so its receiver hears close here.
     */
    public void onDestroy() {
        sendEvent(SelfConstant.AD_EVENT_CLOSE);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * True lets AdActivity finish.
     */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * A screen started without a unique_id (the icon card) has no receiver to tell.
     */
    protected void sendEvent(String event) {
        if (uniqueId == null) {
            return;
        }
        activity.sendBroadcast(new Intent(SelfConstant.ACTION_AD_EVENT)
                .setPackage(activity.getPackageName())
                .putExtra(AdActivity.UNIQUE_ID, uniqueId)
                .putExtra(SelfConstant.EXTRA_AD_EVENT, event));
    }

    /**
     * Reports an ad's show or click to the data agent. The icon card's show and click were already
     * reported by IconAdapter, so a screen without a unique_id reports nothing.
     */
    protected void report(String adType, String page, String action, SelfAdData data) {
        if (uniqueId != null && SelfConstant.hasDataAgent) {
            EventUtils.event(adType, page, action, data);
        }
    }

    /**
     * Runs the ad's action, then tells the receiver and the data agent.
     */
    protected void clickAd(SelfAdData data, String adType, String page) {
        ActionUtils.gotoAction(activity, data, adType);
        sendEvent(SelfConstant.AD_EVENT_CLICK);
        report(adType, page, "click", data);
    }

    /**
     * Fills an ad card (R.layout.bubbleshootermania_ad_card): title, description, icon, and the
     * large image when the ad has one, which res then names. The card and its button run onClick.
     */
    protected void bindAd(View card, SelfAdData data, View.OnClickListener onClick) {
        ((TextView) card.findViewById(R.id.bubbleshootermania_adTitle)).setText(data.title);
        ((TextView) card.findViewById(R.id.bubbleshootermania_adDesc)).setText(data.sdesc);
        ImgLoader.getInstance().loadImg(data.iconurl, card.findViewById(R.id.bubbleshootermania_adIcon));
        data.res = data.icon;
        SelfImageInfo image = data.getRandomImageByType("l");
        if (image != null) {
            ImageView media = card.findViewById(R.id.bubbleshootermania_adMedia);
            media.setVisibility(View.VISIBLE);
            data.res = image.imgurl;
            ImgLoader.getInstance().loadImg(Constant.getUrlResource(Constant.currentDomain, image.imgurl), media);
        }
        card.setOnClickListener(onClick);
        card.findViewById(R.id.bubbleshootermania_adAction).setOnClickListener(onClick);
    }

    /**
     * Fills an offer's card: its reward too, unless SelfConstant.showCoins is off. A click takes
     * the task (DataAdapter.clickTask opens it and records the click that its reward needs); code
     * is the task type code of the screen.
     */
    protected void bindOffer(View card, final SelfAdData data, final int code) {
        bindAd(card, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataAdapter.clickTask(data.id, code);
                sendEvent(SelfConstant.AD_EVENT_CLICK);
            }
        });
        if (SelfConstant.showCoins) {
            TextView coins = card.findViewById(R.id.bubbleshootermania_adCoins);
            coins.setVisibility(View.VISIBLE);
            coins.setText(activity.getString(R.string.bubbleshootermania_coins,
                    String.valueOf((int) (data.coins * SelfConstant.exchange)), SelfConstant.currencyUnit));
        }
    }

    /**
     * Shows the list screen: the title, one card a row (each from row(...)), and Close.
     */
    protected void showList(int titleId, List<SelfAdData> list) {
        activity.setContentView(R.layout.bubbleshootermania_list);
        ((TextView) activity.findViewById(R.id.bubbleshootermania_listTitle)).setText(titleId);
        ViewGroup items = activity.findViewById(R.id.bubbleshootermania_listItems);
        for (SelfAdData data : list) {
            View card = LayoutInflater.from(activity).inflate(R.layout.bubbleshootermania_ad_card, items, false);
            row(card, data);
            items.addView(card);
        }
        closeOnClick(R.id.bubbleshootermania_adClose);
        sendEvent(SelfConstant.AD_EVENT_SHOW);
    }

    /**
     * Binds one row of showList.
     */
    protected void row(View card, SelfAdData data) {
    }

    protected void closeOnClick(int viewId) {
        activity.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
