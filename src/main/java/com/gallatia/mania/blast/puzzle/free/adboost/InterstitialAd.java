/*
 * A singleton that wraps InterstitialAdapter. The first getInstance call creates it and starts a
 * load with the application context. The adapter's click, load, error, show and close callbacks go
 * to the AdListener set at that time. show passes a placement id to the adapter, and a close first
 * releases the adapter through destroy and then notifies the listener.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.InterstitialAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.AdListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class InterstitialAd implements Ad {

    AdListener adListener;

    private final InterstitialAdapter interstitialAdapter = new InterstitialAdapter();

    private InterstitialAd() {
        // Loading begins in the constructor, before setAdListener can run, so events that arrive
        // before a listener is set are dropped.
        loadAd();
    }

    private static class SingletonHolder {
        private static final InterstitialAd instance = new InterstitialAd();
    }

    public static InterstitialAd getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * A static check that goes straight to the adapter without creating the singleton.
     */
    public static boolean hasInterstitial(String placementId) {
        return InterstitialAdapter.hasInterstitial(placementId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getPlacementId() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public void loadAd() {
        interstitialAdapter.setAdAdapterListener(new AdAdapterListener() {
            @Override
            public void onAdClicked(AdAdapter adapter) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded(AdAdapter adapter) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(AdAdapter adapter, AdError adError) {
                if (adListener != null && adError != null) {
                    adListener.onAdError(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdShow(AdAdapter adapter) {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onAdClose(AdAdapter adapter) {
                // Destroying first means the listener's onAdClosed runs with the adapter already
                // released.
                destroy();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        interstitialAdapter.loadInterstitialAd(AppStart.mApp);
    }

    public void show(String placementId) {
        // Failures inside the adapter are logged rather than thrown.
        try {
            if (interstitialAdapter != null) {
                interstitialAdapter.show(placementId);
            }
        } catch (Exception e) {
            DLog.e("Interstitial show e", e);
        }
    }

    @Override
    public void destroy() {
        // Errors from the adapter's cleanup are logged, so a close still goes on to notify the
        // listener.
        try{
            if (interstitialAdapter != null) {
                interstitialAdapter.onDestroy();
            }
        }catch (Exception e){
            DLog.e("interstitial destory e",e);
        }
    }
}
