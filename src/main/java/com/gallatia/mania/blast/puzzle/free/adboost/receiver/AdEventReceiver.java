/*
 * Narrows the app-wide ad event broadcast down to one screen by comparing its unique_id extra with
 * the id given at construction, then maps the event extra to the listener's show, click or close
 * callback. register and unregister pair up through the registered flag. The static register
 * helper, also used by PackageReceiver, picks the non-exported form on API 33 and later.
 * Subclasses such as ExitReceiver override onEvent to take more events.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;

/**
 * Hears the events (SelfConstant.ACTION_AD_EVENT) of the AdActivity screen that carries its
 * unique_id, and relays show, click and close to its adapter's listener.
 */
public abstract class AdEventReceiver extends BroadcastReceiver {

    private final Context context;
    private final String uniqueId;
    final AdAdapter adapter;
    private final AdAdapterListener listener;
    /**
     * Read and written only in the synchronized methods. Unregistering a receiver that is not
     * registered throws, so the flag keeps unregister a no-op until register has run.
     */
    private boolean registered;

    AdEventReceiver(Context context, String uniqueId, AdAdapter adapter, AdAdapterListener listener) {
        this.context = context;
        this.uniqueId = uniqueId;
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * May be called again: it registers once until unregister.
     */
    public synchronized void register() {
        if (!registered) {
            registered = true;
            register(context, this, new IntentFilter(SelfConstant.ACTION_AD_EVENT));
        }
    }

    public synchronized void unregister() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    /**
     * Registers for this app only (not exported, API 33+).
     */
    static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener drops every event, and a broadcast without a unique_id never matches,
        // because equals(null) is false.
        if (listener != null && uniqueId.equals(intent.getStringExtra(AdActivity.UNIQUE_ID))) {
            onEvent(intent.getStringExtra(SelfConstant.EXTRA_AD_EVENT));
        }
    }

    /**
     * Unknown or null events fall through all three checks and are ignored.
     */
    void onEvent(String event) {
        if (SelfConstant.AD_EVENT_SHOW.equals(event)) {
            listener.onAdShow(adapter);
        } else if (SelfConstant.AD_EVENT_CLICK.equals(event)) {
            listener.onAdClicked(adapter);
        } else if (SelfConstant.AD_EVENT_CLOSE.equals(event)) {
            listener.onAdClose(adapter);
        }
    }
}
