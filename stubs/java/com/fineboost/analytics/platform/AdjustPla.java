// Stand-in for the SDK maker's Adjust bridge (com.fineboost.analytics.platform), not rebuilt: a
// small working replacement written from this app's callers. Each event is recorded to logcat,
// tag "AdjustPla": "event <token>".
package com.fineboost.analytics.platform;

import android.util.Log;

public class AdjustPla {
    private static final String TAG = "AdjustPla";

    public static void trackEvent(String eventToken) {
        Log.i(TAG, "event " + eventToken);
    }
}
