package com.gallatia.mania.blast.puzzle.free.nads.service;

import android.text.format.DateUtils;

/**
 * How long a loaded ad stays good to show, per network.
 */
public class AdTimeOutHelper {
    /** Audience Network and AdMob ads expire an hour after they load. */
    static final long HOUR = DateUtils.HOUR_IN_MILLIS;
    /** Other networks keep a loaded ad for four hours. */
    static final long DEFAULT_TIME_OUT = 4 * HOUR;

    private static AdTimeOutHelper instance;

    public static synchronized AdTimeOutHelper getInstance() {
        if (instance == null) {
            instance = new AdTimeOutHelper();
        }
        return instance;
    }

    /** A time of 0 (not loaded) never expires. */
    public boolean isAdLoadedTimeOut(String name, long adLoadedTime) {
        if (adLoadedTime <= 0) {
            return false;
        }
        long timeOut = DEFAULT_TIME_OUT;
        if ("facebook".equals(name) || "fbidding".equals(name) || "admob".equals(name) || "adnative".equals(name)) {
            timeOut = HOUR;
        }
        return System.currentTimeMillis() - adLoadedTime > timeOut;
    }
}
