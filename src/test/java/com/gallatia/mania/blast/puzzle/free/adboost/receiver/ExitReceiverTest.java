package com.gallatia.mania.blast.puzzle.free.adboost.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.modelview.AdScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A receiver relays only its own screen's events, once however often it is registered. */
@RunWith(RobolectricTestRunner.class)
public class ExitReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    private void send(String uniqueId, String event) {
        app.sendBroadcast(new Intent(SelfConstant.ACTION_AD_EVENT).setPackage(app.getPackageName())
                .putExtra(AdActivity.UNIQUE_ID, uniqueId).putExtra(SelfConstant.EXTRA_AD_EVENT, event));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void relaysItsOwnScreensEventsOnce() {
        ExitReceiver receiver = new ExitReceiver(app, "mine", null, AdScreensTest.record(heard));
        receiver.register();
        receiver.register();
        send("other", SelfConstant.AD_EVENT_CLICK);
        for (String event : new String[]{"show", "click", "exit", "no", "close"}) {
            send("mine", event);
        }
        receiver.unregister();
        send("mine", SelfConstant.AD_EVENT_CLICK);
        assertEquals("[show, click, exit, no, close]", heard.toString());
    }
}
