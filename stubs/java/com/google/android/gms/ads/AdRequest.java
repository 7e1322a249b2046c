/*
 * Stand-in for Google Mobile Ads' class AdRequest and its builder: not the vendor's code. With no
 * ad service to send them to, the network extras the app adds go nowhere.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
