/*
 * Serves the "more" self-promotion screen. hasMore reports true only when the unzipped template
 * directory exists and DataAdapter returns a non-empty "more" list; any exception counts as false.
 * loadMoreAd stores the context, creates a MoreAdReceiver on first use, registers it and reports
 * the load without consulting hasMore. show then starts AdActivity with this adapter's id, so
 * loadMoreAd must run first or show has no context. onDestroy unregisters the receiver.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.receiver.MoreAdReceiver;
import com.fineboost.utils.DLog;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class MoreAdapter implements AdAdapter {

    /**
     * Random for each instance; the same id is handed to the receiver and put into the intent that
     * show starts.
     */
    private final String uniqueId = UUID.randomUUID().toString();

    private AdAdapterListener adListener;

    private MoreAdReceiver receiver = null;
    private Context context;

    public static boolean hasMore() {
        try {
            File file = new File(SelfConstant.upZipTemplatePath);
            if (!file.exists()) {
                return false;
            }

            List<SelfAdData> selfAdDataList = DataAdapter.getSelfAdData("more");

            return selfAdDataList != null && selfAdDataList.size() > 0;
        } catch (Exception e) {
            DLog.e("hasMore error", e);
            return false;
        }
    }

    public void setAdAdapterListener(AdAdapterListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 加载数据
     */
    public void loadMoreAd(Context context) {
        this.context = context;

        if (receiver == null) {
            // The receiver is built with the listener current at this first load, and the same
            // receiver is reused and registered again on later loads.
            receiver = new MoreAdReceiver(context, uniqueId, this, adListener);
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
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(AdActivity.UNIQUE_ID, uniqueId);
        intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.MORE);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // Dropping the reference means the next loadMoreAd builds a fresh receiver.
            receiver.unregister();
            receiver = null;
        }
    }

}
