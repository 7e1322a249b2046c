/*
 * Stand-in for Smaato's SDK class InterstitialError: not the vendor's code; an interstitial error,
 * shown by its text.
 */
package com.smaato.sdk.interstitial;

public class InterstitialError {

    private final String text;

    public InterstitialError(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
