/*
 * Stand-in for Umeng's game analytics agent (com.umeng.analytics.game.UMGameAgent): not Umeng's
 * code. Each call is recorded to logcat under the tag "Umeng": "event <id> <map>",
 * "startLevel <level>", "finishLevel <level>", "failLevel <level>".
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.TreeMap;

public class UMGameAgent {

    public static void init(Context context) {
        Log.i(MobclickAgent.TAG, "game init");
    }

    public static void onEvent(Context context, String eventId, Map<String, String> data) {
        Log.i(MobclickAgent.TAG, "event " + eventId + " " + new TreeMap<>(data));
    }

    public static void startLevel(String level) {
        Log.i(MobclickAgent.TAG, "startLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.i(MobclickAgent.TAG, "finishLevel " + level);
    }

    public static void failLevel(String level) {
        Log.i(MobclickAgent.TAG, "failLevel " + level);
    }
}
