package com.gallatia.mania.blast.puzzle.free.adboost.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The campaigns of the config (cfg.campaigns): per ad type (icon, banner, native, interstitial,
 * more, offer, push) the list of promoted entries that DataAdapter serves.
 */
public class Campaign {

    static volatile Map<String, List<SelfAdData>> ads = new HashMap<>();

    public static void initFromJson() {
        Map<String, List<SelfAdData>> map = new HashMap<>();
        JSONObject campaigns = AdConfig.cfg().optJSONObject("campaigns");
        for (Iterator<String> types = campaigns == null ? null : campaigns.keys(); types != null && types.hasNext(); ) {
            String type = types.next();
            JSONArray array = campaigns.optJSONArray(type);
            List<SelfAdData> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(SelfAdData.fromJson(array.optJSONObject(i)));
            }
            map.put(type, list);
        }
        ads = map;
    }
}
