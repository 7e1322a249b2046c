/*
 * Stand-in for Vungle's SDK banner view VungleBanner: not the vendor's code; a plain standin.AdBox
 * in a frame. It answers start when it goes on screen and clicked when tapped; destroyAd empties
 * it.
 */
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdBox;

public class VungleBanner extends FrameLayout {

    private final String placementId;
    private final PlayAdCallback callback;

    VungleBanner(Context context, String placementId, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        View box = AdBox.make(context, "Vungle banner");
        box.setOnClickListener(v -> callback.onAdClick(placementId));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            callback.onAdStart(placementId);
        }
    }

    public void destroyAd() {
        removeAllViews();
    }
}
