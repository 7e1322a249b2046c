// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// The core's settings: set from the configuration's "params" section and the recorded consent.
package com.fineboost.core.plugin;

public class Constant {
    /** How often the configuration is refreshed, in seconds (params "push_update_time"). */
    public static volatile long pushUpdateTime = 3600;
    /** The configuration has been loaded into AppStart.cache "last_app_cfg". */
    public static volatile boolean isLoadComplete;
    /** Where relative resource paths are found (params "domain"). */
    public static volatile String currentDomain = "file:///android_asset/";
    /** The user's answer to the privacy policy. */
    public static volatile boolean agreePolicy;
    /** The user has answered the privacy (GDPR) question. */
    public static volatile boolean confirm_gdpr;
    /** The user's age in years; an adult until the age question says otherwise. */
    public static volatile int agreeChildren = BaseAgent.ADULT_AGE;
    /** Whether the age question is to be asked (params "age_policy", then the cache "age_policy"). */
    public static volatile boolean isShowAgePolicy;

    /** Joins a domain and a relative path; an absolute URL passes through. */
    public static String getUrlResource(String domain, String path) {
        if (path == null || path.contains("://") || domain == null || domain.isEmpty()) {
            return path;
        }
        String relative = path.startsWith("/") ? path.substring(1) : path;
        return domain.endsWith("/") ? domain + relative : domain + "/" + relative;
    }
}
