/*
 * Stand-in for Smaato's SDK class InterstitialRequestError: not the vendor's code; a failed
 * interstitial request with its error. The stand-in's loads do not fail, so it makes none.
 */
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {

    private InterstitialError interstitialError;

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }
}
