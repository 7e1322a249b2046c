package com.gallatia.mania.blast.puzzle.free.nads.service;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdDelay;
import com.gallatia.mania.blast.puzzle.free.nads.model.FrequencyCondition;
import com.fineboost.core.plugin.BaseAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Decides which loaded ad shows, and when.
 */
public class AdCtrlManager {
    private static AdCtrlManager instance;

    /** Shows that wait for their position's delay, by type. */
    private final HashMap<String, Runnable> pendingShows = new HashMap<>();

    public static synchronized AdCtrlManager getInstance() {
        if (instance == null) {
            instance = new AdCtrlManager();
        }
        return instance;
    }

    /**
     * The loaded adapter to show for the type on the page, or null: none while the type's gap since
     * its last show runs; else a won bid first, then the entries in priority and score order.
     */
    public AdAdapter getAdAdapter(String type, String page) {
        if (type == null) {
            return null;
        }
        AdConfigService config = AdConfigService.getInstance();
        FrequencyCondition frequency = config.frequencyMap.get(type);
        Long lastShowTime = config.adLastShowTimeMap.get(type);
        if (frequency != null && lastShowTime != null
                && System.currentTimeMillis() - lastShowTime < frequency.ad_gap * 1000L) {
            return null;
        }
        ArrayList<AdBase> notShowList = new ArrayList<>();
        AdCacheManager.getInstance().chooseAds(type, config.allAdDatas.get(type.hashCode()), notShowList, new ArrayList<AdBase>(), new ArrayList<AdBase>());
        AdAdapter first = null;
        for (AdBase adBase : notShowList) {
            AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adBase);
            if ("fbidding".equals(adBase.name)) {
                return adapter;
            }
            if (first == null) {
                first = adapter;
            }
        }
        return first;
    }

    /** The wait before a show on this position, in ms: none when its weights say so, else its delay. */
    public long getShowDelay(String type, String page) {
        AdDelay delay = AdConfigService.getInstance().adDelayMap.get(type);
        if (delay == null || delay.hasBefore(page)) {
            return 0;
        }
        return delay.getDelayTime(page) * 1000L;
    }

    public synchronized void putPendingShow(String type, Runnable show) {
        pendingShows.put(type, show);
    }

    /** A show of the type has happened: a show still waiting for its delay is dropped. */
    public synchronized void resetShowFrequency(String type, String page) {
        Runnable pending = pendingShows.remove(type);
        if (pending != null) {
            BaseAgent.HANDLER.removeCallbacks(pending);
        }
    }
}
