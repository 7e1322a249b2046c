/*
 * Sizes a banner ad's container, icon and two text views from AdConfigService.banner_style and
 * AdSize.adSize, turning dp lengths into pixels by multiplying by AdSize.density. The caller must
 * set both text views and paramIcon before calling setParam. setParam then writes new container
 * LayoutParams into params and resizes the icon and text in place.
 */
package com.gallatia.mania.blast.puzzle.free.ads.common;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;

public class BannerParam {
    public TextView adTitleTextView;
    public TextView adDescTextView;
    public ViewGroup.LayoutParams paramIcon;

    public RelativeLayout.LayoutParams params;

    public static void setParam(BannerParam param) {
        // Style 0 uses a fixed 320 by 50 banner; any other style spans the parent width and takes
        // its height from AdSize.adSize.
        if (AdConfigService.banner_style == 0) {
            // With density 1.5 this gives 480 by 75 pixels; the int cast truncates any fraction.
            param.params = new RelativeLayout.LayoutParams((int) (320 * AdSize.density),
                    (int) (50 * AdSize.density));
            param.paramIcon.height = (int) (42 * AdSize.density);
            param.paramIcon.width = (int) (42 * AdSize.density);
            // A bare number passed to setTextSize is in scaled pixels, so no density multiply is
            // needed.
            param.adTitleTextView.setTextSize(12);
            param.adDescTextView.setTextSize(10);
        } else {
            switch (AdSize.adSize) {
                // In every case the icon side is the banner height minus 8 (90/82, 60/52, 50/42),
                // and the text grows with the height.
                case ADSIZE_UNIT_728:
                    param.params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (90 * AdSize.density));
                    param.paramIcon.height = (int) (82 * AdSize.density);
                    param.paramIcon.width = (int) (82 * AdSize.density);
                    param.adTitleTextView.setTextSize(16);
                    param.adDescTextView.setTextSize(14);
                    break;
                case ADSIZE_UNIT_468:
                    param.params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (60 * AdSize.density));
                    param.paramIcon.height = (int) (52 * AdSize.density);
                    param.paramIcon.width = (int) (52 * AdSize.density);
                    param.adTitleTextView.setTextSize(14);
                    param.adDescTextView.setTextSize(12);
                    break;
                // Any other size gets the 50-high layout that style 0 uses, but at full width.
                default:
                    param.params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (50 * AdSize.density));
                    param.paramIcon.height = (int) (42 * AdSize.density);
                    param.paramIcon.width = (int) (42 * AdSize.density);
                    param.adTitleTextView.setTextSize(12);
                    param.adDescTextView.setTextSize(10);
                    break;
            }
        }//end else
    }
}
