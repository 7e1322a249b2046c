/*
 * Checks the notifications built from the "push" configuration and the promotion pushes built from
 * the "push" campaigns. It reads what NotificationManager holds through Robolectric's shadow.
 * SelfConstant.pushEnable is static, so each test sets it before use. Configurations go in through
 * DataAdapterTest.load.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.fineboost.core.plugin.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes open the game as SelfAgent reads it, once an interval, and only while enabled; the
 * promotion push rotates its campaigns across starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushOpensTheGameMarkedAsFromAPush() {
        DataAdapterTest.load("'push': {'interval': 3600, 'list': [{'title': 'Come back'}]}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        SelfConstant.pushEnable = false;
        // While pushes are disabled, none is due even with a list configured.
        assertFalse(Push.getInstance().hasPush());
        SelfConstant.pushEnable = true;
        assertTrue(Push.getInstance().hasPush());

        Push.showPush(app);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent must be created immutable.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(launch.getBooleanExtra("push_intent_click", false));
        // A push time above zero shows that the time of the push is stamped into the launch
        // intent.
        assertTrue(launch.getLongExtra("push_time", 0) > 0);
        // Right after a show, the 3600 interval has not passed, so no further push is due.
        assertFalse(Push.getInstance().hasPush());
    }

    @Test
    public void thePromotionPushGoesOnFromTheCampaignWhereTheLastStartLeftOff() {
        DataAdapterTest.load("'campaigns': {'push': [{'title': 'First'}, {'title': 'Second'}]}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        SelfConstant.pushEnable = true;
        // A stored index of 1 makes the first show use Second; the next show wraps round to First.
        AppStart.cache.putInt(SelfConstant.APP_LAST_OPT_PUSH_INDEX, 1);
        for (String title : new String[]{"Second", "First"}) {
            OptionPush.getInstance().show(app);
            assertEquals(title, shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        }
    }
}
