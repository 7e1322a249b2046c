package com.gallatia.mania.blast.puzzle.free.adboost.receiver;

import android.content.Context;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;

/**
 * Relays the events of the offer wall screen to its adapter's listener.
 */
public class OfferAdReceiver extends AdEventReceiver {

    public OfferAdReceiver(Context context, String uniqueId, AdAdapter adapter, AdAdapterListener listener) {
        super(context, uniqueId, adapter, listener);
    }
}
