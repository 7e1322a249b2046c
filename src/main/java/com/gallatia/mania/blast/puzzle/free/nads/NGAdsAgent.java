package com.gallatia.mania.blast.puzzle.free.nads;

import android.content.Context;

import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.utils.DLog;

/**
 * Entry of the network ads: reads their configuration and starts caching them.
 */
public class NGAdsAgent {
    public static void initData(Context context) {
        if (AdConfigService.getInstance().initConfig()) {
            AdManager.getInstance().initDataConfig();
        } else if (DLog.isDebug()) {
            DLog.d("NGAds_NGAdsAgent_initData: no ads configuration");
        }
    }
}
