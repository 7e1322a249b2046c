package com.gallatia.mania.blast.puzzle.free.adboost.utils;

import android.content.pm.PackageManager;

import com.gallatia.mania.blast.puzzle.free.adboost.AdType;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfAgent;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.TaskActiveListener;

/**
 * The offers' tasks. A clicked task is done, and its reward (coins times SelfConstant.exchange)
 * is paid, once it is completed: an install task when its app is installed, a follow task at
 * once. Clicks and completions are kept in AppStart.cache by the task's id.
 */
public class TaskUtils {

    private static final String TASK_DONE = "task_done_";

    /**
     * An install task whose app is already installed, before it was clicked, cannot be completed:
     * it is closed without a reward. Runs once the campaigns are loaded.
     */
    public static void initTaskData() {
        for (SelfAdData task : DataAdapter.getOffer(0)) {
            if (AdType.TASK_TYPE_INSTALL.equals(task.task) && !isClicked(task) && isInstalled(task.pkgname)) {
                AppStart.cache.putBoolean(TASK_DONE + task.id, true);
            }
        }
    }

    /**
     * Pays the completed tasks to the listener, or to SelfAgent's when it is null. Without a
     * listener the rewards wait.
     */
    public static void checkTask(TaskActiveListener listener) {
        if (listener == null) {
            listener = SelfAgent.activeListener;
        }
        if (listener == null) {
            return;
        }
        for (SelfAdData task : DataAdapter.getOffer(0)) {
            if (isClicked(task) && (AdType.TASK_TYPE_FOLLOW.equals(task.task) || isInstalled(task.pkgname))) {
                AppStart.cache.putBoolean(TASK_DONE + task.id, true);
                listener.onReward(AppStart.mApp, (int) (task.coins * SelfConstant.exchange));
            }
        }
    }

    public static void clickTask(SelfAdData task) {
        AppStart.cache.putLong(SelfConstant.APP_LAST_CLICK_TIME + task.id, System.currentTimeMillis());
    }

    public static boolean isDone(SelfAdData task) {
        return AppStart.cache.getBoolean(TASK_DONE + task.id);
    }

    private static boolean isClicked(SelfAdData task) {
        return AppStart.cache.getLong(SelfConstant.APP_LAST_CLICK_TIME + task.id) > 0;
    }

    private static boolean isInstalled(String pkgname) {
        try {
            AppStart.mApp.getPackageManager().getPackageInfo(pkgname, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
