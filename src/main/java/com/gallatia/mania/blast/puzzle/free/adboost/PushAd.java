/*
 * Decides which push notices to show and when to refresh push configuration. showPush first shows
 * a regular push if one is available, then may show an optional push, and, when online with stale
 * or incomplete data, asks the platform to update and reloads push data from the cached config.
 * Offline, only the regular push is tried. pushAction reports whether a regular push existed, and
 * that result decides the mutex rule.
 */
package com.gallatia.mania.blast.puzzle.free.adboost;

import android.content.Context;
import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.adboost.model.Campaign;
import com.gallatia.mania.blast.puzzle.free.adboost.model.OptionPush;
import com.gallatia.mania.blast.puzzle.free.adboost.model.Push;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.core.plugin.Constant;
import com.fineboost.core.plugin.InfoUpdateCallback;
import com.fineboost.utils.DLog;
import com.fineboost.utils.DeviceUtils;

import org.json.JSONObject;

public class PushAd {

    private PushAd() {
    }

    public static PushAd getInstance() {
        return SingletonHolder.instance;
    }


    private static class SingletonHolder {
        private static final PushAd instance = new PushAd();
    }

    public void showOptPush(Context context) {
        OptionPush.getInstance().show(context);
    }

    public void showPush(Context context) {
        if (DeviceUtils.isNetworkAvailable(AppStart.mApp)) {
            // The current time is in seconds, so the stored update time is compared as seconds. If
            // it were 1000 and now 1600, diff is 600; with a pushUpdateTime of 3600 no refresh
            // happens unless loading is still incomplete.
            long curTime = System.currentTimeMillis() / 1000;
            long lastUpdateTime = AppStart.cache.getLong("update_data_time");
            long diff = curTime - lastUpdateTime;
            DLog.d("update time diff = " + diff);
            DLog.d("update push time = " + Constant.pushUpdateTime);
            boolean hasPush = pushAction(context);
            boolean isMutex = OptionPush.getInstance().hasMutex();
            // The optional push is skipped only when the mutex is on and a regular push was shown.
            // With the mutex on and no regular push, it still shows; with the mutex off, it shows
            // whenever one exists.
            if (!(isMutex && hasPush) && OptionPush.getInstance().hasOptPush()) {
                OptionPush.getInstance().show(context);
            }
            // A refresh is also forced while the first load has not completed, however recent the
            // last update was.
            if (diff >= Constant.pushUpdateTime || !Constant.isLoadComplete) {
                BaseAgent.updateInfo(new InfoUpdateCallback() {

                    @Override
                    public void onCall() {
                        try {
                            // The callback reads the cached config instead of any callback data,
                            // and it returns early when that cache is empty.
                            String lastCfgData = AppStart.cache.getString("last_app_cfg");
                            if (TextUtils.isEmpty(lastCfgData))
                                return;
                            JSONObject result = new JSONObject(lastCfgData);
                            // Campaign data is rebuilt before the push section is parsed.
                            Campaign.initFromJson();
                            JSONObject objData = result.optJSONObject("cfg");
                            if (null != objData) {
                                // Only the "push" entry under "cfg" is used; with no "cfg" object,
                                // the push data is left unchanged.
                                Push.getInstance().loadPush(objData.optString("push"));
                            }

                        } catch (Exception e) {
                            // A JSON parse failure is logged and swallowed, leaving the push data
                            // already loaded in place.
                            DLog.e(e);
                        }
                    }
                });
            }

        } else {
            // Offline, the optional push and the refresh are both skipped.
            pushAction(context);
        }

    }

    private boolean pushAction(Context context) {
        boolean hasPush = Push.getInstance().hasPush();
        if (hasPush) {
            Push.showPush(context);
        }
        return hasPush;
    }
}
