// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
package com.fineboost.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The application's manifest meta-data value, or null when absent. */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            DLog.e(e);
            return null;
        }
    }
}
