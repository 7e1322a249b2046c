/*
 * Stand-in for Chartboost's SDK event and error types (imported as com.chartboost.sdk.Events.*):
 * not the vendor's code; plain values for the banner callbacks. An error carries its code.
 */
package com.chartboost.sdk;

public final class Events {

    private Events() {
    }

    public static class ChartboostCacheEvent {
    }

    public static class ChartboostShowEvent {
    }

    public static class ChartboostClickEvent {
    }

    public static class ChartboostCacheError {
        public final String code;

        public ChartboostCacheError(String code) {
            this.code = code;
        }
    }

    public static class ChartboostShowError {
        public final String code;

        public ChartboostShowError(String code) {
            this.code = code;
        }
    }

    public static class ChartboostClickError {
        public final String code;

        public ChartboostClickError(String code) {
            this.code = code;
        }
    }
}
