/*
 * Stand-in for Chartboost Helium's SDK class HeliumAdError: not the vendor's code; an error with
 * its message.
 */
package com.chartboost.heliumsdk.ad;

public class HeliumAdError {

    private final String message;

    public HeliumAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
