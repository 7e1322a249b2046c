/*
 * Stand-in for FineBoost's ad SDK interface AdLoadListener: not the maker's code; written from the
 * methods that the app's adapters implement.
 */
package com.fineboost.ads;

public interface AdLoadListener {

    void loadSuccess();

    void loadError(AdError adError);
}
