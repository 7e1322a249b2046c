/*
 * Interstitial ad adapter. loadInterstitialAd checks the network, registers an
 * InterstitialReceiver keyed by this instance's random id and reports onAdLoaded at once. show
 * launches AdActivity in interstitial mode for the given page, but only if interstitial data
 * exists at that moment.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.receiver.InterstitialReceiver;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DeviceUtils;

import java.util.UUID;

public class InterstitialAdapter implements AdAdapter {
    private final String uniqueId = UUID.randomUUID().toString();
    private AdAdapterListener listener;
    private Context context;
    private InterstitialReceiver receiver;

    /**
     * Answers only from whether DataAdapter holds interstitial-type data.
     */
    public static boolean hasInterstitial(String page) {
        return DataAdapter.hasAdDataByType("interstitial");
    }

    public void setAdAdapterListener(AdAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * A successful load means only that the receiver is registered; ad data is checked again when
     * show is called.
     */
    public void loadInterstitialAd(Context context) {
        this.context = context;
        if (!DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            if (listener != null) {
                listener.onAdError(this, AdError.NETWORK_ERROR);
            }
            return;
        }
        // Created once per adapter with the listener held at this moment; repeated loads reuse it
        // and register it again.
        if (receiver == null) {
            receiver = new InterstitialReceiver(context, uniqueId, this, this.listener);
        }
        receiver.register();
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /**
     * Needs loadInterstitialAd first for the context; when no interstitial data exists, the call
     * does nothing and no callback fires.
     */
    public void show(String page) {
        if (DataAdapter.hasAdDataByType("interstitial")) {
            Intent intent = new Intent(context, AdActivity.class);
            intent.putExtra(AdActivity.UNIQUE_ID, uniqueId);
            intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.INTERSTITAL);
            intent.putExtra(AdActivity.PAGE, page);
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        // Nulling the receiver lets the next load create and register a fresh one.
        if (receiver != null) {
            receiver.unregister();
            receiver = null;
        }
    }

}
