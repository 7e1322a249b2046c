package com.gallatia.mania.blast.puzzle.free.adboost.model;

import android.content.Context;

import com.gallatia.mania.blast.puzzle.free.adboost.AdType;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;

/**
 * The promotion push: the next "push" campaign, rotating across starts, as a notification that
 * opens the game. It keeps cfg.push's interval and mutex.
 */
public class OptionPush {

    private static class SingletonHolder {
        private static final OptionPush instance = new OptionPush();
    }

    public static OptionPush getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * True when a shown reminder push holds this one back.
     */
    public boolean hasMutex() {
        return Push.getInstance().mutex;
    }

    public boolean hasOptPush() {
        return SelfConstant.pushEnable && DataAdapter.hasAdDataByType(AdType.PUSH)
                && Push.getInstance().isDue(SelfConstant.APP_LAST_OPT_PUSH_TIME);
    }

    public void show(Context context) {
        Push.notifyNext(context, 2, DataAdapter.getSelfAdData(AdType.PUSH), SelfConstant.APP_LAST_OPT_PUSH_INDEX,
                SelfConstant.APP_LAST_OPT_PUSH_TIME);
    }
}
