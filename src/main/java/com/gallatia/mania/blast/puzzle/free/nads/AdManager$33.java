package com.gallatia.mania.blast.puzzle.free.nads;

import android.widget.NumberPicker;

class AdManager$33
        implements NumberPicker.OnValueChangeListener {
    final AdManager manager;

    AdManager$33(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Intentionally empty. The month is read only on confirm.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    }
}
