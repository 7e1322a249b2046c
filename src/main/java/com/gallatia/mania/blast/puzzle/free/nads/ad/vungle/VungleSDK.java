package com.gallatia.mania.blast.puzzle.free.nads.ad.vungle;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Process-wide Vungle setup shared by the Vungle adapters. A Vungle ad id is
 * "appId_placementId": the first field starts the SDK, the second names the placement.
 */
public class VungleSDK {
    /**
     * Set by a successful init callback. Until then the adapters drop their loads.
     */
    public static boolean isVungleInitialized = false;
    private static boolean initializing = false;

    public static void initAd(String adId) {
        if (isVungleInitialized || initializing || TextUtils.isEmpty(adId)) {
            return;
        }
        String appId = adId.split("_")[0];
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        try {
            initializing = true;
            Vungle.init(appId, AppStart.mApp.getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    initializing = false;
                    isVungleInitialized = true;
                    DLog.d("VungleSDK init success");
                }

                @Override
                public void onError(VungleException exception) {
                    // A failed start lets a later initAd try again.
                    initializing = false;
                    DLog.d("VungleSDK init error: " + exception.getLocalizedMessage());
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                    DLog.d("VungleSDK onAutoCacheAdAvailable: " + placementId);
                }
            });
        } catch (Exception e) {
            initializing = false;
            DLog.e(e);
        }
    }

    /**
     * The second "_" field of the ad id, e.g. "app_pid" gives "pid"; null when there is none.
     */
    public static String parsePlacementId(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        String[] fields = adId.split("_");
        return fields.length >= 2 ? fields[1] : null;
    }

    /**
     * The config entry is stored under the hash of "vungle" + placementId + type, for example
     * "vunglePID1video". Null when nothing matches.
     */
    public static AdBase findAdByPlacementId(String adType, String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        return AdConfigService.getInstance().adDatas_AdIds.get(("vungle" + placementId + adType).hashCode());
    }
}
