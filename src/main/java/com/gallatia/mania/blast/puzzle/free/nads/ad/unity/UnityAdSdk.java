/*
 * Connects the Unity Ads SDK to the app's ad adapters. Adapters call init with a zone id taken
 * from their ad id; init starts the SDK once and reports the load start. One shared listener turns
 * SDK callbacks back into adapter events, using findAdByZoneId to get the config and AdManager to
 * get the adapter created for it. Events for zones that have no created adapter are dropped. The
 * singleton keeps the last zone id, an initializing flag and a count of loads made while that flag
 * is set.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.unity;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.listener.AdsListener;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAdSdk {
	private final String logTag = "NGads_UnityAdSdk ";
	public static String interstitialZoneID = "interstitial";
	public static String rewardedZoneID = "rewardedVideo";
	private String zoneId = null;
	/**
	 * Set when an initialization attempt begins. It is cleared by the ready, start, error and
	 * click callbacks, by a failed attempt, or by the load counter.
	 */
	private boolean initializing = false;
	/**
	 * Counts loads that arrive while initializing is set. The fourth such load (1, 2, 3, then 4 >
	 * 3) resets it to 0 and clears initializing.
	 */
	private int loadCount = 0;
	/**
	 * Added to UnityAds each time this class starts SDK initialization, so callbacks for every
	 * zone arrive here.
	 */
	private final UnityAdsListener unityListener = new UnityAdsListener();

	/**
	 * Holder idiom: class initialization creates the instance once, on the first getInstance call.
	 */
	private static class SingletonHolder {
		private static final UnityAdSdk instance = new UnityAdSdk();
	}

	public static UnityAdSdk getInstance() {
		return UnityAdSdk.SingletonHolder.instance;
	}

	private UnityAdSdk() {
	}

	/**
	 * Stores the zone id and starts the SDK. A null adapter or an empty zone id clears the stored
	 * zone id and returns without any listener event.
	 */
	public void init(AdAdapter adAdapter, AdBase adData, String zoneId, AdsListener listener) {
		if (adAdapter == null) {
			this.zoneId = null;
			return;
		}

		if (TextUtils.isEmpty(zoneId)) {
			this.zoneId = null;
			return;
		}

		this.zoneId = zoneId;

		initUnityAds(adData, listener);
	}

	/**
	 * Calls made while an attempt is pending only increment loadCount. When the SDK is already
	 * initialized, initializing still stays set until a callback or the counter clears it.
	 */
	private void initUnityAds(AdBase adData, AdsListener listener) {
		try {
			if (!initializing) {
				initializing = true;
				if (!UnityAds.isInitialized()) {
					String gameId = AdConfigService.getInstance().unityGameId;

					if (DLog.isDebug()) {
						DLog.d(logTag + "UnityAds start Init gameId: " + gameId);
					}
					// An empty game id returns before onAdStartLoad and clears initializing, so
					// the next load checks the game id again.
					if (TextUtils.isEmpty(gameId)) {
						initializing = false;
						listener.onAdError(adData, "init unity error, gameId is null", null);
						return;
					}
					UnityAds.addListener(this.unityListener);
					// Uses the activity that BaseAgent holds as current; the false argument is the
					// SDK's test-mode flag.
					UnityAds.initialize(BaseAgent.currentActivity, gameId, false);
					// onAdInit fires as soon as initialize returns, not when the SDK signals
					// readiness.
					listener.onAdInit(adData);
				} else {
					if (DLog.isDebug()) {
						DLog.d(logTag + "UnityAds.isInitialized: true");
					}
				}
			} else {
				// after a few loads while still initializing, allow initialization to be retried
				loadCount++;
				if (loadCount > 3) {
					loadCount = 0;
					initializing = false;
				}
				if (DLog.isDebug()) {
					DLog.d(logTag + "unity initIng loadCount:" + loadCount);
				}
			}
			// Every path except the empty-game-id return and an exception ends here, so a pending
			// initialization still yields a start-load event.
			listener.onAdStartLoad(adData);
		} catch (Exception e) {
			initializing = false;
			listener.onAdError(adData, "Unity Init Exception!", e);
		}
	}


	/**
	 * Keys the lookup by the int hash of "unityads" plus the zone id; for example, zone "video" is
	 * looked up as ("unityadsvideo").hashCode(). An empty zone id skips the lookup and gives null.
	 */
	protected AdBase findAdByZoneId(String zoneId) {
		AdBase adBase = null;
		if (!TextUtils.isEmpty(zoneId)) {
			adBase = AdConfigService.getInstance().adDatas_AdIds.get(("unityads" + zoneId).hashCode());
		}
		return adBase;
	}

	/**
	 * Returns the second underscore-separated field: "unityads_video" gives "video" and "a_b_c"
	 * gives "b". An id with no underscore, or an empty id, gives null.
	 */
	protected String parseZoneId(String adId) {
		if (TextUtils.isEmpty(adId))
			return null;
		String zoneId = null;
		String[] fields = adId.split("_");
		if (fields.length >= 2) {
			zoneId = fields[1];
		}
		return zoneId;
	}

	private class UnityAdsListener implements IUnityAdsExtendedListener {
		private UnityAdsListener() {

		}

		@Override
		public void onUnityAdsReady(String zoneId) {
			initializing = false;
			UnityAdSdk.this.zoneId = zoneId;
			AdBase adBase = findAdByZoneId(zoneId);
			AdAdapter adAdapter = AdManager.getInstance().getCreatedAdAdapter(adBase);
			if (adAdapter != null) {
				if (DLog.isDebug()) {
					DLog.d(logTag + "UnityAdsListener", "onUnityAdsReady", adBase.name, adBase.type, adBase.page, "zoneId=" + zoneId);
				}
				adAdapter.loading = false;
				adAdapter.adsListener.onAdLoadSucceeded(adBase);
			}
		}

		@Override
		public void onUnityAdsStart(String zoneId) {
			initializing = false;
			AdBase adBase = findAdByZoneId(zoneId);
			AdAdapter adAdapter = AdManager.getInstance().getCreatedAdAdapter(adBase);
			if (adAdapter != null) {
				adAdapter.adsListener.onAdShow(adBase);
			}
		}

		@Override
		public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
			AdBase adBase = findAdByZoneId(zoneId);
			AdAdapter adAdapter = AdManager.getInstance().getCreatedAdAdapter(adBase);
			if (adAdapter != null) {
				if (DLog.isDebug()) {
					DLog.d(logTag + "UnityAdsListener", "onUnityAdsFinish", adBase.name, adBase.type, adBase.page, "zoneId=" + zoneId);
				}
				if ("video".equals(adBase.type)) {
					// The cast depends on every "video" config being served by a VideoAdAdapter. A
					// reward is granted only when the adapter still needs one and the SDK reports
					// COMPLETED.
					if (((VideoAdAdapter) adAdapter).needRewarded && result == UnityAds.FinishState.COMPLETED) {
						adAdapter.adsListener.onRewarded(adBase);
					}
				}
				// Close always follows any reward, so listeners see the reward first.
				adAdapter.loading = false;
				adAdapter.adsListener.onAdClosed(adBase);
			}
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
			if (DLog.isDebug()){
				DLog.d(logTag+"onUnityAdsError:"+message);
			}
			// The SDK error carries no zone, so no adapter is notified; only the pending
			// initialization is cleared.
			initializing = false;

		}

		@Override
		public void onUnityAdsClick(String zoneId) {
			initializing = false;
			AdBase adBase = findAdByZoneId(zoneId);
			AdAdapter adAdapter = AdManager.getInstance().getCreatedAdAdapter(adBase);
			if (adAdapter != null) {
				adAdapter.adsListener.onAdClicked(adBase);
			}
		}

		@Override
		public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
		}
	}

}
