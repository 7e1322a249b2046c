/*
 * Stand-in for Vungle's SDK native ad VungleNativeAd: not the vendor's code; a plain standin.AdBox
 * in a frame that the app can hide, show again, and finish (which empties it, takes it off screen
 * and answers end). Rendering it answers start.
 */
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.AdBox;

public class VungleNativeAd extends FrameLayout {

    private final String placementId;
    private final PlayAdCallback callback;

    VungleNativeAd(Context context, String placementId, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        View box = AdBox.make(context, "Vungle native");
        box.setOnClickListener(v -> callback.onAdClick(placementId));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View renderNativeView() {
        callback.onAdStart(placementId);
        return this;
    }

    public void setAdVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void finishDisplayingAd() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        callback.onAdEnd(placementId);
    }
}
