package com.gallatia.mania.blast.puzzle.free.nads.service;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsSort;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Sorts a type's entries for caching and showing.
 */
public class AdCacheManager {
    /** A load that has not answered after this long has failed (ms). */
    public static final int LOADING_TIME_OUT = 30 * 1000;
    /** An entry whose load failed is not loaded again for this long (ms). */
    public static final long LOAD_FAIL_WAIT = 60 * 1000L;

    private static AdCacheManager instance;

    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    /**
     * Puts the entries that may show today (condition holds, under their daily cap) into
     * canShowList, highest priority and score first; of those, the ones loaded and not shown yet
     * into notShowList and the ones to load into adLoadList (not loading, not failed lately, not the
     * bidding entry, which the bidding loop loads). Answers whether a load is still running; a
     * load past its time-out counts as failed; a loaded ad past its expiry is loaded again.
     */
    public boolean chooseAds(String type, ArrayList<AdsData> all, ArrayList<AdBase> notShowList, ArrayList<AdBase> canShowList, ArrayList<AdBase> adLoadList) {
        boolean loading = false;
        if (all == null || all.isEmpty()) {
            return false;
        }
        ArrayList<AdsData> sorted = new ArrayList<>(all.size());
        for (AdsData adsData : all) {
            AdConfigService.getInstance().applyConditions(adsData);
            if (AdConfigService.conditionHolds(adsData.condition)
                    && adsData.current_impressions.had_impressions < adsData.current_impressions.max_impressions) {
                sorted.add(adsData);
            }
        }
        Collections.sort(sorted, new AdsSort());
        long now = System.currentTimeMillis();
        for (AdsData adsData : sorted) {
            canShowList.add(adsData);
            AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adsData);
            if (adapter != null && adapter.isReady(adsData.adId)) {
                if (!AdTimeOutHelper.getInstance().isAdLoadedTimeOut(adsData.name, adsData.adLoadedTime)) {
                    notShowList.add(adsData);
                    continue;
                }
                adapter.reset();
            } else if (isLoading(adapter, adsData) && !adapter.isLoadingTimeOut(adsData.adId, LOADING_TIME_OUT)) {
                loading = true;
                continue;
            }
            if (!"fbidding".equals(adsData.name)
                    && (adsData.lastLoadFailedTime == 0 || now - adsData.lastLoadFailedTime >= LOAD_FAIL_WAIT)) {
                adLoadList.add(adsData);
            }
        }
        return loading;
    }

    /** A load runs from its start until its answer clears the start time (AdEventRelay). */
    public static boolean isLoading(AdAdapter adapter, AdBase adData) {
        return adapter != null && adapter.loading && adData.adStartLoadTime > 0;
    }
}
