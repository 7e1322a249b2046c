package com.gallatia.mania.blast.puzzle.free.nads.service;

import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.util.SparseArrayUtils;

/**
 * Which ads may be seen together: a banner or a native ad stays hidden while a full-screen ad
 * (splash, interstitial, video, offer wall) is showing.
 */
public class AdMutexHelper {
    public static final String[] FULL_SCREEN_TYPES = {"splash", "interstitial", "video", "offerwall"};

    private static AdMutexHelper instance;

    public static synchronized AdMutexHelper getInstance() {
        if (instance == null) {
            instance = new AdMutexHelper();
        }
        return instance;
    }

    public static boolean isFullScreen(String type) {
        for (String fullScreen : FULL_SCREEN_TYPES) {
            if (fullScreen.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** Whether an ad of this type may be visible now. */
    public boolean checkAdMutex(String type, String page) {
        if (isFullScreen(type)) {
            return true;
        }
        for (String fullScreen : FULL_SCREEN_TYPES) {
            if (SparseArrayUtils.containsKey(AdManager.getInstance().onShowMap, fullScreen.hashCode())) {
                return false;
            }
        }
        return true;
    }
}
