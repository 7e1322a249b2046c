/*
 * Runs the one-time, process-wide setup of IronSource demand-only mode and routes SDK callbacks
 * back to the matching adapter. initAd registers one rewarded-video listener and one interstitial
 * listener, then initializes both ad units with the current activity and the configured app key;
 * the static flag it sets gates loading and lifecycle forwarding. Each callback rebuilds the ad
 * data from its instance id through getAdData and asks AdManager for the adapter created for it.
 * It then updates that adapter's loading and ready flags and forwards the event to its
 * adsListener. Both adapter classes and the callbacks use parseInstanceId and getAdData.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.ironsource;

import android.app.Activity;
import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

public class IronSourceSDK {

    /**
     * Set only after both init calls return; it is public so adapters can check it before calling
     * initAd.
     */
    public static boolean ironSourceInitialized = false;

    public static void initAd() {
        if(ironSourceInitialized) {
            return;
        }
        // A null or empty key leaves the flag false, so every later loadAd calls initAd again and
        // returns here again.
        String appKey = AdConfigService.getInstance().ironsourceAppKey;
        if(TextUtils.isEmpty(appKey)) {
            // no iron source advertising, so return
            return;
        }

        if(DLog.isDebug()) DLog.d("NGAds_IronSourceSDK_Start init!");
        try {
            // The listeners are set before the init calls, so they are in place before any load is
            // requested.
            IronSource.setISDemandOnlyRewardedVideoListener(createRewardedVideoListener());
            IronSource.setISDemandOnlyInterstitialListener(createInterstitialListener());
            IronSource.initISDemandOnly(BaseAgent.currentActivity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.initISDemandOnly(BaseAgent.currentActivity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
            // Reached only when both init calls complete without throwing; an exception from
            // either leaves the flag false, so a later load repeats the whole setup, including
            // listener registration.
            ironSourceInitialized = true;
        } catch (Exception e) {
            ironSourceInitialized = false;
            DLog.e("NGAds_IronSourceSDK_init failed!");
        }
    }

    private static ISDemandOnlyRewardedVideoListener createRewardedVideoListener() {

        return new ISDemandOnlyRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdLoadSuccess(String instanceId) {
                // Looked up under the "video" type; an empty instance id makes getAdData return
                // null.
                AdBase adData = getAdData("video", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                // Callbacks for an instance that has no created adapter are ignored.
                if (adapter != null) {
                    adapter.loading = false;
                    adapter.ready = true;
                    adapter.adsListener.onAdLoadSucceeded(adData);
                }
            }

            @Override
            public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                AdBase adData = getAdData("video", instanceId);
                // A load failure clears both flags, so the adapter is neither loading nor ready
                // when the error is reported.
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.loading = false;
                    adapter.ready = false;
                    // The error text joins code and message with an underscore, so code 1 with
                    // message "x" gives "1_x"; when there is no error object, a fixed string is
                    // sent.
                    if(ironSourceError!=null) {
                        adapter.adsListener.onAdError(adData, ironSourceError.getErrorCode() + "_" + ironSourceError.getErrorMessage(), null);
                    }else{
                        adapter.adsListener.onAdError(adData, "ironSource load error!", null);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdOpened(String instanceId) {
                DLog.d("InronSrc-onRewardedVideoAdOpened");
                AdBase adData = getAdData("video", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.adsListener.onAdShow(adData);
                    // Opening uses up the loaded video, so both flags are cleared and isReady
                    // stays false until the next successful load.
                    adapter.loading = false;
                    adapter.ready = false;
                }
            }

            @Override
            public void onRewardedVideoAdClosed(String instanceId) {
                DLog.d("InronSrc-onRewardedVideoAdClosed");
                AdBase adData = getAdData("video", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    // Close only forwards the event and leaves the flags as they are; open already
                    // cleared them.
                    adapter.adsListener.onAdClosed(adData);
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                DLog.d("InronSrc-onRewardedVideoAdShowFailed");
                AdBase adData = getAdData("video", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.loading = false;
                    adapter.ready = false;
                    if(ironSourceError!=null){
                        adapter.adsListener.onAdError(adData, ironSourceError.getErrorCode()+"_"+ironSourceError.getErrorMessage(), null);
                    }else{
                        adapter.adsListener.onAdError(adData, "show ad error!", null);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdClicked(String instanceId) {
                DLog.d("InronSrc-onRewardedVideoAdClicked");
                AdBase adData = getAdData("video", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.adsListener.onAdClicked(adData);
                }
            }

            @Override
            public void onRewardedVideoAdRewarded(String instanceId) {
                DLog.d("InronSrc-onRewardedVideoAdRewarded");
                AdBase adData = getAdData("video", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                // The reward is forwarded only when the adapter requests it through needRewarded;
                // because of the cast, an adapter found here that is not a VideoAdAdapter would
                // throw ClassCastException.
                if (adapter != null && ((VideoAdAdapter) adapter).needRewarded) {
                    adapter.adsListener.onRewarded(adData);
                }
            }
        };
    }

    private static ISDemandOnlyInterstitialListener createInterstitialListener() {
        return new ISDemandOnlyInterstitialListener() {
            @Override
            public void onInterstitialAdReady(String instanceId) {
                // Interstitial callbacks put the "interstitial" type in the key, so the same
                // instance id maps to a different key than it does for video.
                AdBase adData = getAdData("interstitial", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.loading = false;
                    // As with a rewarded load success, loading ends and the ad becomes showable.
                    adapter.ready = true;
                    adapter.adsListener.onAdLoadSucceeded(adData);
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                AdBase adData = getAdData("interstitial", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.loading = false;
                    adapter.ready = false;
                    if(ironSourceError!=null){
                        adapter.adsListener.onAdError(adData, ironSourceError.getErrorCode()+"_"+ironSourceError.getErrorMessage(), null);
                    }else{
                        adapter.adsListener.onAdError(adData, "ironSource load error!", null);
                    }
                }
            }

            @Override
            public void onInterstitialAdOpened(String instanceId) {
                AdBase adData = getAdData("interstitial", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.adsListener.onAdShow(adData);
                    // Unlike the rewarded open handler, this clears only ready and leaves loading
                    // unchanged.
                    adapter.ready = false;
                }
            }

            @Override
            public void onInterstitialAdClosed(String instanceId) {
                AdBase adData = getAdData("interstitial", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.adsListener.onAdClosed(adData);
                }
            }

            @Override
            public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                AdBase adData = getAdData("interstitial", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.loading = false;
                    adapter.ready = false;
                    // Uses the same code_message format as the load failure, with its own fallback
                    // text.
                    if(ironSourceError!=null){
                        adapter.adsListener.onAdError(adData, ironSourceError.getErrorCode()+"_"+ironSourceError.getErrorMessage(), null);
                    }else{
                        adapter.adsListener.onAdError(adData, "ironSource interstitial show error!", null);
                    }
                }
            }

            @Override
            public void onInterstitialAdClicked(String instanceId) {
                AdBase adData = getAdData("interstitial", instanceId);
                AdAdapter adapter = AdManager.getInstance().getCreatedAdAdapter(adData);
                if (adapter != null) {
                    adapter.adsListener.onAdClicked(adData);
                }
            }
        };
    }

    public static void onResume(Activity activity) {
        try {
            // Lifecycle calls are forwarded only after a successful initAd; any exception is
            // logged and does not reach the activity.
            if(ironSourceInitialized) {
                IronSource.onResume(activity);
            }
        }catch (Exception e){
            DLog.e(e);
        }
    }

    public static void onPause(Activity activity) {
        try {
            // Paired with onResume under the same initialization guard.
            if(ironSourceInitialized) {
                IronSource.onPause(activity);
            }
        }catch (Exception e){
            DLog.e(e);
        }
    }

    // The instance id is the second "_"-separated part of the ad id.
    protected static String parseInstanceId(String adId) {
        // A null or empty ad id gives null, and the adapters then fall back to instance "0".
        if(TextUtils.isEmpty(adId)){
            return null;
        }
        String[] fields = adId.split("_");
        String instanceId = null;
        // String.split drops trailing empty parts, so "a_3_b" gives "3" and "_3" gives "3", but
        // "a_" yields a single field and so null.
        if(fields.length >= 2) {
            instanceId = fields[1];
        }
        return instanceId;
    }

    protected static AdBase getAdData(String adType, String instanceId) {
        if (DLog.isDebug()) DLog.d("NGAds_IronsrcSdk_getAdData_instanceId: " + instanceId);
        if(!TextUtils.isEmpty(instanceId)) {
            // The key is the hash code of "ironsrc" + instance id + type; for example, instance
            // "3" with type "video" hashes the string "ironsrc3video".
            return AdConfigService.getInstance().adDatas_AdIds.get(("ironsrc" + instanceId + adType).hashCode());
        }
        return null;
    }
}
