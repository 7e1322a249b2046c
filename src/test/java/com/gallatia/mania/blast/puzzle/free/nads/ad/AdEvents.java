package com.gallatia.mania.blast.puzzle.free.nads.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.gallatia.mania.blast.puzzle.free.ads.AdListener;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.BaseAgent;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.AdScreen;

/**
 * For the adapter tests: the events AdManager passes to the app's listener, as
 * "event name type" lines, and the steps the program takes to reach the adapters.
 */
public class AdEvents extends AdListener {
    public final List<String> events = new ArrayList<>();

    /** Reads the "ads" JSON, listens to AdManager and starts its first caching run. */
    public static AdEvents start(String ads) throws Exception {
        AdEvents events = new AdEvents();
        // AdManager outlives a test: the adapters an earlier test made go, as with a closed activity.
        if (BaseAgent.currentActivity != null) {
            AdManager.getInstance().onDestroy(BaseAgent.currentActivity);
        }
        AdConfigService.getInstance().parse(new JSONObject(ads));
        AdManager.getInstance().setAdListener(events);
        BaseAgent.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().onCreate(BaseAgent.currentActivity);
        AdManager.getInstance().initDataConfig();
        idle();
        return events;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The full-screen ad screen that the last show started; close it with closeAdScreen. */
    public static ActivityController<AdScreen> openAdScreen() {
        idle();
        return Robolectric.buildActivity(AdScreen.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    public static void closeAdScreen(ActivityController<AdScreen> screen) {
        screen.pause().stop().destroy();
        idle();
    }

    /** The events of one ad, e.g. of("admob video") gives "loaded show rewarded closed". */
    public String of(String nameAndType) {
        StringBuilder sb = new StringBuilder();
        for (String event : events) {
            if (event.endsWith(" " + nameAndType)) {
                sb.append(sb.length() > 0 ? " " : "").append(event.substring(0, event.indexOf(' ')));
            }
        }
        return sb.toString();
    }

    /** Checks one ad's events; a failure shows all that AdManager passed on. */
    public void check(String expected, String nameAndType) {
        org.junit.Assert.assertEquals(events.toString(), expected, of(nameAndType));
    }

    /** A configuration entry in the form AdConfigService reads. */
    public static String entry(String name, String adId, int priority, double score) {
        return "{name:" + name + ",adId:\"" + adId + "\",priority:[{value:" + priority + "}],score:" + score + "}";
    }

    private void add(String event, AdBase adBase) {
        events.add(event + " " + adBase.name + " " + adBase.type);
    }

    @Override
    public void onAdNoFound(AdBase adBase) {
        add("nofound", adBase);
    }

    @Override
    public void onAdError(AdBase adBase, String message, Exception exception) {
        add("error", adBase);
    }

    @Override
    public void onAdLoadSucceeded(AdBase adBase) {
        add("loaded", adBase);
    }

    @Override
    public void onAdShow(AdBase adBase) {
        add("show", adBase);
    }

    @Override
    public void onRewarded(AdBase adBase) {
        add("rewarded", adBase);
    }

    @Override
    public void onAdClicked(AdBase adBase) {
        add("clicked", adBase);
    }

    @Override
    public void onAdClosed(AdBase adBase) {
        add("closed", adBase);
    }
}
