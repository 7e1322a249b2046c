/*
 * Hosts a full-screen ad page and hands its lifecycle to one BaseModelView picked from the
 * VIEW_TYPE intent extra. onCreate builds that view, and resume, destroy, state saving and back
 * presses are then forwarded to it. The string constants are intent extra keys, and the int
 * constants are the VIEW_TYPE values that callers put in the intent. Pause, stop and activity
 * results get only the default activity handling.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gallatia.mania.blast.puzzle.free.adboost.modelview.BaseModelView;
import com.gallatia.mania.blast.puzzle.free.adboost.modelview.DetailModelView;
import com.gallatia.mania.blast.puzzle.free.adboost.modelview.InterstitialModelView;
import com.gallatia.mania.blast.puzzle.free.adboost.modelview.MoreModelView;
import com.gallatia.mania.blast.puzzle.free.adboost.modelview.OfferModelView;
import com.gallatia.mania.blast.puzzle.free.adboost.modelview.WebviewModelView;

public class AdActivity extends Activity {

    public static final String AD_TASK_TYPE = "ad_task_type";
    public static final String VIEW_TYPE = "view_type";

    public static final String ICON_SHOW = "icon_show";

    public static final String URL = "url";
    public static final String UNIQUE_ID = "unique_id";

    public static final String PAGE = "page";


    public static final int INTERSTITAL = 1;
    public static final int OFFER = 2;
    public static final int OFFER_DETAIL = 3;
    public static final int MORE = 4;
    public static final int BROWSER=5;

    private int viewType;
    private BaseModelView modelView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the orientation to the one the device is in at launch, so the page stays in that
        // orientation while it is open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent() != null) {
            // A missing extra falls back to INTERSTITAL, so an intent with no VIEW_TYPE shows the
            // interstitial view.
            viewType = getIntent().getIntExtra(VIEW_TYPE, INTERSTITAL);
        }
        switch (viewType) {
            case INTERSTITAL:
                modelView = new InterstitialModelView();
                break;
            case OFFER:
                modelView = new OfferModelView();
                break;
            case OFFER_DETAIL:

                modelView = new DetailModelView();
                break;
            case MORE:
                modelView = new MoreModelView();
                break;
            case BROWSER:
                modelView=new WebviewModelView();
                break;
            default:
                break;
        }
        // Each lifecycle callback below forwards to the view chosen here, so modelView must be set
        // by this point.
        modelView.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        modelView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The model view cleans up before the activity's own destroy runs.
        modelView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the view's state with the activity's state, so onCreate gets it back through
        // savedInstanceState.
        modelView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The model view decides back handling: true lets the activity run its default back
        // action, false consumes the press.
        if(modelView.onBackPressed()) {
            super.onBackPressed();
        }
    }


}
