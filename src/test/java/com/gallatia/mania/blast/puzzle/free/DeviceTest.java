/*
 * Checks the device and app values that LongAdSDK reports against Robolectric's Build constants
 * and display metrics, and the intents the game sends for media scanning, rating, mail and its
 * Facebook page. The started intents and broadcasts are read by index, so these checks depend on
 * the order in which the game starts screens.
 */
package com.gallatia.mania.blast.puzzle.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Engine;

/** What the game asks of the device and the screens it sends the player to. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void deviceAndAppInfo() {
        Engine game = Engine.start(null);
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The expected text is the Arrays.toString form of the ABI list, for example "[x86_64]".
        assertEquals(Arrays.toString(Build.SUPPORTED_ABIS), LongAdSDK.GetCpuType());
        assertEquals(Build.MODEL, LongAdSDK.GetDeviceName());
        assertEquals(Build.VERSION.RELEASE, LongAdSDK.GetDeviceVersion());
        assertEquals("en", LongAdSDK.GetLanguage());
        assertEquals("1", LongAdSDK.GetAppVersion());
        // The device id must be exactly 32 lowercase hex digits.
        assertTrue(LongAdSDK.GetDeviceId().matches("[0-9a-f]{32}"));
        assertEquals("com.gallatia.mania.blast.puzzle.free", LongAdSDK.GetPackageName());
        assertEquals(screen.widthPixels, LongAdSDK.getScreenWidth());
        assertEquals(screen.heightPixels, LongAdSDK.getScreenHeight());
        assertEquals(Environment.getExternalStorageDirectory().getPath(), LongAdSDK.GetSDPath());

        // The path is sent as a file URI in a scanner broadcast, which is the last one recorded.
        game.run("RefreshFolder /sdcard/shot.png");
        Intent scan = game.broadcasts.get(game.broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals("file:///sdcard/shot.png", scan.getDataString());
    }

    @Test
    public void rateFollowAndMailOpenTheirScreens() {
        Engine game = Engine.start(null);
        game.run("on_Rate");
        // The rate intent is the second recorded start; mail and the web page follow at 2 and 3.
        assertEquals("market://details?id=com.gallatia.mania.blast.puzzle.free", game.started.get(1).getDataString());

        game.run("onSendMail");
        Intent chooser = game.started.get(2);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Bubble Shooter (User Feedback 1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Without the Facebook app the page opens on the web.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
        // checkActivities makes a start fail when nothing resolves it. Only the web intent gets a
        // resolver here, so an app-specific intent finds none and the game falls back to the web.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        game.run("followUsOnFacebook");
        assertEquals(web.getDataString(), game.started.get(3).getDataString());

        // Without a store app, rating opens nothing and nothing crashes.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Catches anything thrown during on_Rate that reaches the default handler. The old handler
        // is restored before the asserts, so a failed assert cannot leave the replacement in
        // place.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        game.run("on_Rate");
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals("[]", crashes.toString());
        // Still four starts, because the failed rate adds none.
        assertEquals(4, game.started.size());
    }
}
