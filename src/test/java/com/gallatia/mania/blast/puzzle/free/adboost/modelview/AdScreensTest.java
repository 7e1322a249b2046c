/*
 * Opens each self-promotion screen of AdActivity through its adapter and drives it with Engine
 * commands. It then checks the text shown, the store or browser that opens, and the callbacks each
 * adapter's listener records. Every test instance starts its own Engine, and InitSDK runs before
 * each test. Afterwards the game is stopped and ExitAd's hasShowExit is reset. Results come from
 * Engine's started activities and broadcasts, the views it finds by text, and two lists that keep
 * apart what each of two adapters heard.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.modelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.gallatia.mania.blast.puzzle.free.adboost.AdActivity;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.ExitAd;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfAgent;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.ExitAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.ExitAdapterListener;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.InterstitialAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.MoreAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.adapter.OfferAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.DataAdapter;
import com.gallatia.mania.blast.puzzle.free.adboost.model.SelfAdData;
import com.fineboost.core.plugin.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Engine;

/**
 * The screens AdActivity hosts, each started by its adapter's intent over the app's configuration:
 * what they show, and whom their show, clicks, close, exit and no reach.
 */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A field initializer, and JUnit makes a new instance for each test method, so every test gets
     * its own started game.
     */
    private final Engine game = Engine.start(null);
    /**
     * Callbacks of the adapter under test; others collects those of a second adapter, which must
     * hear nothing of the first one's screen.
     */
    private final List<String> heard = new ArrayList<>();
    private final List<String> others = new ArrayList<>();

    @Before
    public void initSdk() {
        game.run("InitSDK");
    }

    @After
    public void end() {
        game.stop();
        // hasShowExit lives on the ExitAd singleton; left true, it keeps the next test's exit
        // screen from showing.
        ExitAd.getInstance().hasShowExit = false;
    }

    /** A listener that writes each callback it hears into the list. */
    private static ExitAdapterListener record(final List<String> into) {
        return new ExitAdapterListener() {
            @Override
            public void onExitClicked(AdAdapter ad) {
                into.add("exit");
            }

            @Override
            public void onNoClicked(AdAdapter ad) {
                into.add("no");
            }

            @Override
            public void onAdClicked(AdAdapter ad) {
                into.add("click");
            }

            @Override
            public void onAdError(AdAdapter ad, AdError error) {
                into.add("error");
            }

            @Override
            public void onAdShow(AdAdapter ad) {
                into.add("show");
            }

            @Override
            public void onAdClose(AdAdapter ad) {
                into.add("close");
            }
        };
    }

    private void assertStoreOpened(String pkgname) {
        // Reads the last activity started, that is, the one from the most recent click. Only the
        // package up to the first & is compared, not the query string.
        String uri = game.started.get(game.started.size() - 1).getDataString();
        assertTrue(uri, uri.startsWith("market://details?id=" + pkgname + "&"));
    }

    @Test
    public void interstitialTellsOnlyItsOwnAdapterOfShowClickAndClose() {
        InterstitialAdapter mine = new InterstitialAdapter();
        mine.setAdAdapterListener(record(heard));
        mine.loadInterstitialAd(app);
        InterstitialAdapter other = new InterstitialAdapter();
        other.setAdAdapterListener(record(others));
        other.loadInterstitialAd(app);
        // Both adapters are loaded but only mine is shown, so the callbacks must not leak to
        // other.
        mine.show("pause");
        // Lets the started AdActivity come up before find looks for its text.
        game.settle();
        assertNotNull(game.find("Green Triangles"));
        game.run("click Play Now");
        assertStoreOpened("com.example.promo.green");
        game.run("click Close");
        // Close finishes AdActivity and returns to the game.
        assertFalse(game.top() instanceof AdActivity);
        assertEquals("[show, click, close]", heard.toString());
        assertEquals("[]", others.toString());
    }

    @Test
    public void exitScreenAnswersExitOrNoAndOnlyExitKeepsItFromShowingAgain() {
        ExitAdapter exit = new ExitAdapter();
        exit.setExitAdapterListener(record(heard));
        exit.loadExitAd(app);
        exit.show();
        game.settle();
        assertTrue(ExitAd.getInstance().hasShowExit);
        assertNotNull(game.find("Exit the game?"));
        assertNotNull(game.find("Green Triangles"));
        // No sets hasShowExit back to false so the screen may show again; in the second round,
        // back is reported as no as well.
        game.run("click No");
        assertFalse(ExitAd.getInstance().hasShowExit);
        exit.show();
        game.settle();
        game.run("back");
        assertFalse(ExitAd.getInstance().hasShowExit);
        exit.show();
        game.settle();
        // Only Exit leaves hasShowExit true.
        game.run("click Exit");
        assertTrue(ExitAd.getInstance().hasShowExit);
        assertEquals("[show, no, close, show, no, close, show, exit, close]", heard.toString());
        int started = game.started.size();
        // With hasShowExit already true, showExit starts no activity, so the count stays the same.
        SelfAgent.showExit(game.game(), null);
        game.settle();
        assertEquals(started, game.started.size());
    }

    @Test
    public void offerAndMoreRowsRunTheirActionAndTellTheirOwnAdapter() {
        OfferAdapter offers = new OfferAdapter();
        offers.setAdAdapterListener(record(heard));
        offers.loadOfferAd(app);
        MoreAdapter more = new MoreAdapter();
        more.setAdAdapterListener(record(others));
        more.loadMoreAd(app);
        // Offer list 1 shows the +50-coin offer but not Blue Squares.
        offers.show(1);
        game.settle();
        assertNotNull(game.find("+50 coins"));
        assertNull(game.find("Blue Squares"));
        game.run("click Yellow Diamonds");
        assertStoreOpened("com.example.promo.yellow");
        // Clicking an offer row stamps its click time under APP_LAST_CLICK_TIME plus the task key,
        // here task-install-d.
        assertTrue(AppStart.cache.getLong(SelfConstant.APP_LAST_CLICK_TIME + "task-install-d") > 0);
        game.run("click Close");
        more.show();
        game.settle();
        game.run("click Red Circles");
        assertStoreOpened("com.example.promo.red");
        // Back closes the more screen just as Close closed the offer screen; each adapter hears
        // only its own show, click and close.
        game.run("back");
        assertEquals("[show, click, close]", heard.toString());
        assertEquals("[show, click, close]", others.toString());
    }

    @Test
    public void offerDetailOpensAFollowTaskInTheBrowserAndBackLeavesEach() {
        OfferAdapter offers = new OfferAdapter();
        offers.setAdAdapterListener(record(heard));
        offers.loadOfferAd(app);
        offers.showTask(1);
        game.settle();
        assertNotNull(game.find("+20 coins"));
        game.run("click Blue Squares");
        // The follow task opens a WebView inside AdActivity, loaded with the task's link.
        WebView web = game.find(WebView.class);
        assertEquals("https://www.example.com/", shadowOf(web).getLastLoadedUrl());
        // The first back leaves the web view and the second leaves AdActivity, yet close is
        // reported only once.
        game.run("back");
        assertNull(game.find(WebView.class));
        game.run("back");
        assertFalse(game.top() instanceof AdActivity);
        assertEquals("[show, click, close]", heard.toString());
    }

    @Test
    public void iconCardRunsItsActionAndTellsNoOne() {
        SelfAdData icon = DataAdapter.getNextSelfAdData("icon");
        // The icon card is started by hand with INTERSTITAL and ICON_SHOW, so no adapter listens
        // to it.
        app.startActivity(new Intent(app, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AdActivity.VIEW_TYPE, AdActivity.INTERSTITAL).putExtra(AdActivity.ICON_SHOW, true)
                .putExtra("icon_data", icon));
        game.settle();
        game.run("click " + icon.title);
        assertStoreOpened(icon.pkgname);
        game.run("click Close");
        assertFalse(game.top() instanceof AdActivity);
        // No ad-event broadcast may go out for the icon card's click or close.
        for (Intent sent : game.broadcasts) {
            assertFalse(SelfConstant.ACTION_AD_EVENT.equals(sent.getAction()));
        }
    }
}
