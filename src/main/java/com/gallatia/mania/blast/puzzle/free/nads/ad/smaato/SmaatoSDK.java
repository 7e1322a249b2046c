/*
 * Does the one-time Smaato SDK setup used by both Smaato adapters, which check isInitSmatto before
 * each load. init gets a publisher id through AppUtils and writes two privacy values to the
 * default shared preferences. It then starts the SDK with an HTTPS-only config and the age setting
 * from Constant. getAdSpaceId maps a configured ad id to a Smaato ad space id.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.smaato;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;
import com.smaato.sdk.core.Config;
import com.smaato.sdk.core.SmaatoSdk;

public class SmaatoSDK {
    /**
     * Never reset. A missing publisher id or an exception leaves it false, so every later adapter
     * load calls init again.
     */
    public static boolean isInitSmatto = false;

    public SmaatoSDK() {
    }

    public static void init() {
        if (isInitSmatto) {
            if (DLog.isDebug()) {
                DLog.d("NGAds_SmattoSDK Has been initialized...");
            }

        } else {
            try {
                String publisherId = AppUtils.getMetaDataInApp(AppStart.mApp, "com.smaato.sdk.android.PUBLISHER_ID");
                if (publisherId != null && !publisherId.equals("")) {
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(AppStart.mApp);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    // commit writes synchronously, so these values are stored before
                    // SmaatoSdk.init runs.
                    editor.putInt("IABTCF_gdprApplies", 0);
                    editor.putString("IABUSPrivacy_String", "1YNN");
                    editor.commit();
                    Config config = Config.builder().setHttpsOnly(true).build();
                    SmaatoSdk.init(AppStart.mApp, config, publisherId);
                    SmaatoSdk.setAge(Constant.agreeChildren);
                    isInitSmatto = true;
                } else {
                    if (DLog.isDebug()) {
                        DLog.d("NGAds_SmattoSDK publisherId is null...");
                    }

                }
            } catch (Exception e) {
                DLog.e(e);
            }

        }
    }

    // The ad space id is the second "_"-separated part of the configured ad id.
    protected static String getAdSpaceId(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        } else {
            // For example "x_123_y" splits into three fields and gives "123", while "123" alone
            // gives one field and null. split drops trailing empty parts, so "x_" also gives null.
            String[] fields = adId.split("_");
            return fields.length >= 2 ? fields[1] : null;
        }
    }
}
