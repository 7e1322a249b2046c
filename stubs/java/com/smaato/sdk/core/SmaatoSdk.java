/*
 * Stand-in for Smaato's SDK class SmaatoSdk: not the vendor's code; written from the app's
 * callers. No ad service: init and the user's age are kept; the ads load without it.
 */
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {

    private static Config config;
    private static String publisherId;
    private static int age;

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.config = config;
        SmaatoSdk.publisherId = publisherId;
    }

    public static void setAge(int age) {
        SmaatoSdk.age = age;
    }
}
