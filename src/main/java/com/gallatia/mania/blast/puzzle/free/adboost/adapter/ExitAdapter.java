/*
 * Exit-page ad adapter. loadExitAd registers an ExitReceiver tied to this instance's random id and
 * reports onAdLoaded at once. show launches AdActivity in interstitial mode on the exit page with
 * that id. A show_ad flag in the intent tells the activity whether exit-page ad data exists, but
 * the activity is opened either way. onDestroy unregisters the receiver.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.receiver.ExitReceiver;

import java.util.UUID;

public class ExitAdapter implements AdAdapter {
    /**
     * A new id for each instance; the same id goes to the receiver and into the launch intent,
     * which pairs the two.
     */
    private final String uniqueId = UUID.randomUUID().toString();
    private ExitAdapterListener listener;
    private Context context;
    private ExitReceiver receiver;

    public void setExitAdapterListener(ExitAdapterListener listener) {
        this.listener = listener;

    }

    public void loadExitAd(Context context) {
        this.context = context;
        // The receiver is created once and keeps the listener set at that moment; later loads only
        // register it again.
        if (receiver == null) {
            receiver = new ExitReceiver(context, uniqueId, this, this.listener);
        }
        receiver.register();
        if (this.listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void show() {
        boolean showAd = DataAdapter.hasSelfAd("interstitial", "exit");
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(AdActivity.UNIQUE_ID, uniqueId);
        intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.INTERSTITAL);
        intent.putExtra(AdActivity.PAGE, "exit");
        intent.putExtra("show_ad", showAd);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Clearing the field lets a later loadExitAd build and register a new receiver.
        if (receiver != null) {
            receiver.unregister();
            receiver = null;
        }
    }
}
