/*
 * Reads the ad_task_type extra, defaulting to 0, loads DataAdapter.getOffer for that code into a
 * titled list, and keeps the code in taskType so that row can pass it on to bindOffer for each
 * card.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;

/**
 * View type 2: the offer wall, the offers of the ad_task_type code (0 all) that are not done yet.
 */
public class OfferModelView extends BaseModelView {

    /**
     * Assigned in onCreate ahead of showList, so it already holds the filter code when row passes
     * it to bindOffer.
     */
    private int taskType;

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        taskType = activity.getIntent().getIntExtra(AdActivity.AD_TASK_TYPE, 0);
        showList(R.string.bubbleshootermania_offer_title, DataAdapter.getOffer(taskType));
    }

    @Override
    protected void row(View card, SelfAdData data) {
        bindOffer(card, data, taskType);
    }
}
