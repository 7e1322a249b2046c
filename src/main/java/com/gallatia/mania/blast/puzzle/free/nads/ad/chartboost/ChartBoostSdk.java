/*
 * Starts Chartboost once, using app metadata, and turns its location-based delegate events into
 * events on the matching adapter. Each callback maps its ad type and location to a config entry
 * through findAdByLocation. It then asks AdManager for the adapter created for that entry. An
 * event whose entry has no created adapter is dropped. Load success and failure also set the
 * adapter's ready and loading flags; display, reward, close and click only forward events.
 * getPlacement is the lookup that Chartboost adapters call before loading, so it also starts the
 * SDK.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.AppUtils;
import com.fineboost.utils.DLog;

/**
 * Process-wide Chartboost setup. Chartboost reports interstitial and rewarded events by location
 * through one delegate, which routes each to the adapter created for that location's config entry.
 */
public class ChartBoostSdk {
    /**
     * Set once startWithAppId has returned; stays false while the app id or signature is missing.
     */
    public static boolean isChartBoostInit = false;

    /**
     * The method may be called many times. Until a start succeeds, it tries again on each call,
     * because a missing value or a thrown exception leaves the flag false.
     */
    public static void initAd() {
        if (isChartBoostInit) {
            return;
        }
        // Both values are read through AppUtils.getMetaDataInApp under these two keys, and both
        // must be non-empty.
        String appId = AppUtils.getMetaDataInApp(AppStart.mApp, "ChartboostAppId");
        String appSignature = AppUtils.getMetaDataInApp(AppStart.mApp, "ChartboostAppSignature");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
            DLog.d("ChartBoostSdk ChartboostAppId or ChartboostAppSignature is null!");
            return;
        }
        try {
            // The delegate is set before the SDK starts, so events raised during startup already
            // reach it.
            Chartboost.setDelegate(delegate);
            Chartboost.startWithAppId(AppStart.mApp, appId, appSignature);
            isChartBoostInit = true;
        } catch (Exception e) {
            DLog.e(e);
        }
    }

    /**
     * The location is the text after the first "_" of the ad id, the whole id if it has none, or
     * "" for an empty id. Every Chartboost load looks its location up first, so the SDK is started
     * here.
     */
    public static String getPlacement(String adId) {
        // After the first successful start, this call returns at once.
        initAd();
        if (TextUtils.isEmpty(adId)) {
            return "";
        }
        // indexOf returns -1 when there is no underscore, so the substring starts at 0. For
        // example, "cb_main" gives "main", "main" stays "main", and "a_b_c" gives "b_c".
        return adId.substring(adId.indexOf("_") + 1);
    }

    /**
     * The config entry is stored under the hash of "chartboost" + location + type, for example
     * "chartboostmainvideo". Null when nothing matches.
     */
    protected static AdBase findAdByLocation(String adType, String location) {
        // An empty location makes every delegate event for it be dropped, because no entry is
        // found.
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        // The delegate uses only the types "interstitial" and "video", so config entries must be
        // keyed with those exact words.
        return AdConfigService.getInstance().adDatas_AdIds.get(("chartboost" + location + adType).hashCode());
    }

    /**
     * A single static delegate serves every Chartboost adapter; it tells them apart only by type
     * and location.
     */
    private static final ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            loaded("interstitial", location);
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            failed("interstitial", location, error);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            // Display only forwards the show event and leaves the adapter's flags as its own show
            // left them.
            AdBase adData = findAdByLocation("interstitial", location);
            AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
            if (adapter != null) {
                adapter.adsListener.onAdShow(adData);
            }
        }

        @Override
        public void didCloseInterstitial(String location) {
            closed("interstitial", location);
        }

        @Override
        public void didClickInterstitial(String location) {
            clicked("interstitial", location);
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            loaded("video", location);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            failed("video", location, error);
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            AdBase adData = findAdByLocation("video", location);
            AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
            if (adapter != null) {
                adapter.adsListener.onAdShow(adData);
            }
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            AdBase adData = findAdByLocation("video", location);
            AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
            // The reward is passed on only when the adapter asked for one at show.
            if (adapter != null && ((VideoAdAdapter) adapter).needRewarded) {
                adapter.adsListener.onRewarded(adData);
            }
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            closed("video", location);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            clicked("video", location);
        }
    };

    private static void loaded(String adType, String location) {
        AdBase adData = findAdByLocation(adType, location);
        AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
        if (adapter != null) {
            // loading is cleared and ready set before the listener is told, so the listener sees
            // the ad as available.
            adapter.loading = false;
            adapter.ready = true;
            adapter.adsListener.onAdLoadSucceeded(adData);
        }
    }

    private static void failed(String adType, String location, CBError.CBImpressionError error) {
        AdBase adData = findAdByLocation(adType, location);
        AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
        if (adapter != null) {
            adapter.loading = false;
            // Both flags are cleared on failure, so the owner can request the location again.
            adapter.ready = false;
            // The message holds the impression error's string form after "Code: ".
            adapter.adsListener.onAdError(adData, "Code: " + error, null);
        }
    }

    private static void closed(String adType, String location) {
        AdBase adData = findAdByLocation(adType, location);
        AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
        if (adapter != null) {
            // Close only forwards the event; the flags stay as they are.
            adapter.adsListener.onAdClosed(adData);
        }
    }

    private static void clicked(String adType, String location) {
        AdBase adData = findAdByLocation(adType, location);
        AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
        if (adapter != null) {
            // Clicks from both ad types are passed on unchanged.
            adapter.adsListener.onAdClicked(adData);
        }
    }
}
