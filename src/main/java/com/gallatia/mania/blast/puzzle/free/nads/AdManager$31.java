package com.gallatia.mania.blast.puzzle.free.nads;

import android.view.View;

class AdManager$31
        implements View.OnClickListener {
    final AdManager manager;

    AdManager$31(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Resets the field to the placeholder that AdManager$30 checks against.
        this.manager.birthdayText.setText("MM/YYYY ");
    }
}
