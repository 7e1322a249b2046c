/*
 * NumberPicker listener that holds an AdManager but ignores every value change, since
 * onValueChange has an empty body.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.widget.NumberPicker;

class YearChangeListener
        implements NumberPicker.OnValueChangeListener {
    final AdManager manager;

    YearChangeListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
    }
}
