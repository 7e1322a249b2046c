/*
 * Stand-in for Google Mobile Ads' class LoadAdError: not the vendor's code; a load error's code and
 * message. The stand-in's loads do not fail, so it makes none.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
