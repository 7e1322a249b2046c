package com.gallatia.mania.blast.puzzle.free.nads.service;

import android.text.TextUtils;
import android.util.SparseArray;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdDelay;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdMaxImpressions;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.model.FrequencyCondition;
import com.gallatia.mania.blast.puzzle.free.nads.model.Priority;
import com.gallatia.mania.blast.puzzle.free.nads.util.AdImpressionsUtil;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.utils.ConditionUtils;
import com.fineboost.utils.DLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The "ads" section of the app's configuration (AppStart.cache "last_app_cfg"): per ad type its
 * entries ("data": name, adId, priority list, impression caps, score, condition), the least gap
 * between two shows ("ad_gap", seconds) and the positions' weights and delays ("posweight",
 * "delaytime", "delaytype"); beside them banner_style, the platforms' app ids, startpos/isbefore,
 * the Adjust ad event rules, and the time and privacy policy addresses.
 */
public class AdConfigService {
    static final String[] TYPES = {"banner", "interstitial", "video", "native", "splash", "offerwall"};

    public static int banner_style = 0;

    private static AdConfigService instance;

    public String unityGameId;
    public String ironsourceAppKey;
    public String timeUrl;
    public String policyUrl;
    public int startpos;
    public boolean isBefore;
    /** The entries of each type by type.hashCode(), in configuration order. */
    public SparseArray<ArrayList<AdsData>> allAdDatas = new SparseArray<>();
    /** The entries by the keys that UnityAdSdk and IronSourceSDK look them up with. */
    public SparseArray<AdBase> adDatas_AdIds = new SparseArray<>();
    /** The last show time of each type, shows on the home and switch-in pages left out. */
    public HashMap<String, Long> adLastShowTimeMap = new HashMap<>();
    public HashMap<String, FrequencyCondition> frequencyMap = new HashMap<>();
    public HashMap<String, AdDelay> adDelayMap = new HashMap<>();

    public static synchronized AdConfigService getInstance() {
        if (instance == null) {
            instance = new AdConfigService();
        }
        return instance;
    }

