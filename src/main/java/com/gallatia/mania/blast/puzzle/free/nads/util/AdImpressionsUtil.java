/*
 * Stores and restores each ad's had_impressions count in AppStart.cache under a key built from
 * type, network, ad id and the current yyyyMMdd date. Because the key changes each day, a new day
 * reads a fresh key and the count starts again from zero. Both methods do nothing while the cache
 * is null.
 */
package com.gallatia.mania.blast.puzzle.free.nads.util;

import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdImpressionsUtil {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    public static void save(AdsData adsData) {
        //保存到缓存
        if (AppStart.cache != null) {
            //缓存key结构：广告类型_广告平台_广告id_八位日期
            String key = buildImpressionKey(adsData);
            AppStart.cache.putInt(key, adsData.current_impressions.had_impressions);
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdImpressionsUtil_save_" + key + "___" + adsData.current_impressions.had_impressions);
            }
        }
    }

    public static void setHadImpressions(AdsData adsData) {
        //从缓存中取出广告的展示次数
        if (AppStart.cache != null) {
            //缓存key
            String key = buildImpressionKey(adsData);
            // A key with no stored value, such as the first read of a day, yields 0.
            adsData.current_impressions.had_impressions = AppStart.cache.getInt(key, 0);
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdImpressionsUtil_setHadImpressions_" + key + "____" + adsData.current_impressions.had_impressions);
            }
        }
    }

    /**
     * save and setHadImpressions must build the same key, and the date part is taken at the moment
     * of each call.
     */
    private static String buildImpressionKey(AdsData adsData) {
        return adsData.type + "_" + adsData.name + "_" + adsData.adId + "_" + dateFormat.format(new Date());
    }
}
