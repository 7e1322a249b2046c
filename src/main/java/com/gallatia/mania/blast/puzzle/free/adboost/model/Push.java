package com.gallatia.mania.blast.puzzle.free.adboost.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's own reminder pushes (cfg.push): {"interval": seconds between two pushes, "mutex":
 * whether a shown push holds back the option push, "list": [{"id", "title", "sdesc"}]}. They are
 * shown in turn as notifications that open the game.
 */
public class Push {

    private static final String CHANNEL_ID = "bubbleshootermania_push";

    long interval;
    boolean mutex;
    private List<SelfAdData> list = new ArrayList<>();

    private static class SingletonHolder {
        private static final Push instance = new Push();
    }

    public static Push getInstance() {
        return SingletonHolder.instance;
    }

    public void loadPush(String json) {
        try {
            JSONObject push = new JSONObject(json);
            JSONArray array = push.optJSONArray("list");
            List<SelfAdData> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(SelfAdData.fromJson(array.optJSONObject(i)));
            }
            interval = push.optLong("interval");
            mutex = push.optBoolean("mutex");
            this.list = list;
        } catch (Exception e) {
            DLog.e("loadPush error", e);
        }
    }

    /**
     * Pushes are allowed, there is one, and the interval has passed since the last one.
     */
    public boolean hasPush() {
        return SelfConstant.pushEnable && !list.isEmpty() && isDue(SelfConstant.APP_LAST_PUSH_TIME);
    }

    boolean isDue(String lastTimeKey) {
        return System.currentTimeMillis() - AppStart.cache.getLong(lastTimeKey) >= interval * 1000;
    }

    public static void showPush(Context context) {
        notifyNext(context, 1, getInstance().list, SelfConstant.APP_LAST_PUSH_INDEX, SelfConstant.APP_LAST_PUSH_TIME);
    }

    /**
     * Posts the entry after the one last posted under indexKey, round the list, kept in the cache so
     * that the rotation goes on across starts, and notes the time under timeKey.
     */
    static void notifyNext(Context context, int id, List<SelfAdData> list, String indexKey, String timeKey) {
        if (!SelfConstant.pushEnable || list.isEmpty()) {
            return;
        }
        int index = AppStart.cache.getInt(indexKey) % list.size();
        AppStart.cache.putInt(indexKey, index + 1);
        AppStart.cache.putLong(timeKey, System.currentTimeMillis());
        notify(context, id, list.get(index));
    }

    /**
     * Posts the notification; its tap opens the game with push_intent_click and push_time, which
     * SelfAgent reads.
     */
    static void notify(Context context, int id, SelfAdData data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("push_intent_click", true);
        intent.putExtra("push_time", System.currentTimeMillis());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(id, builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(data.title)
                .setContentText(data.sdesc)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, flags))
                .setAutoCancel(true)
                .build());
        EventUtils.eventPush(1);
    }
}
