package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.View;

/**
 * Forwards a tap on the whole native view to handleClick.
 */
class BannerAdapter$2 implements View.OnClickListener {
    final BannerAdapter adapter;

    BannerAdapter$2(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleClick();
    }
}
