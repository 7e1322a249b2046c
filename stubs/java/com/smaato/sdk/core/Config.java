/*
 * Stand-in for Smaato's SDK class Config and its builder: not the vendor's code; holds the one
 * setting the app makes.
 */
package com.smaato.sdk.core;

public class Config {

    private final boolean httpsOnly;

    private Config(boolean httpsOnly) {
        this.httpsOnly = httpsOnly;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean httpsOnly;

        public Builder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        public Config build() {
            return new Config(httpsOnly);
        }
    }
}
