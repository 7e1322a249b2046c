package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.ExitAd;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;

/**
 * View type 1, in three forms: the icon card (icon_show, with icon_data), the exit screen (page
 * "exit": Exit and No, with an interstitial ad when show_ad), and the page interstitial.
 */
public class InterstitialModelView extends BaseModelView {

    private boolean exitPage;
    private boolean exited;

    @Override
    public void onCreate(final Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        Intent intent = activity.getIntent();
        final String page = intent.getStringExtra(AdActivity.PAGE);
        activity.setContentView(R.layout.bubbleshootermania_interstitial);
        closeOnClick(R.id.bubbleshootermania_adClose);

        final String adType;
        SelfAdData data = null;
        if (intent.getBooleanExtra(AdActivity.ICON_SHOW, false)) {
            adType = "icon";
            data = (SelfAdData) intent.getSerializableExtra("icon_data");
        } else {
            adType = "interstitial";
            exitPage = "exit".equals(page);
            if (exitPage) {
                showExit();
            }
            if (!exitPage || intent.getBooleanExtra("show_ad", false)) {
                data = DataAdapter.getNextSelfAdData("interstitial");
            }
        }

        View card = activity.findViewById(R.id.bubbleshootermania_adCard);
        if (data == null) {
            card.setVisibility(View.GONE);
            // Only the exit question stands without an ad.
            if (!exitPage) {
                activity.finish();
                return;
            }
        } else {
            final SelfAdData ad = data;
            bindAd(card, ad, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAd(ad, adType, page);
                }
            });
            report(adType, page, "show", ad);
        }
        sendEvent(SelfConstant.AD_EVENT_SHOW);
    }

    /**
     * The exit question replaces Close. ExitAd.hasShowExit holds while it is up, so a second
     * showExit does nothing, and after Exit, since the game is leaving; the question goes away
     * otherwise (No, back) and clears it, so the next showExit asks again.
     */
    private void showExit() {
        ExitAd.getInstance().hasShowExit = true;
        activity.findViewById(R.id.bubbleshootermania_exitTitle).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.bubbleshootermania_exitBar).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.bubbleshootermania_adClose).setVisibility(View.GONE);
        activity.findViewById(R.id.bubbleshootermania_exitYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exited = true;
                sendEvent(SelfConstant.AD_EVENT_EXIT);
                activity.finish();
            }
        });
        activity.findViewById(R.id.bubbleshootermania_exitNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(SelfConstant.AD_EVENT_NO);
                activity.finish();
            }
        });
    }

    /**
     * Back on the exit question answers No.
     */
    @Override
    public boolean onBackPressed() {
        if (exitPage) {
            sendEvent(SelfConstant.AD_EVENT_NO);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (exitPage && !exited) {
            ExitAd.getInstance().hasShowExit = false;
        }
        super.onDestroy();
    }
}
