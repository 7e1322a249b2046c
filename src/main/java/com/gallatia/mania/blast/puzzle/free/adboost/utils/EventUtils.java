package com.gallatia.mania.blast.puzzle.free.adboost.utils;

import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.fineboost.analytics.DataAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Self-promotion events, handed to the data agent.
 */
public class EventUtils {

    /**
     * An ad's show or click: event "adboost_<action>" with the ad type, page, app and creative.
     */
    public static void event(String adType, String page, String action, SelfAdData data) {
        Map<String, String> params = new HashMap<>();
        params.put("ad_type", adType);
        params.put("page", page);
        params.put("pkgname", data.pkgname);
        params.put("res", data.res);
        DataAgent.trackEvent("adboost_" + action, params);
    }

    /**
     * A push: status 1 shown, 2 opened.
     */
    public static void eventPush(int status) {
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        DataAgent.trackEvent("adboost_push", params);
    }
}
