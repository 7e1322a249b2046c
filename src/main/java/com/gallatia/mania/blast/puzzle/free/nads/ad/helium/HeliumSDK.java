/*
 * Configures and starts the Helium SDK and maps app ad ids to Helium placements. initAd sets the
 * COPPA and GDPR flags from Constant, reads the Chartboost app id and signature through AppUtils,
 * and calls HeliumSdk.start. isHeliumInitialized becomes true only when the start callback reports
 * no error. The Helium adapters check this flag before every load and reject loads until it is
 * true.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.helium;

import android.text.TextUtils;

import com.chartboost.heliumsdk.HeliumSdk;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;

public class HeliumSDK {
    /**
     * Read by the adapters as their load gate; only a start callback with no error sets it.
     */
    public static boolean isHeliumInitialized = false;

    public static void initAd() {
        if (isHeliumInitialized) {
            if (DLog.isDebug()) DLog.d("HeliumSDK Helium SDK is Initializing or is Initialized return!");
            return;
        }

        // A value of 13 or less marks the user as subject to COPPA. A higher value leaves the
        // setting untouched here.
        if (Constant.agreeChildren <= 13) {//indicate that the user is subject to the Children's Online Privacy Protection Act (COPPA)
            HeliumSdk.setSubjectToCoppa(true);
        }

        // GDPR applies only when both the policy agreement and the GDPR confirmation are true;
        // otherwise it is explicitly set to false.
        if (Constant.agreePolicy && Constant.confirm_gdpr) {//gdpr and policy
            HeliumSdk.setSubjectToGDPR(true);
        } else {
            HeliumSdk.setSubjectToGDPR(false);
        }

        HeliumSdk.setDebugMode(true);

        String chartboostAppId = AppUtils.getMetaDataInApp(AppStart.mApp, "ChartboostAppId");
        String chartboostAppSignature = AppUtils.getMetaDataInApp(AppStart.mApp, "ChartboostAppSignature");
        // If either value is missing, start is never called and the flag stays false, so every
        // Helium load keeps failing its init check.
        if (chartboostAppId == null || chartboostAppSignature == null) {
            DLog.d("HeliumSDK chartboostAppId or chartboostAppSignature is null!");
            return;
        }

        try {
            DLog.d("HeliumSDK Helium SDK onStart init !");

            HeliumSdk.start(AppStart.mApp, chartboostAppId, chartboostAppSignature, new HeliumSdk.HeliumSdkListener() {
                @Override
                public void didInitialize(Error error) {// Helium SDK initialization callback.
                    // On error the flag stays false, and nothing here schedules another attempt.
                    if (error != null) {
                        DLog.d("HeliumSDK Helium SDK failed to initialize. error: " + error.getMessage());
                    } else {
                        isHeliumInitialized = true;
                        DLog.d("HeliumSDK Helium SDK initialized success!!");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(e + " error: " + e.getMessage());
        }
    }

    /**
     * The prefix up to and including the first underscore is dropped: "a_b_c" gives "b_c". An id
     * with no underscore gives indexOf -1, so the start index is 0 and the whole id comes back.
     */
    public static String getPlacement(String adId) {
        if (!TextUtils.isEmpty(adId)) {
            try {
                //the placement is the part after the first "_"
                int index = adId.indexOf("_") + 1;
                return adId.substring(index);
            } catch (Exception e) {
                DLog.e(e);
            }
        }

        // Null or empty ids, and any exception, give an empty string, which the adapters treat as
        // a missing placement.
        return "";
    }
}
