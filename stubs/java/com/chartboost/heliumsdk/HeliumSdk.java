/*
 * Stand-in for Chartboost Helium's SDK class HeliumSdk: not the vendor's code; written from the
 * app's callers. No ad service: the privacy and debug settings are taken and not used (its ads
 * are the same for every user), and start answers initialized (on the main looper) through the
 * listener the app gives.
 */
package com.chartboost.heliumsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HeliumSdk {

    public interface HeliumSdkListener {
        /** Null on success. */
        void didInitialize(Error error);
    }

    public static void setSubjectToCoppa(boolean value) {
    }

    public static void setSubjectToGDPR(boolean value) {
    }

    public static void setDebugMode(boolean value) {
    }

    public static void start(Context context, String appId, String appSignature, HeliumSdkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.didInitialize(null));
    }
}
