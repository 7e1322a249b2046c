/*
 * Builds the AdMob AdRequest used by the loaders and adds a network-extras bundle for the family,
 * consent and content-rating settings. getAdRequest builds the request once and returns that same
 * instance afterwards, while createAdRequest builds a new one on every call.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import android.os.Bundle;
import android.text.TextUtils;

import com.fineboost.core.plugin.Constant;
import com.fineboost.core.utils.ConditionUtils;
import com.fineboost.utils.DLog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestHelper {
    private static AdRequest cachedAdRequest;

    public static AdRequest getAdRequest() {
        if (cachedAdRequest == null) {
            synchronized (AdRequestHelper.class) {
                // Checked again inside the lock so that two threads arriving together create only
                // one request.
                if (cachedAdRequest == null) {
                    cachedAdRequest = createAdRequest();
                }
            }
        }
        return cachedAdRequest;
    }

    public static AdRequest createAdRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Stays null unless a condition below needs it, so a request with no family flag, an
        // accepted policy and an empty rating carries no extras.
        Bundle extras = null;
        if (ConditionUtils.adAddfamily()) {
            extras = new Bundle();
            extras.putBoolean("is_designed_for_families", true);
        }
        // Request non-personalized ads when the policy was not accepted
        if (!Constant.agreePolicy) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString("npa", "1");
        }
        if (DLog.isDebug()) {
            DLog.d("admob_max_rating: " + com.gallatia.mania.blast.puzzle.free.ads.common.Constant.admobMaxRating);
        }
        // For example, a rating of "g" adds tag_for_under_age_of_consent as true and
        // max_ad_content_rating as "G".
        if (!TextUtils.isEmpty(com.gallatia.mania.blast.puzzle.free.ads.common.Constant.admobMaxRating)) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putBoolean("tag_for_under_age_of_consent", true);
            extras.putString("max_ad_content_rating",
                    com.gallatia.mania.blast.puzzle.free.ads.common.Constant.admobMaxRating.toUpperCase());
        }
        if (extras != null) {
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return adRequestBuilder.build();
    }
}
