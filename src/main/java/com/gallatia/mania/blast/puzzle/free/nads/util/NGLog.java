/*
 * Writes debug-only trace lines for an ad, adding priority, score and impression counts when the
 * ad is an AdsData.
 */
package com.gallatia.mania.blast.puzzle.free.nads.util;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.fineboost.utils.DLog;

/**
 * 用于广告平台的log，便于分析广告流程
 */
public class NGLog {
    public static void d(String message, AdBase adBase) {
        try {
            AdsData data = (AdsData) adBase;
            if (DLog.isDebug()) {
                DLog.d(message + data.name + "_" + data.type + "_" + data.adId + " -priority: " + data.current_priority + " -score: " + data.score + "_max_impressions: " + data.current_impressions.max_impressions + "_had_impressions: " + data.current_impressions.had_impressions);
            }
        } catch (Exception e) {

            // A failed cast or a missing impressions object ends up here, and then only the name,
            // type and id are printed.
            if (DLog.isDebug()) {
                DLog.d(message + adBase.name + "_" + adBase.type + "_" + adBase.adId);
            }
        }


    }
}
