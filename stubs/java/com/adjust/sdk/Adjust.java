/*
 * Stand-in for Adjust's tracker (com.adjust.sdk.Adjust): not Adjust's code. Attribution services are
 * not rebuilt; each event is recorded to logcat under the tag "Adjust" as
 * "event <token> <callback parameters>".
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "event " + event.eventToken + " " + event.callbackParameters);
    }
}
