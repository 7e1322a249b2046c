/*
 * Stand-in for Chartboost's SDK event and error types (imported as com.chartboost.sdk.Events.*):
 * not the vendor's code; plain values for the banner callbacks. An error carries its code; the
 * stand-in's banner makes only show errors.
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
        public String code;
    }

    public static class ChartboostShowError {
        public final String code;

        public ChartboostShowError(String code) {
            this.code = code;
        }
    }

    public static class ChartboostClickError {
        public String code;
    }
}
