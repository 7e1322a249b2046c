/*
 * Runs the app's launch, pause, relaunch, A/B setting commands, memory trim and exit through
 * Engine on Robolectric. Each test starts a fresh game with Engine.start(null) and sends it
 * commands through run(..). It reads the results from three places: the per-tag logs Engine keeps,
 * the calls recorded in Engine.NATIVE, and the "setting" shared preferences.
 */
package com.gallatia.mania.blast.puzzle.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.fineboost.core.plugin.BaseAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Engine;

/** The app's start and end as Android and the game drive them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application, whose shared preferences are the ones the app writes, so the
     * test can both read and seed them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences settings() {
        return app.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    @Test
    public void startSetsUpAnalyticsBillingAndTheStoredAbSetting() {
        Engine game = Engine.start(null);
        assertTrue(Engine.log("YFDataAgent").contains("init"));
        assertTrue(Engine.log("Umeng").contains("init gp_1"));
        // A first start with nothing stored records setting 1, and the analytics init line carries
        // the same number as gp_1.
        assertEquals(1, settings().getInt("AbTest_Setting", 0));
        assertTrue(Engine.log("GallaTia").contains("onSetupSuccess: "));
        assertTrue(Engine.log("YFDataAgent").contains("event launch {event_gotopage=home}"));
        assertEquals(game.game(), BaseAgent.currentActivity);

        game.pause();
        assertTrue(Engine.log("Umeng").contains("pause MainActivity"));
        assertTrue(Engine.log("YFDataAgent").contains("pause"));

        // The next start reads the stored setting back.
        settings().edit().putInt("AbTest_Setting", 2).commit();
        // commit() writes synchronously, so calling onCreate again as a later launch already sees
        // 2; both PlayerPrefab.mConfigType and the init line follow it.
        app.onCreate();
        assertEquals(2, PlayerPrefab.mConfigType);
        assertTrue(Engine.log("Umeng").contains("init gp_2"));
    }

    @Test
    public void abSettingIsStoredAndTheModeGoesIntoThePurchaseNotes() {
        Engine game = Engine.start(null);
        game.run("SetAbTestConfigType 3");
        game.run("SetAbTestGameMode 2");
        game.run("SetLevel 9");
        game.run("BuyCoins -1 \"\"");
        assertEquals(3, LongAdSDK.GetAbTestConfigType());
        assertEquals(3, settings().getInt("AbTest_Setting", 0));
        // The purchase's own notes are empty, yet the verification notes join the game mode and
        // the level with a comma: mode 2 and level 9 give "2,9".
        assertEquals("2,9", LongAdSDK.GetVerifyPurchaseNotes());
    }

    @Test
    public void criticalMemoryTrimReachesTheGame() {
        Engine game = Engine.start(null);
        // The trim command must end in a TrimMemory() call into the game.
        game.run("trim");
        assertTrue(Engine.NATIVE.contains("TrimMemory()"));
    }

    @Test
    public void exitTracksTellsTheGameAndFinishes() {
        Engine game = Engine.start(null);
        // Kept before on_Exit so that its destroyed state can still be checked once exit has
        // finished it.
        MainActivity activity = game.game();
        game.run("on_Exit");
        assertTrue(Engine.log("YFDataAgent").contains("event userexit {event_page=home}"));
        assertTrue(Engine.NATIVE.contains("OnExit()"));
        assertTrue(activity.isDestroyed());
    }
}
