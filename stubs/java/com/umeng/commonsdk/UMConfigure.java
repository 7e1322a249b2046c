/*
 * Stand-in for Umeng's set-up class (com.umeng.commonsdk.UMConfigure): not Umeng's code. It
 * records the set-up to logcat under the tag "Umeng" as "init <channel>".
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(MobclickAgent.TAG, "init " + channel);
    }
}
