package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.ViewGroup;

import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.fineboost.utils.DLog;

/**
 * Detaches the icon from an earlier parent, then delivers it and reports the show. Unlike the
 * banner, the impression is reported at delivery.
 */
class IconAdapter$2 implements Runnable {
    final IconAdapter adapter;

    IconAdapter$2(IconAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) adapter.iconView.getParent();
        if (parent != null) {
            parent.removeView(adapter.iconView);
        }
        if (adapter.adData != null) {
            try {
                DLog.d("adboost", "icon", null, "show" + "==>" + adapter.adData.pkgname);
                adapter.listener.onAdLoaded(adapter, adapter.iconView);
                if (SelfConstant.hasDataAgent) {
                    EventUtils.event("icon", null, "show", adapter.adData);
                }
            } catch (Exception e) {
                DLog.e(e);
            }
        }
    }
}
