/*
 * Carries a readable reason for a failed ad request; the constructor is private, so callers only
 * see the three shared constants.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.text.TextUtils;

/**
 * 广告请求错误
 */
public class AdError {

    private final String errorMessage;

    private AdError(String errorMessage) {
        // Null or empty text becomes "unknown error", so getErrorMessage never returns null or
        // empty.
        this.errorMessage = TextUtils.isEmpty(errorMessage)?"unknown error" : errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 网络错误
     */
    public static final AdError NETWORK_ERROR = new AdError("Network Error");

    /**
     * 无广告填充
     */
    public static final AdError NO_FILL = new AdError("No Fill");

    /**
     * 内部错误
     */
    public static final AdError INTERNAL_ERROR = new AdError("Internal Error");
}
