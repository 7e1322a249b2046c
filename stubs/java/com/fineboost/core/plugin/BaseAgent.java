// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// Keeps the main-thread Handler and the current Activity, serves the app's configuration file
// (assets/app_config.json, what the maker's server would send) and records the user's consent.
package com.fineboost.core.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fineboost.utils.DLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BaseAgent {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static volatile Activity currentActivity;

    static final String CONFIG_FILE = "app_config.json";
    static final int ADULT_AGE = 18;
    // The EU member states and the other EEA states (Iceland, Liechtenstein, Norway).
    private static final List<String> EU_EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK",
            "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
            "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");

    public static void onCreate(Activity activity) {
        currentActivity = activity;
    }

    public static void onResume(Activity activity) {
        currentActivity = activity;
    }

    public static void onDestroy(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Re-reads the configuration into the cache, then calls back. */
    public static void updateInfo(InfoUpdateCallback callback) {
        loadConfig();
        if (callback != null) {
            callback.onCall();
        }
    }

    /** The age from the age question. */
    public static void setAge(int age) {
        Constant.agreeChildren = age;
        AppStart.cache.putInt("age", age);
    }

    /** The configured online parameter, "" when absent. */
    public static String getOnlineParam(String key) {
        JSONObject params = params();
        return params == null || key == null ? "" : params.optString(key, "");
    }

    /** The country code: the configured geo, else the device locale's country. */
    public static String getGeo() {
        String geo = getOnlineParam("geo");
        if (TextUtils.isEmpty(geo)) {
            Locale locale = AppStart.mApp != null
                    ? AppStart.mApp.getResources().getConfiguration().locale : Locale.getDefault();
            geo = locale.getCountry();
        }
        return geo.toUpperCase(Locale.ROOT);
    }

    public static boolean isEu() {
        return EU_EEA.contains(getGeo());
    }

    /** Records the user's answer to the privacy policy; it is read back at the next start. */
    public static void setPolicyResult(boolean agree) {
        Constant.agreePolicy = agree;
        Constant.confirm_gdpr = true;
        AppStart.cache.putBoolean("agree_policy", agree);
        AppStart.cache.putBoolean("confirm_gdpr", true);
    }

    /** Whether the core shows the privacy policy by itself; the app asks with its own window. */
    public static void autoShowPolicy(boolean auto) {
        DLog.d("BaseAgent autoShowPolicy " + auto);
    }

    public static void setLevel(int level) {
        AppStart.cache.putInt("user_level", level);
        DLog.d("BaseAgent level " + level);
    }

    /** Reads the configuration file whole into the cache and sets Constant from its "params". */
    static void loadConfig() {
        try (InputStream in = AppStart.mApp.getAssets().open(CONFIG_FILE)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject params = new JSONObject(json).optJSONObject("params");
            AppStart.cache.putString("last_app_cfg", json);
            AppStart.cache.putLong("update_data_time", System.currentTimeMillis() / 1000);
            if (params != null) {
                Constant.pushUpdateTime = params.optLong("push_update_time", Constant.pushUpdateTime);
                Constant.currentDomain = params.optString("domain", Constant.currentDomain);
                Constant.isShowAgePolicy = AppStart.cache.getBoolean("age_policy", params.optBoolean("age_policy"));
            }
            Constant.isLoadComplete = true;
        } catch (Exception e) {
            DLog.e("BaseAgent configuration not loaded", e);
        }
    }

    /** The recorded consent and age; without an answer, consent is needed only in the EU/EEA. */
    static void readConsent() {
        Constant.confirm_gdpr = AppStart.cache.getBoolean("confirm_gdpr");
        Constant.agreePolicy = Constant.confirm_gdpr ? AppStart.cache.getBoolean("agree_policy") : !isEu();
        Constant.agreeChildren = AppStart.cache.getInt("age", ADULT_AGE);
    }

    private static JSONObject params() {
        Cache cache = AppStart.cache;
        String json = cache == null ? null : cache.getString("last_app_cfg");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject("params");
        } catch (Exception e) {
            DLog.e(e);
            return null;
        }
    }
}
