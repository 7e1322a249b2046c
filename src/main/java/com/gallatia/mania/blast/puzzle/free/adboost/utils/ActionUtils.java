package com.gallatia.mania.blast.puzzle.free.adboost.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.AdType;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

/**
 * Opens what an ad promotes: a web link in AdActivity's browser, an app on the store (market://,
 * or the store's web page where no store app is installed), with the ad type in the referrer.
 */
public class ActionUtils {

    private static final String MARKET = "market://";

    /**
     * The ad's link when it has one, else its app's store page. Any context will do, null too.
     */
    public static void gotoAction(Context context, SelfAdData data, String adType) {
        go(context, TextUtils.isEmpty(data.link) ? data.pkgname : data.link, adType);
    }

    /**
     * target: a web link or an app's package name.
     */
    public static void gotoAction(String target) {
        go(AppStart.mApp, target, AdType.ADBOOST);
    }

    private static void go(Context context, String target, String adType) {
        if (context == null) {
            context = AppStart.mApp;
        }
        Intent intent;
        if (target.startsWith("http")) {
            intent = new Intent(context, AdActivity.class);
            intent.putExtra(AdActivity.VIEW_TYPE, AdActivity.BROWSER);
            intent.putExtra(AdActivity.URL, target);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + "details?id=" + target
                    + "&referrer=utm_source%3D" + context.getPackageName() + "%26utm_medium%3D" + adType));
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String uri = intent.getDataString();
            if (uri != null && uri.startsWith(MARKET)) {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri.replace(MARKET, "https://play.google.com/store/apps/"))));
            } else {
                DLog.e(e);
            }
        }
    }
}
