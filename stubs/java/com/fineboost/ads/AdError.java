/*
 * Stand-in for FineBoost's ad SDK class AdError: not the maker's code; written from the app's
 * adapters, which read its code and message.
 */
package com.fineboost.ads;

public class AdError {

    public int errCode;
    public String errMsg;

    public AdError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
