package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import android.view.View;

/**
 * Forwards a tap on the icon view to handleClick.
 */
class IconAdapter$1 implements View.OnClickListener {
    final IconAdapter adapter;

    IconAdapter$1(IconAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.handleClick();
    }
}
