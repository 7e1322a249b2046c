package com.gallatia.mania.blast.puzzle.free.nads;

import android.widget.NumberPicker;

class AdManager$32
        implements NumberPicker.OnValueChangeListener {
    final AdManager manager;

    AdManager$32(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Intentionally empty. The year is read only on confirm.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    }
}
