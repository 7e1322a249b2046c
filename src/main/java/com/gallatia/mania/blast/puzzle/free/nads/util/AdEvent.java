/*
 * Sends a configured analytics token when a matching ad is shown or clicked. event passes the ad
 * and event name to trackAdEvent. That method reads the semicolon-separated rules stored under
 * ad_event_collect in AppStart.cache and matches each rule against the ad's network, type and
 * event. It calls AdjustPla.trackEvent only when the ad is among the first idSize configured ads
 * of that network and type. The static rule fields are overwritten by every four-field rule, so
 * after a call they hold the last one parsed.
 */
package com.gallatia.mania.blast.puzzle.free.nads.util;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.analytics.platform.AdjustPla;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

import java.util.ArrayList;
import java.util.List;

/**
 * ad_event_collect 格式：adNet,adType,idSize,adEvent:token;adNet,adType,idSize,adEvent:token;
 */
public class AdEvent {
    private static String eventRule = "";
    public static String adNet = "";
    public static String adType = "";
    public static String idSize = "";

    public static void event(AdBase adBase, String adEvent) {
        trackAdEvent(adBase, adEvent);
    }

    private static void trackAdEvent(AdBase adBase, String adEvent) {
        try {
            // Other event names return without reading the cache; the type's hash picks this
            // type's ad list from allAdDatas.
            if ("show".equals(adEvent) || "click".equals(adEvent)) {
                int typeHash = adBase.type.hashCode();
                List<String> ruleAdIds = new ArrayList<>();
                String collectRules = AppStart.cache.getString("ad_event_collect");
                if (collectRules == null) {
                    if (DLog.isDebug()) DLog.d("adjust ad_event_collect is null !! ->return");
                } else {
                    String[] rules = collectRules.split(";");
                    for (int ruleIndex = 0; ruleIndex < rules.length; ruleIndex++) {
                        String rule = rules[ruleIndex];
                        // adNet, adType, idSize, adEvent:token
                        String[] fields = rule.split(",");
                        // Rules without exactly four comma fields are skipped, as are rules whose
                        // last field does not split into exactly two parts on a colon.
                        if (4 == fields.length) {
                            adNet = fields[0];
                            adType = fields[1];
                            idSize = fields[2]; //规则只对前 idSize 个符合条件的广告生效
                            eventRule = fields[3];
                            // A non-numeric count throws to the outer catch, which ends processing
                            // of the remaining rules.
                            int idsLeft = Integer.parseInt(idSize);
                            String[] eventAndToken = eventRule.split(":");
                            if (2 == eventAndToken.length) {
                                String ruleEvent = eventAndToken[0];
                                String token = eventAndToken[1];
                                if (adNet.equals(adBase.name) && adType.equals(adBase.type) && ruleEvent.equals(adEvent)) {
                                    ruleAdIds.clear();
                                    // Collects up to idSize ad ids of the same network and type,
                                    // in list order. Example: rule netA,banner,2,show:t1 over netA
                                    // banner ads a1, a2 and a3 keeps a1 and a2, so showing a2
                                    // sends t1 and showing a3 sends nothing. A missing list for
                                    // the type throws here and is logged below.
                                    for (AdsData adsData : AdConfigService.getInstance().allAdDatas.get(typeHash)) {
                                        if (adNet.equals(adsData.name) && adType.equals(adsData.type) && idsLeft > 0) {
                                            ruleAdIds.add(adsData.adId);  // 获取都广告中符合广告规则的前几个广告
                                            idsLeft--;
                                        }
                                    }

                                    for (int i = 0; i < ruleAdIds.size(); i++) {
                                        String ruleAdId = ruleAdIds.get(i);
                                        // Every matching entry sends the token, so an id that
                                        // appears twice in the list sends it twice.
                                        if (ruleAdId.equals(adBase.adId)) { // 通过广告id来判断是否是需要的广告
                                            DLog.d("adNet:" + adBase.name + " /adType: " + adBase.type + " /idSize: " + idSize +
                                                    " /adEvents: " + ruleEvent + " /token:" + token + " /adId: " + adBase.adId);
                                            AdjustPla.trackEvent(token);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
