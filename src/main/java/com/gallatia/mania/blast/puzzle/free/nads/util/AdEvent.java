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
            // Only show and click events are matched against rules. Any other event returns
            // without reading the cache.
            if ("show".equals(adEvent) || "click".equals(adEvent)) {
                int typeHash = adBase.type.hashCode();
                List<String> ListSort = new ArrayList<>();
                String ad_event_collect = AppStart.cache.getString("ad_event_collect");
                if (ad_event_collect == null) {
                    if (DLog.isDebug()) DLog.d("adjust ad_event_collect is null !! ->return");
                } else {
                    // Entries are separated by ';' and fields by ','. For example
                    // "net,banner,2,show:tok;" gives one entry with fields net, banner, 2 and
                    // show:tok.
                    String[] eventRuleSplit = ad_event_collect.split("\\;");
                    for (int i1 = 0; i1 < eventRuleSplit.length; i1++) {
                        String netIdSiz_event_adjustAdEvent = eventRuleSplit[i1];
                        // adNet, adType, idSize, adEvent:token
                        String[] eventNetIdSiz_event_adjustAdEvent = netIdSiz_event_adjustAdEvent.split("\\,");
                        // Entries without exactly four fields are skipped.
                        if (4 == eventNetIdSiz_event_adjustAdEvent.length) {
                            adNet = eventNetIdSiz_event_adjustAdEvent[0];
                            adType = eventNetIdSiz_event_adjustAdEvent[1];
                            idSize = eventNetIdSiz_event_adjustAdEvent[2]; //规则只对前 idSize 个符合条件的广告生效
                            eventRule = eventNetIdSiz_event_adjustAdEvent[3];
                            // A non-numeric idSize throws here. The outer catch then ends
                            // processing of all remaining entries.
                            int edIdSizNum = Integer.parseInt(idSize);
                            String[] eventRuleSplit1 = eventRule.split("\\:");
                            // The fourth field must hold exactly one ':' separating the event name
                            // from the token. Otherwise the entry is skipped.
                            if (2 == eventRuleSplit1.length) {
                                String adEvents = eventRuleSplit1[0];
                                String token = eventRuleSplit1[1];
                                if (adNet.equals(adBase.name) && adType.equals(adBase.type) && adEvents.equals(adEvent)) {
                                    // Collects the first idSize ad ids of the same network and
                                    // type, in config order. With idSize 2 and ids a, b, c, this
                                    // gives [a, b].
                                    ListSort.clear();
                                    for (AdsData adsData : AdConfigService.getInstance().allAdDatas.get(typeHash)) {
                                        if (adNet.equals(adsData.name) && adType.equals(adsData.type) && edIdSizNum > 0) {
                                            ListSort.add(adsData.adId);  // 获取都广告中符合广告规则的前几个广告
                                            edIdSizNum--;
                                        }
                                    }

                                    // The token is tracked only when this ad's id is one of those
                                    // first ids.
                                    for (int i = 0; i < ListSort.size(); i++) {
                                        String reuleAdId = ListSort.get(i);
                                        if (reuleAdId.equals(adBase.adId)) { // 通过广告id来判断是否是需要的广告
                                            DLog.d("adNet:" + adBase.name + " /adType: " + adBase.type + " /idSize: " + idSize +
                                                    " /adEvents: " + adEvents + " /token:" + token + " /adId: " + adBase.adId);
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
            // Any failure is only logged. The ad event itself is unaffected.
            DLog.e(e);
        }
    }
}
