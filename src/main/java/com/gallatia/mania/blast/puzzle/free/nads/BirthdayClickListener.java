/*
 * Opens the manager's year-and-month dialog on the given activity when the birthday view is
 * clicked, which is how a birthday gets chosen.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Activity;
import android.view.View;

class BirthdayClickListener implements View.OnClickListener {
    final AdManager manager;
    final Activity activity;

    BirthdayClickListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public void onClick(View view) {
        this.manager.showDateDialog(this.activity);
    }
}
