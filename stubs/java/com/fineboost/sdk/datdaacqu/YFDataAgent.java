// Stand-in for the SDK maker's data-acquisition agent (com.fineboost.sdk.datdaacqu), not rebuilt:
// a small working replacement written from this app's callers. It records to logcat, tag
// "YFDataAgent": "init", "event <key> <map>" (the map sorted by key, {k=v, ...}, or null),
// "pause", "resume", "exit".
package com.fineboost.sdk.datdaacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.sdk.datdaacqu.listener.AcquInitCallBack;

import java.util.Map;
import java.util.TreeMap;

public class YFDataAgent {
    private static final String TAG = "YFDataAgent";
    private static volatile boolean logSwitch;

    /** The agent's own debug log; the event records are always written. */
    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    /** Answers onInitSuccess on the main thread. */
    public static void init(Context context, final AcquInitCallBack callback) {
        Log.i(TAG, "init");
        if (logSwitch) {
            Log.d(TAG, "init for " + context.getPackageName());
        }
        if (callback != null) {
            BaseAgent.HANDLER.post(callback::onInitSuccess);
        }
    }

    public static void trackEvents(String eventKey, Map<String, String> params) {
        Log.i(TAG, "event " + eventKey + " " + (params == null ? null : new TreeMap<>(params)));
    }

    public static void onPause() {
        Log.i(TAG, "pause");
    }

    public static void onResume() {
        Log.i(TAG, "resume");
    }

    public static void exitApp() {
        Log.i(TAG, "exit");
    }
}
