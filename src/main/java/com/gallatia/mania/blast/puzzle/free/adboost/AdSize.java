/*
 * Describes an ad size in dp and converts it to pixels for the current screen. Fixed sizes are
 * scaled by density. SMART_BANNER uses the markers -1 for width and -2 for height, which the
 * getters turn into full width and a height picked from the screen's shorter side.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.content.Context;
import android.util.DisplayMetrics;

import com.fineboost.utils.DeviceUtils;

public final class AdSize {

    private final int width;
    private final int height;

    /**
     * 大小为320x50dp的横幅广告大小
     */
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * 宽度占满，高度根据屏幕较短边的dp宽度取50、60或90dp
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    /**
     * 大小为320x250dp的广告大小
     */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(320, 250);

    private static int getSmartBannerHeight(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the shorter screen side, so the height does not change with orientation.
        int screenWidth = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
        int densityWidth = (int) (screenWidth / metrics.density);
        int height;

        // Buckets by dp width: below 468 gives 50, below 728 gives 60, otherwise 90. For example,
        // 1080px at density 3.0 is 360dp, giving 50dp, which is 150px.
        if (densityWidth < 320) {
            height = 50;
        } else if (densityWidth < 468) {
            height = 50;
        } else if (densityWidth < 728) {
            height = 60;
        } else {
            height = 90;
        }
        return (int) (height * metrics.density);
    }

    private AdSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }


    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public int getHeightInPixels(Context context) {
        if (height == -2) {
            return getSmartBannerHeight(context);
        } else {
            return (int) (height * DeviceUtils.getDensity(context));
        }
    }

    public int getWidthInPixels(Context context) {
        if (width == -1) {
            // The -1 marker is returned unchanged; it equals ViewGroup.LayoutParams.MATCH_PARENT
            // when used as a layout width.
            return -1;
        } else {
            return (int) (width * DeviceUtils.getDensity(context));
        }
    }
}
