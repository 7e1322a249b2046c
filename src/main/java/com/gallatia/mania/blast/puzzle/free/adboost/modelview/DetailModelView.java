package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import android.app.Activity;
import android.os.Bundle;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;

import java.util.List;

/**
 * View type 3: one offer as a card with Close. ad_task_type is its index among all the offers not
 * done yet (OfferAd.showTask(index)); with none there, the screen closes at once.
 */
public class DetailModelView extends BaseModelView {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        int index = activity.getIntent().getIntExtra(AdActivity.AD_TASK_TYPE, 0);
        List<SelfAdData> offers = DataAdapter.getOffer(0);
        if (index < 0 || index >= offers.size()) {
            activity.finish();
            return;
        }
        activity.setContentView(R.layout.bubbleshootermania_interstitial);
        closeOnClick(R.id.bubbleshootermania_adClose);
        bindOffer(activity.findViewById(R.id.bubbleshootermania_adCard), offers.get(index), 0);
        sendEvent(SelfConstant.AD_EVENT_SHOW);
    }
}
