/*
 * Covers the privacy window and consent, the online parameters from the bundled config, and the
 * analytics events the game sends. Each event is matched as a whole line from the log named for
 * its service through Engine.log. The expected maps list their keys in alphabetical order, for
 * example u_coin_left before u_event, so any new expectation must keep that order to match.
 */
package com.gallatia.mania.blast.puzzle.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.gallatia.mania.blast.puzzle.free.nads.ad.applovin.ApplovinSDK;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import host.Engine;

/** Privacy, online parameters and the analytics events the game sends. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void privacyWindowFollowsTheEuCheckAndTheConsentIsRecorded() {
        Engine game = Engine.start(null);
        // The default qualifiers give 0. Switching the region to Germany gives 1, so the check
        // follows the device locale.
        assertEquals(0, LongAdSDK.HasShowPrivacyWindow());
        RuntimeEnvironment.setQualifiers("de-rDE");
        assertEquals(1, LongAdSDK.HasShowPrivacyWindow());

        game.run("SetPolicyResult 0");
        assertFalse(Constant.agreePolicy);
        // The refusal is also stored in the app cache, not only in the static flag.
        assertFalse(AppStart.cache.getBoolean("agree_policy"));
        ApplovinSDK.ApplovinSDKInitialized = false; // as on a fresh start of the app
        game.run("InitSDK");
        game.run("LoadAds");
        // With the policy refused, the consent passed on to AppLovin is false.
        assertTrue(Engine.log("AppLovinPrivacySettings").contains("hasUserConsent=false"));
        game.run("SetPolicyResult 1");
        assertTrue(Constant.agreePolicy);
        // Accepting sets the flag and stores confirm_gdpr in the cache.
        assertTrue(AppStart.cache.getBoolean("confirm_gdpr"));
    }

    @Test
    public void onlineParameterAndCountryComeFromTheConfiguration() throws Exception {
        Engine.start(null);
        // The \A delimiter makes the whole asset one token, so next() returns the full file.
        String config = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("app_config.json")).useDelimiter("\\A").next();
        JSONObject params = new JSONObject(config).getJSONObject("params");
        assertEquals(params.getString("domain"), LongAdSDK.GetOnlineParam("domain"));
        // An unknown key yields an empty string, not null.
        assertEquals("", LongAdSDK.GetOnlineParam("no_such_param"));
        assertEquals("US", LongAdSDK.GetCountry());
    }

    @Test
    public void levelEventsCarryTheirFields() {
        Engine game = Engine.start(null);
        // The last number shows up as u_coin_left=120 in the level_start event.
        game.run("RunGameStart 7 1 120");
        game.run("SetUmengWin 7 0");
        game.run("SetUmengWin 7 1");
        game.run("SetUmengWin 7 2");
        game.run("SdkEventMagic 7 bomb");
        // The fields map in order: moves used 20, moves left 5, coins left 300, score 1500, time
        // used 60, as the level_succ line below shows.
        game.run("SdkEventWin 7 20 5 300 1500 60");
        game.run("SdkEventFail 7 25 0 200 900 80");
        game.run("SdkEventBuyVerified 7 1.99");
        game.run("SdkEventBuyGold 7 0.99");
        List<String> data = Engine.log("DataAgent");
        String table = "event qx_game_level ";
        assertTrue(data.contains(table + "{u_coin_left=120, u_event=level_start, u_level=7, u_model=001}"));
        assertTrue(data.contains(table + "{u_event=level_retry, u_level=7, u_model=001}"));
        assertTrue(data.contains(table + "{u_event=level_exit, u_level=7, u_model=001}"));
        assertTrue(data.contains(table + "{u_event=level_use_magic, u_level=7, u_model=001, u_props_name=bomb}"));
        assertTrue(data.contains(table + "{u_coin_left=300, u_event=level_succ, u_level=7, u_model=001, u_move_left=5,"
                + " u_move_used=20, u_score=1500, u_time_used=60}"));
        assertTrue(data.contains(table + "{u_coin_left=200, u_event=level_fail, u_level=7, u_model=001, u_move_left=0,"
                + " u_move_used=25, u_score=900, u_time_used=80}"));
        assertTrue(data.contains(table + "{u_event=buy_verified, u_level=7, u_model=001, u_price=1.99}"));
        assertTrue(data.contains(table + "{u_event=buy_without_verified, u_level=7, u_model=001, u_price=0.99}"));
        List<String> umeng = Engine.log("Umeng");
        // Level 7 is padded to three digits, giving Level_007.
        String level = "{Level=Level_007, Name=Bubble Shooter}";
        assertTrue(umeng.contains("startLevel Level_007"));
        assertTrue(umeng.contains("event begin " + level));
        assertTrue(umeng.contains("failLevel Level_007"));
        assertTrue(umeng.contains("event failure " + level));
        assertTrue(umeng.contains("finishLevel Level_007"));
        assertTrue(umeng.contains("event win " + level));
        assertTrue(umeng.contains("event exitbypause " + level));
        // The price is added to the level name, giving Level_007_1.99.
        assertTrue(umeng.contains("event BuyVerified {Level=Level_007_1.99, Name=Bubble Shooter}"));
    }

    @Test
    public void lowMemoryReportsCarryTheDevice() {
        Engine game = Engine.start(null);
        // Level 12 becomes Level_012. Only the all event carries DeviceID, as the two expected
        // lines show.
        game.run("SetLowMemoryOnce 12 big scene");
        game.run("SetLowMemoryAll 123 all");
        String device = "Model=" + Build.MODEL + ", Name=Bubble Shooter, Release=" + Build.VERSION.RELEASE;
        String display = "Display=" + LongAdSDK.getScreenWidth() + "x" + LongAdSDK.getScreenHeight();
        // The country is the display name of the default locale, spelled in English.
        String country = "Country=" + Locale.getDefault().getDisplayCountry(Locale.US);
        List<String> umeng = Engine.log("Umeng");
        assertTrue(umeng.contains("event low_memory_one {" + country + ", " + display + ", Level=Level_012, "
                + device + ", UserData=big scene}"));
        assertTrue(umeng.contains("event low_memory_all {" + country + ", DeviceID=" + LongAdSDK.GetDeviceId()
                + ", " + display + ", Level=Level_123, " + device + ", UserData=all}"));
    }

    @Test
    public void adjustEventIsTracked() {
        Engine game = Engine.start(null);
        game.run("SetAdjustEvent abc123");
        assertEquals("[event abc123 {}]", Engine.log("Adjust").toString());
    }

    @Test
    public void dataAgentEventsCarryTheJsonPairsAndBadJsonNone() {
        Engine game = Engine.start(null);
        game.run("YFTrackEvent.TrackEvents shop {\"item\":\"coins\",\"count\":3}");
        // Malformed JSON still logs the event, but with a null map instead of pairs.
        game.run("YFTrackEvent.TrackEvents shop {item:");
        List<String> events = Engine.log("YFDataAgent");
        assertTrue(events.contains("event shop {count=3, item=coins}"));
        assertTrue(events.contains("event shop null"));
    }

    @Test
    public void eventCodeLooksUpItsName() {
        FirebaseAnalyticsMap map = new FirebaseAnalyticsMap();
        assertEquals("1_star_lv1_act", map.GetIDByKey("esc3m6"));
        // The lookup is case-sensitive, so the uppercase code finds nothing and gives an empty
        // string.
        assertEquals("", map.GetIDByKey("ESC3M6"));
    }
}
