/*
 * Stand-in for Facebook Audience Network's SDK class AudienceNetworkAds: not the vendor's code;
 * written from the app's adapters. Initialization succeeds; through the settings builder it
 * answers the init listener on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {

        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class InitSettingsBuilder {

        private InitListener listener;

        InitSettingsBuilder() {
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            final InitListener initListener = listener;
            if (initListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // In this stub initialization always succeeds, with a fixed message,
                        // whereas the Audience Network SDK can report a failed start through
                        // isSuccess() returning false.
                        initListener.onInitialized(new InitResult(true, "initialized"));
                    }
                });
            }
        }
    }

    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }
}
