/*
 * Stand-in for Vungle's SDK interface InitCallback: not the vendor's code; the start callbacks that
 * the app's Vungle setup implements.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {

    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
