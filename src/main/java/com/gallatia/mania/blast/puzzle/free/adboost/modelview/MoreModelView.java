/*
 * Builds the more-games screen from the ads DataAdapter lists under "more", handing them to the
 * base class's showList with a title, and overrides row so each card is bound with a click that
 * reports under the ad type "more".
 */
package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;

/**
 * View type 4: the more-games list; a row's click runs that app's action.
 */
public class MoreModelView extends BaseModelView {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        showList(R.string.bubbleshootermania_more_title, DataAdapter.getSelfAdData("more"));
    }

    @Override
    protected void row(View card, final SelfAdData data) {
        bindAd(card, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No page is passed here, unlike the interstitial screen, which passes its page
                // extra.
                clickAd(data, "more", null);
            }
        });
    }
}
