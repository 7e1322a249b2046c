package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.View;

/**
 * Forwards a tap on the whole banner view to handleClick.
 */
class BannerAdapter$4 implements View.OnClickListener {
    final BannerAdapter adapter;

    BannerAdapter$4(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleClick();
    }
}
