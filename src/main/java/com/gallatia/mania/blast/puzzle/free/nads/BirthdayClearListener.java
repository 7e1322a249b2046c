package com.gallatia.mania.blast.puzzle.free.nads;

import android.view.View;

class BirthdayClearListener
        implements View.OnClickListener {
    final AdManager manager;

    BirthdayClearListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Resets the field to the placeholder that AgeConfirmListener checks against.
        this.manager.birthdayText.setText(AdManager.BIRTHDAY_PLACEHOLDER);
    }
}
