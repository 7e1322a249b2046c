/*
 * A process-wide singleton that wraps ExitAdapter for the exit ad. The first getInstance call
 * builds the instance, which starts a load with the application context. The adapter's load, exit,
 * no, click and error callbacks go to whichever ExitListener is set when they fire. show asks the
 * adapter to display the ad.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.ExitAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.ExitAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

public class ExitAd implements Ad {

    ExitListener exitListener;
    public boolean hasShowExit;
    private final ExitAdapter exitAdapter = new ExitAdapter();

    /**
     * Loading starts during construction, before a caller can set a listener, so events that
     * arrive while exitListener is null are dropped.
     */
    private ExitAd() {
        loadAd();
    }

    private static class SingletonHolder {
        private static final ExitAd instance = new ExitAd();
    }

    public static ExitAd getInstance() {
        return SingletonHolder.instance;
    }

    public void setAdListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void show() {
        // Exceptions from the adapter are logged, not thrown, so a failed show leaves the caller
        // running.
        try {
            if (exitAdapter != null) {
                exitAdapter.show();
            }
        } catch (Exception e) {
            DLog.e("Interstitial show e", e);
        }
    }

    @Override
    public String getPlacementId() {
        return AdType.INTERSTITIAL;
    }

    @Override
    public void loadAd() {
        exitAdapter.setExitAdapterListener(new ExitAdapterListener() {
            @Override
            public void onAdLoaded(AdAdapter adapter) {
                // Runs the adapter listener's base handling before notifying the app.
                super.onAdLoaded(adapter);
                if (exitListener != null) {
                    exitListener.onAdLoaded();
                }
            }

            @Override
            public void onExitClicked(AdAdapter adapter) {
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }

            @Override
            public void onNoClicked(AdAdapter adapter) {
                if (exitListener != null) {
                    exitListener.onNo();
                }
            }

            @Override
            public void onAdClicked(AdAdapter adapter) {
                if (exitListener != null) {
                    exitListener.onAdClicked();
                }
            }

            @Override
            public void onAdError(AdAdapter adapter, AdError adError) {
                if (exitListener != null && adError != null) {
                    exitListener.onAdError(adError.getErrorMessage());
                }
            }
        });
        // Uses the application context, since the singleton is not tied to any activity.
        exitAdapter.loadExitAd(AppStart.mApp);
    }

    @Override
    public void destroy() {
    }
}
