package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.View;

/**
 * Forwards a tap on the banner action button to handleClick.
 */
class BannerAdapter$3 implements View.OnClickListener {
    final BannerAdapter adapter;

    BannerAdapter$3(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleClick();
    }
}
