/*
 * Wraps one MoreAdapter as a lazily created singleton for the "more" placement. Building the
 * instance registers an adapter listener and starts a load at once, so the first getInstance call
 * also begins loading. Adapter events go to adListener only when it is set, and a close event
 * tears the adapter down before the listener hears about it. show and destroy log any exception
 * instead of letting it reach the caller.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.MoreAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class MoreAd implements Ad {

    private final MoreAdapter moreAdapter;
    AdListener adListener;

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * builds the single instance exactly once across threads.
     */
    private static class SingletonHolder {
        private static final MoreAd instance = new MoreAd();
    }

    private MoreAd() {
        moreAdapter = new MoreAdapter();
        // Loading starts in the constructor, so no caller has to call loadAd before the first
        // hasMore or show.
        loadAd();
    }

    public static MoreAd getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void loadAd() {
        moreAdapter.setAdAdapterListener(new AdAdapterListener() {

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
                // An error that arrives without an AdError object is dropped rather than reported
                // as a null message.
                if (adListener != null && adError != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdClose(AdAdapter adAdapter) {
                // Destroying first means the listener's onAdClosed runs against an adapter that
                // has already been released.
                destroy();
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }
        });
        // The static application context is used, so loading does not depend on, or hold, any
        // Activity.
        moreAdapter.loadMoreAd(AppStart.mApp);
    }

    public boolean hasMore() {
        // Both checks must pass, and the "more" key here matches getPlacementId.
        return DataAdapter.hasSelfAd("more", null) && MoreAdapter.hasMore();
    }

    public void show() {
        try {
            if (moreAdapter != null) {
                moreAdapter.show();
            }
        } catch (Exception e) {
            DLog.e("more show e", e);
        }
    }


    @Override
    public void destroy() {
        try {
            if (moreAdapter != null) {
                moreAdapter.onDestroy();
            }
        } catch (Exception e) {
            DLog.e("more destory e", e);
        }
    }

    @Override
    public String getPlacementId() {
        return "more";
    }


}
