/*
 * Wraps one OfferAdapter as a lazily created singleton for the "offer" placement, using the same
 * pattern as the other singleton placements. Building the instance registers a listener and starts
 * a load at once, while a caller attaches its own AdListener later through setAdListener. Events
 * that arrive before a listener is set are dropped by the null checks. A close event destroys the
 * adapter and then notifies the listener. Showing takes either a task type or a task index, both
 * passed unchanged to the adapter, and any exception is logged rather than thrown.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.OfferAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class OfferAd implements Ad {

    private final OfferAdapter offerAdapter;
    AdListener adListener;

    /**
     * Holder idiom: the instance is created once, on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final OfferAd instance = new OfferAd();
    }

    private OfferAd() {
        offerAdapter = new OfferAdapter();
        // The load begins in the constructor, before any listener can be attached, so an early
        // onAdLoaded may reach no one.
        loadAd();
    }

    public static OfferAd getInstance() {
        return SingletonHolder.instance;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;

    }

    @Override
    public void loadAd() {
        offerAdapter.setAdAdapterListener(new AdAdapterListener() {

            @Override
            public void onAdClicked(AdAdapter adAdapter) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(AdAdapter adAdapter) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onAdError(AdAdapter adAdapter, AdError adError) {
                // An error event that has no AdError object is not forwarded.
                if (adListener != null && adError != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdClose(AdAdapter adAdapter) {
                // Teardown happens before onAdClosed, so the adapter is already released when the
                // listener runs.
                destroy();
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }
        });
        // The static application context is used rather than a caller's context.
        offerAdapter.loadOfferAd(AppStart.mApp);
    }


    /**
     * taskType is passed through unchanged. Its meaning is defined by OfferAdapter.
     */
    public boolean hasOffer(int taskType) {
        return OfferAdapter.hasOffer(taskType);

    }

    public void show(int taskType) {
        try {
            if (offerAdapter != null) {
                offerAdapter.show(taskType);
            }
        } catch (Exception e) {
            DLog.e("offer show e", e);
        }
    }


    /**
     * Unlike show, this selects a single task by its index instead of by type; the value is passed
     * to the adapter unchanged.
     */
    public void showTask(int index) {
        try {
            if (offerAdapter != null) {
                offerAdapter.showTask(index);
            }
        } catch (Exception e) {
            DLog.e("offer showTask e", e);
        }
    }


    @Override
    public void destroy() {
        try {
            if (offerAdapter != null) {
                offerAdapter.onDestroy();
            }
        } catch (Exception e) {
            DLog.e("offer destory e", e);
        }
    }


    @Override
    public String getPlacementId() {
        return "offer";
    }


}
