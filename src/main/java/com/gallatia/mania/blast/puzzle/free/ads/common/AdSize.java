package com.gallatia.mania.blast.puzzle.free.ads.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The display's density, the banner size class that fits its shorter side, and its size in
 * pixels, as the network ads lay themselves out.
 */
public class AdSize {

    public enum Unit { ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728 }

    public static float density = metrics().density;

    /** The widest banner class the shorter side holds, in dp: 728 or more, 468 or more, else 320. */
    public static Unit adSize = unitFor((int) (Math.min(metrics().widthPixels, metrics().heightPixels) / density));

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    static Unit unitFor(int shorterSideDp) {
        if (shorterSideDp >= 728) {
            return Unit.ADSIZE_UNIT_728;
        } else if (shorterSideDp >= 468) {
            return Unit.ADSIZE_UNIT_468;
        }
        return Unit.ADSIZE_UNIT_320;
    }

    public static int getWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getHeightPixels() {
        return metrics().heightPixels;
    }
}
