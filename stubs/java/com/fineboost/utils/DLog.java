// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// The SDK's logger, on android.util.Log under the tag "fineboost". Verbose logging is on when
// that tag is loggable at DEBUG (adb shell setprop log.tag.fineboost DEBUG; under Robolectric
// ShadowLog.setLoggable("fineboost", Log.DEBUG)).
package com.fineboost.utils;

import android.util.Log;

public class DLog {
    private static final String TAG = "fineboost";

    public static boolean isDebug() {
        try {
            return Log.isLoggable(TAG, Log.DEBUG);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String action, String page, String msg) {
        Log.d(TAG, "[" + tag + "] " + action + " " + page + " " + msg);
    }

    public static void d(String tag, String method, String adName, String adType, String page, String msg) {
        Log.d(TAG, "[" + tag + "] " + method + " " + adName + " " + adType + " " + page + " " + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
