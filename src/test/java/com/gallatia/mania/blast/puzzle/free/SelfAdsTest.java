/*
 * Checks the app's own promotion after InitSDK and a one-second wait: where the icon is placed,
 * how often it reloads, what a click opens and how it is hidden, and which app names the
 * more-games and offer screens list. withSdk and end start and stop the game around each test.
 */
package com.gallatia.mania.blast.puzzle.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.IconAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Engine;

/** The app's own promotion: icon, more games and offers. */
@RunWith(RobolectricTestRunner.class)
public class SelfAdsTest {

    private Engine game;

    private Engine withSdk() {
        game = Engine.start(null);
        game.run("InitSDK");
        game.run("wait 1");
        return game;
    }

    @After
    public void end() {
        game.stop();
    }

    @Test
    public void iconShowsWhereTheGameSaysRunsItsActionAndGoes() {
        withSdk();
        assertTrue(LongAdSDK.hasIcon());
        // x 20, y 300, width 64, height 48. The y value becomes translationY -300, which moves the
        // icon upward.
        game.run("on_ShowIcon 20 300 64 48");
        IconAdView icon = game.find(IconAdView.class);
        assertEquals(64, icon.getLayoutParams().width);
        assertEquals(48, icon.getLayoutParams().height);
        assertEquals(20f, icon.getTranslationX(), 0);
        assertEquals(-300f, icon.getTranslationY(), 0);
        // The window gains focus after the icon is attached: still one reload a minute.
        game.game().getWindow().getDecorView().dispatchWindowFocusChanged(true);
        // Over 61 seconds exactly two shows are expected, one on attach and one reload. An extra
        // refresh caused by the focus change would make three.
        game.run("wait 61");
        String shown = null;
        int shows = 0;
        for (String event : Engine.log("DataAgent")) {
            if (event.startsWith("event adboost_show {ad_type=icon")) {
                // Keeps the package name from the last icon show event.
                shown = event.replaceAll(".*pkgname=([^,}]*).*", "$1");
                shows++;
            }
        }
        assertEquals(2, shows);
        game.run("click IconAdView");
        String opened = game.started.get(game.started.size() - 1).getDataString();
        // The click opens the store page of the app last shown; the link carries more parameters
        // after the &.
        assertTrue(opened, opened.startsWith("market://details?id=" + shown + "&"));
        game.run("on_HideIconAd");
        // Hiding removes the icon view from the tree.
        assertNull(game.find(IconAdView.class));
    }

    @Test
    public void moreGamesListsTheConfiguredApps() {
        withSdk();
        assertTrue(LongAdSDK.hasMore());
        game.run("ShowMoreAd");
        assertTrue(game.top() instanceof AdActivity);
        assertNotNull(game.find("Red Circles"));
        assertNotNull(game.find("Blue Squares"));
        assertNotNull(game.find("Yellow Diamonds"));
    }

    @Test
    public void offerWallListsTheConfiguredOffers() {
        withSdk();
        assertTrue(LongAdSDK.HasOffer());
        game.run("ShowOffer");
        assertTrue(game.top() instanceof AdActivity);
        assertNotNull(game.find("Yellow Diamonds"));
        assertNotNull(game.find("Blue Squares"));
    }
}
