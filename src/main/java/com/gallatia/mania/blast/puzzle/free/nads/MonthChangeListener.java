/*
 * NumberPicker value-change listener that holds an AdManager. Its onValueChange ignores both
 * values and does nothing.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.widget.NumberPicker;

class MonthChangeListener
        implements NumberPicker.OnValueChangeListener {
    final AdManager manager;

    MonthChangeListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    }
}
