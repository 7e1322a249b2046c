package com.gallatia.mania.blast.puzzle.free.adboost.model;

import com.gallatia.mania.blast.puzzle.free.adboost.AdType;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.ActionUtils;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.EventUtils;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.TaskUtils;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.utils.ConditionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static access to the campaigns by ad type. "Next" data rotates: each call takes the entry after
 * the one the last call gave, round the list.
 */
public class DataAdapter {

    /**
     * Offer task type codes: 0 all, 1 install, 2 follow.
     */
    private static final List<String> TASK_TYPES = Arrays.asList("", AdType.TASK_TYPE_INSTALL, AdType.TASK_TYPE_FOLLOW);

    private static final Map<String, Integer> nextIndex = new HashMap<>();

    /**
     * All entries of the type; empty, never null, when there are none.
     */
    public static List<SelfAdData> getSelfAdData(String type) {
        List<SelfAdData> list = Campaign.ads.get(type);
        return list == null ? new ArrayList<SelfAdData>() : list;
    }

    public static boolean hasAdDataByType(String type) {
        return !getSelfAdData(type).isEmpty();
    }

    /**
     * Data exists and the ad control does not block the type on the page.
     */
    public static boolean hasSelfAd(String type, String page) {
        return hasAdDataByType(type) && !ConditionUtils.adCtrl(type, page, null);
    }

    /**
     * The next entry of the type, or null when there is none.
     */
    public static SelfAdData getNextSelfAdData(String type) {
        return next(type, getSelfAdData(type));
    }

    private static synchronized SelfAdData next(String key, List<SelfAdData> list) {
        if (list.isEmpty()) {
            return null;
        }
        Integer index = nextIndex.get(key);
        int i = index == null ? 0 : index % list.size();
        nextIndex.put(key, i + 1);
        return list.get(i);
    }

    /**
     * The next count native entries (fewer if there are fewer), rotating apart for each key.
     */
    public static List<SelfAdData> getNextSelfNativeData(String key, int count) {
        List<SelfAdData> all = getSelfAdData(AdType.NATIVE);
        List<SelfAdData> list = new ArrayList<>();
        for (int i = 0; i < Math.min(count, all.size()); i++) {
            list.add(next(AdType.SELFNATIVE + key, all));
        }
        return list;
    }

    /**
     * The offers of the task type code that are not done yet.
     */
    public static List<SelfAdData> getOffer(int taskType) {
        List<SelfAdData> list = new ArrayList<>();
        for (SelfAdData offer : getSelfAdData(AdType.OFFER)) {
            if ((taskType == 0 || taskType == TASK_TYPES.indexOf(offer.task)) && !TaskUtils.isDone(offer)) {
                list.add(offer);
            }
        }
        return list;
    }

    public static boolean hasFollowTask() {
        return !getOffer(TASK_TYPES.indexOf(AdType.TASK_TYPE_FOLLOW)).isEmpty();
    }

    public static boolean hasTask(String uuid) {
        return getTask(uuid) != null;
    }

    private static SelfAdData getTask(String uuid) {
        for (SelfAdData offer : getOffer(0)) {
            if (offer.id.equals(uuid)) {
                return offer;
            }
        }
        return null;
    }

    /**
     * The user takes the task: it is marked clicked (TaskUtils.checkTask rewards it once done) and
     * its app or page opens. code is the task type code of the screen it was clicked on.
     */
    public static void clickTask(String uuid, int code) {
        SelfAdData task = getTask(uuid);
        if (task == null) {
            return;
        }
        TaskUtils.clickTask(task);
        ActionUtils.gotoAction(AppStart.mApp, task, AdType.OFFER);
        if (SelfConstant.hasDataAgent) {
            EventUtils.event(AdType.OFFER, String.valueOf(code), "click", task);
        }
    }
}
