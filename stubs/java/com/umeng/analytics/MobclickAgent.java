/*
 * Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): not Umeng's code.
 * Analytics services are not rebuilt here; each call is recorded to logcat under the tag "Umeng",
 * as "event <id>", "resume <context>" and the like, so that the host and the tests can read it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static final String TAG = "Umeng";

    public enum PageMode { MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "pageCollectionMode " + mode);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
