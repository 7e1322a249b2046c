/*
 * Serves offer-wall self-promotion screens. hasOffer(taskType) is true only when the unzipped
 * template directory exists and DataAdapter.getOffer returns a non-empty list; exceptions count as
 * false. loadOfferAd reports NETWORK_ERROR when offline and NO_FILL when hasOffer(0) fails.
 * Otherwise it registers an OfferAdReceiver, created once, and reports the load. show and showTask
 * start AdActivity with this adapter's id, as the offer list or as a single task, using the
 * context saved by loadOfferAd.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.receiver.OfferAdReceiver;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class OfferAdapter implements AdAdapter {

    /**
     * Random for each instance; it is passed to the receiver and put into every intent below.
     */
    private final String uniqueId = UUID.randomUUID().toString();

    private AdAdapterListener adListener;

    private OfferAdReceiver receiver = null;

    private Context context;

    public static boolean hasOffer(int taskType) {
        try {
            File f = new File(SelfConstant.upZipTemplatePath);
            if (!f.exists()) {
                return false;
            }

            List<SelfAdData> dataList = DataAdapter.getOffer(taskType);

            return dataList != null && dataList.size() > 0;
        } catch (Exception e) {
            DLog.e("hasOffer error", e);
            return false;
        }
    }

    public void setAdAdapterListener(AdAdapterListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 加载数据
     */
    public void loadOfferAd(Context context) {
        // The context is saved before the checks, so it is kept even when loading ends in an
        // error.
        this.context = context;

        if (!DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            if (adListener != null) {
                adListener.onAdError(this, AdError.NETWORK_ERROR);
            }
            return;
        }

        // Availability is checked for task type 0 only, whatever type show is later called with.
        if (!hasOffer(0)) {
            if (adListener != null) {
                adListener.onAdError(this, AdError.NO_FILL);
            }
            return;
        }

        if (receiver == null) {
            receiver = new OfferAdReceiver(context, uniqueId, this, adListener);
        }

        receiver.register();

        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    /**
     * 展示
     */
    public void show() {
        // Uses task type 0, the same type loadOfferAd checks.
        show(0);
    }

    /**
     * 展示
     */
    public void show(int taskType) {
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(AdActivity.UNIQUE_ID, uniqueId);
        // Uses view type 2, while showTask uses 3. The same "ad_task_type" extra carries a task
        // type here and an offer index there.
        intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.OFFER);
        intent.putExtra(AdActivity.AD_TASK_TYPE, taskType);
        // A context that is not an Activity needs the new-task flag to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 展示任务
     */
    public void showTask(int index) {
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(AdActivity.UNIQUE_ID, uniqueId);
        intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.OFFER_DETAIL);
        intent.putExtra(AdActivity.AD_TASK_TYPE, index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // Unregisters and drops the receiver, so a later loadOfferAd creates a new one.
            receiver.unregister();
            receiver = null;
        }
    }

}
