package com.gallatia.mania.blast.puzzle.free.adboost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.adboost.listener.IconClickListener;
import com.gallatia.mania.blast.puzzle.free.adboost.model.AdConfig;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.NativeAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.gallatia.mania.blast.puzzle.free.adboost.receiver.PackageReceiver;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.TaskUtils;
import com.fineboost.analytics.DataAgent;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.TaskActiveListener;
import com.fineboost.core.utils.ConditionUtils;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;
import com.fineboost.utils.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelfAgent {

    /**
     * Assigned only by setTaskActivedListener and never read in this class; it is public and
     * static so that other classes can reach it.
     */
    public static TaskActiveListener activeListener;

    /**
     * Makes the setup block in onCreate run once per process; later onCreate calls only forward to
     * IconManager.
     */
    private static boolean isInit;

    /**
     * Timestamp of the last push open reported by onResume, used so the same launching intent is
     * not reported twice.
     */
    private static long push_time;
    private static PackageReceiver packageReceiver;


    /**
     * Runs at most once per install: the cache flag is set only after a referrer has been read and
     * tracked, so a failed connection or a non-OK response is tried again on a later app start.
     */
    static void installReferrer(final Context context) {
        if (AppStart.cache.getBoolean("install_referrer")) {
            return;
        }
        try {
            final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            // The connection is asynchronous; the result arrives in
            // onInstallReferrerSetupFinished.
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Only OK is handled; any other response code falls straight through to
                    // endConnection, which leaves the flag unset.
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:

                            try {
                                String referrer = client.getInstallReferrer().getInstallReferrer();
                                HashMap<String, String> utmParams = new HashMap<>();
                                // Splits the referrer into key=value pairs:
                                // "utm_source=a&utm_medium=b" yields two entries, while "flag"
                                // (one part) and "k=v=w" (three parts) are dropped; "key=" is
                                // dropped too, because String.split drops the trailing empty
                                // string.
                                String[] pairs = referrer.split("&");

                                for (String pair : pairs) {
                                    String[] keyValue = pair.split("=");
                                    if (keyValue.length == 2) {
                                        utmParams.put(keyValue[0], keyValue[1]);
                                    }
                                }

                                // Fall back to the URL-encoded form of the referrer
                                if (utmParams.size() == 0) {
                                    // Example: "utm_source%3Da%26utm_medium%3Db" yields
                                    // utm_source=a and utm_medium=b.
                                    String[] encodedPairs = referrer.split("%26");
                                    for (String encodedPair : encodedPairs) {
                                        String[] encodedKeyValue = encodedPair.split("%3D");
                                        if (encodedKeyValue.length == 2) {
                                            utmParams.put(encodedKeyValue[0], encodedKeyValue[1]);
                                        }
                                    }
                                }

                                // Keys missing from the map are passed as null, because
                                // HashMap.get returns null for an absent key.
                                DataAgent.trackGoogleEvent(utmParams.get("utm_source"), utmParams.get("utm_medium"), utmParams.get("utm_term"), utmParams.get("utm_content"), utmParams.get("utm_campaign"));

                                AppStart.cache.putBoolean("install_referrer", true);
                            } catch (RemoteException remoteException) {
                                remoteException.printStackTrace();
                            }

                            break;
                    }
                    // Called for every response code, so the connection is always released once
                    // setup finishes.
                    client.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(e);
        }
    }

    /**
     * isInit is set before the cache check, and the setup steps below need AppStart.cache and
     * AppStart.mApp to already exist.
     */
    public static void onCreate(Activity activity) {
        if (!isInit) {
            isInit = true;

            if (AppStart.cache == null) {
                if (DLog.isDebug()) {
                    DLog.d("AppStart.cache is null -> return!");
                }
                return;
            }
            try {
                // The referrer lookup runs off the calling thread, so onCreate does not wait on
                // the service connection.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        installReferrer(activity);
                    }
                }).start();
            } catch (Exception e) {
                DLog.e(e);
            }

            AppStart.cache.putLong(SelfConstant.APP_LAST_APP_START_TIME, System.currentTimeMillis());
            // The stored value is 1 for enabled and 2 for disabled, as written by setPushEnable; 0
            // or less leaves the default in SelfConstant untouched.
            int push_enable = AppStart.cache.getInt(SelfConstant.APP_PUSH_ENABLE);
            if (push_enable > 0) {
                SelfConstant.pushEnable = push_enable == 1;
            }

            Intent intent = activity.getIntent();
            if (intent != null) {
                // Records whether the app was opened from a push; this is read only on the first
                // onCreate.
                SelfConstant.hasPushInterstitial = intent.getBooleanExtra("push_intent_click", false);
                DLog.d("from notify = " + SelfConstant.hasPushInterstitial);
            }

            TaskUtils.initTaskData();

            try {
                // Looks up the analytics class by name, so hasDataAgent is true only when that
                // class is present at runtime.
                if (MiscUtils.checkClass("com.fineboost.analytics.DataAgent")) {
                    SelfConstant.hasDataAgent = true;
                }
            } catch (Exception e) {
                DLog.e(e);
            }

            packageReceiver = new PackageReceiver(AppStart.mApp);
            packageReceiver.register();

        }
        // Runs on every onCreate, unlike the setup block above.
        IconManager.getInstance().onCreate(activity);
    }

    public static void initData(Context context) {
        AdConfig.initFromJson();
    }

    /**
     * Checks task rewards on every resume without a listener, then reports a push open at most
     * once for each distinct push_time.
     */
    public static void onResume(Activity activity) {
        TaskUtils.checkTask(null);

        Intent intent = activity.getIntent();
        if (intent != null) {
            boolean from_push = intent.getBooleanExtra("push_intent_click", false);
            long push_time = intent.getLongExtra("push_time", 0);
            // The same intent returns on later resumes, so comparing with the stored push_time
            // stops a repeat event. Example: the first resume with push_time 1000 reports it, and
            // the next resume with 1000 is skipped.
            if (from_push && push_time != 0 && push_time != SelfAgent.push_time) {
                DLog.d("pushEvent: 2222222222");
                EventUtils.eventPush(2);
                SelfAgent.push_time = push_time;
            }
        }
    }

    public static void onDestroy(Activity activity) {
        IconManager.getInstance().onDestroy(activity);
    }

    public static void setTaskActivedListener(TaskActiveListener listener) {
        activeListener = listener;
    }

    /**
     * Exceptions from the check or the show are logged and not rethrown.
     */
    public static void showOffer(int code) {
        try {
            if (hasOffer(code)) {
                OfferAd.getInstance().show(code);
            } else {
                DLog.d("task !hasOffer");
            }
        } catch (Exception e) {
            DLog.e("showOffer error",e);
        }
    }

    /**
     * Uses code 0 as the default offer code.
     */
    public static boolean hasOffer() {
        return hasOffer(0);
    }

    /**
     * The "offer" gate also controls hasFollowTask and hasTask below.
     */
    public static boolean hasOffer(int code) {
        if (adCtrl("offer", null)) {
            return false;
        }
        return OfferAd.getInstance().hasOffer(code);
    }

    public static void showMore() {
        try {
            if (hasMore()) {
                MoreAd.getInstance().show();
            }
        } catch (Exception e) {
            DLog.e("showMore error",e);
        }
    }

    public static boolean hasMore() {
        return MoreAd.getInstance().hasMore();
    }

    public static void showPush(Context context) {
        try {
            if (!hasPush()) {
                return;
            }
            PushAd.getInstance().showOptPush(context);
        } catch (Exception e) {
            DLog.e("showPush error",e);
        }
    }

    private static boolean hasPush() {
        if (adCtrl("push", null)) {
            return false;
        }
        return DataAdapter.hasAdDataByType("push");
    }

    public static boolean hasFollowTask() {
        return !adCtrl("offer", null) && DataAdapter.hasFollowTask();
    }

    public static boolean hasTask(String uuid) {
        return !adCtrl("offer", null) && DataAdapter.hasTask(uuid);
    }

    public static void clickTask(String uuid, int code) {
        DataAdapter.clickTask(uuid, code);
    }

    /**
     * Returns null only when gated; otherwise it always wraps whatever getNextSelfAdData returned,
     * without checking it.
     */
    public static NativeAdData getNativeAdData(String page) {
        if (adCtrl("native", page)) {
            return null;
        }
        SelfAdData adData = DataAdapter.getNextSelfAdData("native");
        NativeAdData nativeAdData = new NativeAdData();
        nativeAdData.setSelfAdData(adData, "native");
        return nativeAdData;
    }

    public static NativeAdData getNativeAdData() {
        return getNativeAdData(null);
    }

    /**
     * Callers must handle two empty cases: null when the "selfnative" gate blocks, and an empty
     * list when no data comes back.
     */
    public static List<NativeAdData> getSelfNativeAdData(String key, int count) {
        if (adCtrl("selfnative", null)) {
            return null;
        }
        List<SelfAdData> adDataList = DataAdapter.getNextSelfNativeData(key, count);
        List<NativeAdData> list = new ArrayList<>();
        if (adDataList != null) {
            for (SelfAdData adData : adDataList) {
                NativeAdData nativeAdData = new NativeAdData();
                nativeAdData.setSelfAdData(adData, "selfnative");
                list.add(nativeAdData);
            }
        }

        return list;
    }

    /**
     * Returns true to block. No network blocks every ad type before the remote conditions are
     * consulted.
     */
    private static boolean adCtrl(String ad_type, String page) {
        if (!DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            DLog.d(ad_type + " page=" + page + " net connection is disabled");
            return true;
        }

        return ConditionUtils.adCtrl(ad_type, page, null);
    }

    public static void setOfferNotShowCoins() {
        SelfConstant.showCoins = false;
    }

    public static float getCoinCurrency() {
        return SelfConstant.exchange;
    }

    public static void setCoinCurrency(float exchange) {
        SelfConstant.exchange = exchange;
    }

    /**
     * Updates the in-memory flag at once and stores 1 or 2, so that onCreate can restore it on the
     * next launch.
     */
    public static void setPushEnable(boolean pushEnable) {
        SelfConstant.pushEnable = pushEnable;
        AppStart.cache.putInt(SelfConstant.APP_PUSH_ENABLE, pushEnable ? 1 : 2);
    }

    public static void setCoinUnit(String unit) {
        SelfConstant.currencyUnit = unit;
    }

    public static boolean getCheckCtrl() {
        return getCheckCtrl("check_ctrl");
    }

    /**
     * The no-argument form passes "check_ctrl" as the event.
     */
    public static boolean getCheckCtrl(String event) {
        return ConditionUtils.checkCtrl(event);
    }

    public static boolean getCheckResult() {
        return ConditionUtils.conditionResult();
    }

    public static void exeActiveTaskReward(TaskActiveListener listener) {
        TaskUtils.checkTask(listener);
    }

    public static void exeActiveTaskReward() {
        TaskUtils.checkTask(null);
    }

    public static void hideIcon(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    IconManager.getInstance().hideIcon();
                } catch (Exception e) {
                    DLog.e("hideIcon error",e);
                }
            }
        });
    }

    /**
     * hasIcon runs on the calling thread; the try covers only that check and the posting of the
     * runnable, because the runnable runs later on the UI thread.
     */
    public static void showIcon(final Activity activity, final int width, final int height, final int x, final int y, final IconClickListener listener) {
        try {
            if (hasIcon()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IconManager.getInstance().showIcon(activity, width, height, x, y, listener);
                    }
                });
            }
        } catch (Exception e) {
            DLog.e("showIcon error",e);
        }
    }

    public static boolean hasIcon() {
        return IconManager.getInstance().hasIcon();
    }

    public static void iconClick() {
        try {
            IconAdView.adClick();
        } catch (Exception e) {
            DLog.e("iconClick error",e);
        }
    }

    /**
     * Returns quietly if the exit dialog is already marked shown; otherwise the listener is
     * attached and the dialog shown on the UI thread.
     */
    public static void showExit(final Activity activity, final ExitListener listener) {
        DLog.d("hasShowExit=" + ExitAd.getInstance().hasShowExit);
        if (ExitAd.getInstance().hasShowExit) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the activity is finishing, the listener's onExit is called directly, so
                    // the caller's exit flow still goes on without the dialog.
                    if (activity == null || activity.isFinishing()) {
                        if (listener != null) {
                            listener.onExit();
                        }
                        return;
                    }
                    ExitAd.getInstance().setAdListener(listener);
                    ExitAd.getInstance().show();
                } catch (Exception e) {
                    DLog.e("showExit error",e);
                }
            }
        });
    }


}
