/*
 * Feeds AdConfig configurations through the cached "last_app_cfg" string. It checks what
 * DataAdapter and the More and Offer adapters derive from them: the order campaigns are handed out
 * in, when offers and the more list count as available, and how a clicked task is opened, checked
 * and rewarded. The load helper is package-visible so that PushTest can reuse it, and each call
 * replaces the whole configuration.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.MoreAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.OfferAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.utils.TaskUtils;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.TaskActiveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The self-promotion data rules: rotation, offer and more availability, task rewards. */
@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

    /**
     * Two icon campaigns for rotation, one more entry, and two offers: an install task on a
     * package worth 50 coins, and a follow task on a link worth 20.
     */
    private static final String CAMPAIGNS = "'campaigns': {'icon': [{'id': 'a'}, {'id': 'b'}], 'more': [{'id': 'a'}],"
            + " 'offer': [{'id': 'i', 'pkgname': 'com.example.i', 'task': 'install', 'coins': 50},"
            + " {'id': 'f', 'link': 'https://www.example.com/', 'task': 'follow', 'coins': 20}]}";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wraps the fragment in the cfg object, stores it in AppStart.cache and has AdConfig parse it
     * again, so later calls see only this configuration.
     */
    static void load(String cfg) {
        AppStart.cache.putString("last_app_cfg", "{'cfg': {" + cfg + "}}");
        AdConfig.initFromJson();
    }

    @Test
    public void nextDataRotatesRoundTheList() {
        load(CAMPAIGNS);
        String first = DataAdapter.getNextSelfAdData("icon").id;
        String second = DataAdapter.getNextSelfAdData("icon").id;
        assertNotEquals(first, second);
        // With two entries, the third call returns the first one again; a type with no campaigns
        // gives null.
        assertEquals(first, DataAdapter.getNextSelfAdData("icon").id);
        assertNull(DataAdapter.getNextSelfAdData("banner"));
    }

    @Test
    public void offersAndMoreNeedTheUnzippedTemplateAndData() {
        // Cleared so that the first load, which names no template, leaves nothing unzipped.
        SelfConstant.upZipTemplatePath = null;
        load(CAMPAIGNS);
        assertFalse(MoreAdapter.hasMore());
        assertFalse(OfferAdapter.hasOffer(0));

        load("'template': 'bubbleshootermania_template.zip', " + CAMPAIGNS);
        assertTrue(MoreAdapter.hasMore());
        assertTrue(OfferAdapter.hasOffer(0));
        // getOffer(2) selects only the follow task, f, and nothing else.
        assertEquals("f", DataAdapter.getOffer(2).get(0).id);
        assertEquals(1, DataAdapter.getOffer(2).size());

        // A template with empty campaigns is not enough either.
        load("'template': 'bubbleshootermania_template.zip', 'campaigns': {}");
        assertFalse(MoreAdapter.hasMore());
        assertFalse(OfferAdapter.hasOffer(0));
    }

    @Test
    public void aClickedTaskIsRewardedOnceWhenDone() {
        load(CAMPAIGNS);
        final List<Integer> rewards = new ArrayList<>();
        TaskActiveListener listener = new TaskActiveListener() {
            @Override
            public void onReward(Context context, int value) {
                rewards.add(value);
            }
        };
        // exchange multiplies rewards: with 2, the 50-coin install pays 100 and the 20-coin follow
        // pays 40. The finally block puts back 1 because the field is static.
        SelfConstant.exchange = 2;
        try {
            DataAdapter.clickTask("i", 1);
            // Clicking the install task opens the store page for its package, with a referrer
            // naming this app and the offer medium.
            assertEquals("market://details?id=com.example.i&referrer=utm_source%3D" + app.getPackageName()
                    + "%26utm_medium%3Doffer", shadowOf(app).getNextStartedActivity().getDataString());
            TaskUtils.checkTask(listener);
            // The package is not installed yet, so checking pays nothing.
            assertTrue(rewards.isEmpty());

            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.i";
            shadowOf(app.getPackageManager()).installPackage(info);
            TaskUtils.checkTask(listener);
            TaskUtils.checkTask(listener);
            // Checked twice after the install, the task pays only once and then leaves the list.
            assertEquals("[100]", rewards.toString());
            assertFalse(DataAdapter.hasTask("i"));

            DataAdapter.clickTask("f", 2);
            // A follow task opens AdActivity's browser view instead of the store.
            assertEquals(AdActivity.BROWSER, shadowOf(app).getNextStartedActivity().getIntExtra(AdActivity.VIEW_TYPE, 0));
            TaskUtils.checkTask(listener);
            // The follow task is paid on the next check after its click, with nothing installed.
            assertEquals("[100, 40]", rewards.toString());
        } finally {
            SelfConstant.exchange = 1;
        }
    }
}
