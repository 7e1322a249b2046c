/*
 * Stand-in for Facebook Audience Network's SDK class AdError: not the vendor's code; written from
 * the app's adapters, which read its code and message. The stand-in's loads do not fail, so it
 * makes none.
 */
package com.facebook.ads;

public class AdError {

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
