/*
 * Forwards offer checks, action navigation and the exit-ad shown flag to SelfAgent, ActionUtils
 * and ExitAd through one shared instance, adding no logic.
 */
package com.gallatia.mania.blast.puzzle.free.ads;

import com.gallatia.mania.blast.puzzle.free.adboost.ExitAd;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfAgent;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.ActionUtils;

public class AdBoostModule {

    private AdBoostModule() {

    }

    /**
     * The holder class loads only when getInstance first reads it, so the instance is created
     * lazily and once.
     */
    private static class SingletonHolder {
        private final static AdBoostModule instance = new AdBoostModule();
    }

    public static AdBoostModule getInstance() {
        return SingletonHolder.instance;
    }

    public boolean hasOffer() {
        return SelfAgent.hasOffer();
    }

    public void gotoAction(String target) {
        ActionUtils.gotoAction(target);
    }

    public boolean hasShowExit() {
        return ExitAd.getInstance().hasShowExit;
    }
}
