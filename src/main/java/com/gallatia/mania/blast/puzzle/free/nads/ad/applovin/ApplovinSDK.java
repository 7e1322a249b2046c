/*
 * Performs the one-time AppLovin SDK setup that the AppLovin adapters rely on. It copies the
 * age-restriction and consent flags from Constant into AppLovinPrivacySettings. It then
 * initializes the SDK only when the manifest metadata holds an sdk key, and records success in a
 * static flag.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.applovin;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.Constant;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;

public class ApplovinSDK {

    public static final String TAG = "ApplovinSDK";
    /**
     * Set true only after initializeSdk is called; adapters check it before calling initAd.
     */
    public static boolean ApplovinSDKInitialized = false;

    public static void initAd() {

        try {
            if (ApplovinSDKInitialized) {
                if (DLog.isDebug()) {
                    DLog.d("ApplovinSDK is Initialized...");
                }
                return;
            }

            String sdkKey = AppUtils.getMetaDataInApp(AppStart.mApp, "applovin.sdk.key");


            // Privacy settings are applied before initializeSdk so the SDK starts with them. For
            // example, agreeChildren 15 marks the user age-restricted and 16 does not.
            if (Constant.agreeChildren < 16) {
                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, AppStart.mApp.getApplicationContext());
            } else {
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, AppStart.mApp.getApplicationContext());
            }

            // Consent is granted only when both flags are true; otherwise it is explicitly set
            // false.
            if (Constant.agreePolicy && Constant.confirm_gdpr) {
                AppLovinPrivacySettings.setHasUserConsent(true, AppStart.mApp.getApplicationContext());
            } else {
                AppLovinPrivacySettings.setHasUserConsent(false, AppStart.mApp.getApplicationContext());
            }

            if (DLog.isDebug()) {
                // only report whether a key is present, never its value
                DLog.d(TAG, "initAd", "applovin", null, null, "sdk_key = " + (TextUtils.isEmpty(sdkKey) ? "" : "***"));
            }

            if (!TextUtils.isEmpty(sdkKey)) {
                if (DLog.isDebug()) {
                    DLog.d(TAG, "initAd", "applovin", null, null, "init ad...");
                }
                AppLovinSdk.initializeSdk(AppStart.mApp);
                ApplovinSDK.ApplovinSDKInitialized = true;
            } else {
                if (DLog.isDebug()) {
                    DLog.d(TAG, "initAd", "applovin", null, null, "applovin sdk key is null !");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }





    }
}
