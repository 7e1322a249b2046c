/*
 * Confirms the year and month chosen in two number pickers: their texts come from the manager's
 * lists, then the manager's birthday text and age are set and the dialog closes, unless either
 * picker is at its unselected value.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

class DateConfirmListener
        implements View.OnClickListener {
    final AdManager manager;
    final NumberPicker yearPicker;
    final NumberPicker monthPicker;
    final Activity activity;
    final Button button;
    final Dialog dialog;

    DateConfirmListener(AdManager manager, NumberPicker yearPicker, NumberPicker monthPicker, Activity activity, Button button, Dialog dialog) {
        this.manager = manager;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int yearValue = this.yearPicker.getValue();
        int monthValue = this.monthPicker.getValue();
        // Picker values start at 1 and list indexes at 0, so value 1 reads index 0; both lookups
        // run before the check below, so each list needs an entry for every picker value.
        String yearText = this.manager.yearList.get(yearValue - 1);
        String monthText = this.manager.monthList.get(monthValue - 1);
        // 96 and 6 are the picker values for an unselected year or month
        if ((yearValue != 96) && (monthValue != 6)) {
            this.button.setEnabled(true);
            int year = Integer.parseInt(yearText);
            int month = Integer.parseInt(monthText);
            if (this.manager.birthdayText != null) {
                this.manager.birthdayText.setText(AdManager.getTimeOfYMD(year, month) + " ");
                // Age is computed from the 13th of the chosen month, so year 2000 and month 5
                // build the string 2000-5-13.
                this.manager.age = AdManager.getAgeFromBirthTime(AdManager.converToDate(year + "-" + month + "-13"));
            }

            // The dialog closes even when the birthday field is null, and in that case no age is
            // stored.
            this.dialog.dismiss();
            return;
        }
        // The dialog stays open until valid values are chosen.
        Toast.makeText(this.activity, " Year or month cannot be empty ！", Toast.LENGTH_SHORT).show();
    }
}
