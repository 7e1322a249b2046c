package com.gallatia.mania.blast.puzzle.free.nads;

import android.app.Dialog;
import android.view.View;

import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.core.plugin.Constant;

class AgeConfirmListener
        implements View.OnClickListener {
    final AdManager manager;
    final Dialog dialog;

    AgeConfirmListener(AdManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes only once a birthday replaces the "MM/YYYY " placeholder. The trailing
        // space matches the text that BirthdayClearListener and DateConfirmListener set.
        if (!AdManager.BIRTHDAY_PLACEHOLDER.equals(this.manager.birthdayText.getText())) {
            this.dialog.dismiss();
            // The age prompt is turned off and stored before age and data init run.
            Constant.isShowAgePolicy = false;
            AppStart.cache.putBoolean("age_policy", Constant.isShowAgePolicy);
            BaseAgent.setAge(this.manager.age);
            NGAdsAgent.initData(AppStart.mApp);
        }
    }
}
