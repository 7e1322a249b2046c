/*
 * Stand-in for Smaato's SDK class SmaatoSdk: not the vendor's code; written from the app's
 * callers. No ad service: init and the user's age are taken and not used; the ads load without
 * them.
 */
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {

    public static void init(Application application, Config config, String publisherId) {
    }

    public static void setAge(int age) {
    }
}
