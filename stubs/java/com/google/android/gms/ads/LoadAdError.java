/*
 * Stand-in for Google Mobile Ads' class LoadAdError: not the vendor's code; a load error's code and
 * message. The stand-in's loads do not fail, so it makes none.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
