/*
 * Stand-in for Smaato's SDK class Config and its builder: not the vendor's code; takes the one
 * setting the app makes, which the stand-in, with no server to call, does not use.
 */
package com.smaato.sdk.core;

public class Config {

    private Config() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setHttpsOnly(boolean httpsOnly) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
