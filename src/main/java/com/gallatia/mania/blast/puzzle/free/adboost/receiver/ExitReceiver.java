/*
 * Extends the relay with the exit screen's own events: exit and no go to the ExitAdapterListener,
 * and anything else falls back to the base show, click and close handling.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.receiver;

import android.content.Context;

import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.ExitAdapterListener;

/**
 * Relays the events of the exit screen to its adapter's listener, exit and no included.
 */
public class ExitReceiver extends AdEventReceiver {

    /**
     * Kept here with its narrower type because the base class's listener field is private and
     * typed only as AdAdapterListener.
     */
    private final ExitAdapterListener listener;

    public ExitReceiver(Context context, String uniqueId, AdAdapter adapter, ExitAdapterListener listener) {
        super(context, uniqueId, adapter, listener);
        this.listener = listener;
    }

    @Override
    void onEvent(String event) {
        if (SelfConstant.AD_EVENT_EXIT.equals(event)) {
            listener.onExitClicked(adapter);
        } else if (SelfConstant.AD_EVENT_NO.equals(event)) {
            listener.onNoClicked(adapter);
        } else {
            super.onEvent(event);
        }
    }
}
