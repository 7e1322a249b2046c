package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.View;

/**
 * Forwards a tap on the native action button to handleClick.
 */
class BannerAdapter$1 implements View.OnClickListener {
    final BannerAdapter adapter;

    BannerAdapter$1(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleClick();
    }
}