    /** Reads the configuration the core keeps; false when it has no "ads" section. */
    public boolean initConfig() {
        String json = AppStart.cache == null ? null : AppStart.cache.getString("last_app_cfg");
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            return parse(new JSONObject(json).optJSONObject("ads"));
        } catch (JSONException e) {
            DLog.e("NGAds_AdConfigService_initConfig", e);
            return false;
        }
    }

    public boolean parse(JSONObject ads) throws JSONException {
        if (ads == null) {
            return false;
        }
        banner_style = ads.optInt("banner_style", 0);
        unityGameId = ads.optString("unity_game_id", null);
        ironsourceAppKey = ads.optString("ironsource_app_key", null);
        timeUrl = ads.optString("time_url", null);
        policyUrl = ads.optString("policy_url", null);
        startpos = ads.optInt("startpos", 0);
        isBefore = ads.optBoolean("isbefore", true);
        if (ads.has("ad_event_collect") && AppStart.cache != null) {
            AppStart.cache.putString("ad_event_collect", ads.getString("ad_event_collect"));
        }
        SparseArray<ArrayList<AdsData>> all = new SparseArray<>();
        SparseArray<AdBase> byIds = new SparseArray<>();
        HashMap<String, FrequencyCondition> frequencies = new HashMap<>();
        HashMap<String, AdDelay> delays = new HashMap<>();
        for (String type : TYPES) {
            JSONObject section = ads.optJSONObject(type);
            if (section == null) {
                continue;
            }
            ArrayList<AdsData> list = new ArrayList<>();
            JSONArray data = section.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                AdsData adsData = readAdsData(type, data.getJSONObject(i));
                list.add(adsData);
                byIds.put(placementKey(adsData), adsData);
            }
            all.put(type.hashCode(), list);
            if (section.has("ad_gap")) {
                FrequencyCondition frequency = new FrequencyCondition();
                frequency.ad_gap = section.getInt("ad_gap");
                frequencies.put(type, frequency);
            }
            AdDelay delay = new AdDelay();
            delay.posweightMap = readMap(section.optJSONObject("posweight"));
            delay.delaytimeMap = readMap(section.optJSONObject("delaytime"));
            delay.delaytypeMap = readMap(section.optJSONObject("delaytype"));
            delays.put(type, delay);
        }
        allAdDatas = all;
        adDatas_AdIds = byIds;
        frequencyMap = frequencies;
        adDelayMap = delays;
        return true;
    }

    private AdsData readAdsData(String type, JSONObject entry) throws JSONException {
        AdsData adsData = new AdsData(entry.getString("name"), type);
        adsData.adId = entry.getString("adId");
        adsData.score = entry.optDouble("score", 0);
        adsData.condition = entry.optString("condition", "");
        JSONArray priorities = entry.optJSONArray("priority");
        for (int i = 0; priorities != null && i < priorities.length(); i++) {
            JSONObject item = priorities.getJSONObject(i);
            Priority priority = new Priority();
            priority.value = item.getInt("value");
            priority.condition = item.optString("condition", "");
            adsData.priorityList.add(priority);
        }
        JSONArray impressions = entry.optJSONArray("max_impressions");
        for (int i = 0; impressions != null && i < impressions.length(); i++) {
            JSONObject item = impressions.getJSONObject(i);
            AdMaxImpressions maxImpressions = new AdMaxImpressions();
            maxImpressions.max_impressions = item.getInt("max");
            maxImpressions.expression = item.optString("expression", "");
            maxImpressions.priority = item.optInt("priority", 0);
            adsData.maxImpressionsList.add(maxImpressions);
        }
        applyConditions(adsData);
        return adsData;
    }

    private static HashMap<String, String> readMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }

    /**
     * Unity finds its entry by "unityads" + zone id, the others by name + placement id + type; the
     * placement is the second "_" field of adId (for Chartboost all that follows the first "_").
     */
    static int placementKey(AdsData adsData) {
        String[] parts = adsData.adId.split("_");
        String placement = parts.length >= 2 ? parts[1] : adsData.adId;
        if ("chartboost".equals(adsData.name) && adsData.adId.contains("_")) {
            placement = adsData.adId.substring(adsData.adId.indexOf('_') + 1);
        }
        if ("unityads".equals(adsData.name)) {
            return ("unityads" + placement).hashCode();
        }
        return (adsData.name + placement + adsData.type).hashCode();
    }

    /** A condition holds when it is empty or names an online parameter that is true. */
    public static boolean conditionHolds(String condition) {
        return TextUtils.isEmpty(condition) || ConditionUtils.checkCtrl(condition);
    }

    /**
     * Sets the entry's priority (the first whose condition holds) and its impression cap (the one of
     * highest priority whose expression holds, default 1000 a day) with today's count.
     */
    public void applyConditions(AdsData adsData) {
        for (Priority priority : adsData.priorityList) {
            if (conditionHolds(priority.condition)) {
                adsData.current_priority = priority.value;
                break;
            }
        }
        AdMaxImpressions chosen = null;
        for (AdMaxImpressions maxImpressions : adsData.maxImpressionsList) {
            if (conditionHolds(maxImpressions.expression)
                    && (chosen == null || maxImpressions.priority > chosen.priority)) {
                chosen = maxImpressions;
            }
        }
        if (chosen == null) {
            chosen = new AdMaxImpressions();
            chosen.expression = "";
            chosen.priority = 0;
        }
        if (adsData.current_impressions == null || !adsData.current_impressions.compare(chosen)) {
            adsData.current_impressions = chosen;
        }
        AdImpressionsUtil.setHadImpressions(adsData);
    }

    /**
     * The configuration's entry for an ad that an adapter reports, with the report's times and page;
     * the ad itself when it is no entry (the self-promotion adapters' own data).
     */
    public AdBase replaceAd(AdBase adBase) {
        if (adBase == null || adBase.type == null) {
            return adBase;
        }
        ArrayList<AdsData> list = allAdDatas.get(adBase.type.hashCode());
        if (list != null) {
            for (AdsData adsData : list) {
                if (adsData == adBase) {
                    return adsData;
                }
                if (adsData.isSameOne(adBase)) {
                    adsData.adLoadedTime = adBase.adLoadedTime;
                    adsData.adStartLoadTime = adBase.adStartLoadTime;
                    adsData.lastLoadFailedTime = adBase.lastLoadFailedTime;
                    adsData.page = adBase.page;
                    return adsData;
                }
            }
        }
        return adBase;
    }
}
