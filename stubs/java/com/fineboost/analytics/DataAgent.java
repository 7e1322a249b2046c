// Stand-in for the SDK maker's analytics agent (com.fineboost.analytics), not rebuilt: a small
// working replacement written from this app's callers. Each event is recorded to logcat, tag
// "DataAgent": "event <name> <map>" (the map sorted by key, {k=v, ...}, or null) and
// "referrer <source> <medium> <term> <content> <campaign>".
package com.fineboost.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class DataAgent {
    private static final String TAG = "DataAgent";

    public static void trackEvent(String event, Map<String, String> data) {
        Log.i(TAG, "event " + event + " " + (data == null ? null : new TreeMap<>(data)));
    }

    /** The install referrer's UTM fields; any may be null. */
    public static void trackGoogleEvent(String source, String medium, String term, String content, String campaign) {
        Log.i(TAG, "referrer " + source + " " + medium + " " + term + " " + content + " " + campaign);
    }
}
