/*
 * Stand-in for FineBoost's ad SDK interface AdInitResultListener: not the maker's code; written
 * from the methods that the app's adapters implement.
 */
package com.fineboost.ads;

public interface AdInitResultListener {

    void onSuccess();

    void onFailure(AdError adError);
}
