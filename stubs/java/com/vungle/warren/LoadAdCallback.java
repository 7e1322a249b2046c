/*
 * Stand-in for Vungle's SDK interface LoadAdCallback: not the vendor's code; the load callbacks
 * that the app's adapters implement.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {

    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
