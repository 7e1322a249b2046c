// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// Ad-control conditions, answered from the configuration's "params" section.
package com.fineboost.core.utils;

import com.fineboost.core.plugin.BaseAgent;

public class ConditionUtils {

    /**
     * True when the ad type is blocked on the page: params "ad_ctrl" lists the blocked entries,
     * comma-separated, each an ad type ("push") or an ad type on one page ("native:pause").
     */
    public static boolean adCtrl(String adType, String page, String condition) {
        for (String entry : BaseAgent.getOnlineParam("ad_ctrl").split(",")) {
            String blocked = entry.trim();
            if (!blocked.isEmpty() && (blocked.equals(adType) || blocked.equals(adType + ":" + page))) {
                return true;
            }
        }
        return false;
    }

    /** A named control flag: true when params give it as true. */
    public static boolean checkCtrl(String event) {
        return "true".equalsIgnoreCase(BaseAgent.getOnlineParam(event));
    }

    public static boolean conditionResult() {
        return checkCtrl("condition_result");
    }

    /** An icon click opens the ad screen (true) or runs the ad's action (false). */
    public static boolean iconTemplate() {
        return checkCtrl("icon_template");
    }

    /** AdMob requests are marked as designed for families. */
    public static boolean adAddfamily() {
        return checkCtrl("ad_add_family");
    }
}
