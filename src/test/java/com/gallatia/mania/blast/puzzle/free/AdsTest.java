/*
 * Drives the game through Engine command strings and checks the results through LongAdSDK, the top
 * screen, the calls the game received in Engine.NATIVE, and the event logs. Each test calls
 * withAds, which starts the game, runs InitSDK and LoadAds, waits three seconds, and clears NATIVE
 * so that only the test's own calls remain. end stops that game after every test. lastAdjust reads
 * the newest Adjust line, and bannerGravity reads where the banner sits, so the assertions can
 * stay short.
 */
package com.gallatia.mania.blast.puzzle.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.gallatia.mania.blast.puzzle.free.ads.common.Constant;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.NativeAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.view.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Engine;
import standin.AdScreen;

/** The network ads as the game asks for them, and the Adjust event of a show. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Set by withAds and stopped in end; every test here calls withAds first, and end relies on
     * that.
     */
    private Engine game;

    /** The game's start of the ads: the SDK, then the ads, which load in a moment. */
    private Engine withAds() {
        game = Engine.start(null);
        game.run("InitSDK");
        game.run("LoadAds");
        game.run("wait 3");
        // The start and load steps also reach NATIVE, so clearing here keeps later checks such as
        // exact toString matches free of them.
        Engine.NATIVE.clear();
        return game;
    }

    @After
    public void end() {
        game.stop();
    }

    private static String lastAdjust() {
        List<String> adjust = Engine.log("Adjust");
        // With no Adjust event yet this returns an empty string, so a contains check fails instead
        // of throwing.
        return adjust.isEmpty() ? "" : adjust.get(adjust.size() - 1);
    }

    private int bannerGravity() {
        AdView banner = game.find(AdView.class);
        // The mask keeps only the vertical bits, so a banner placed at BOTTOM with any horizontal
        // gravity still compares equal to Gravity.BOTTOM; -1 means no AdView was found.
        return banner == null ? -1 : ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK;
    }

    @Test
    public void adsOfEachConfiguredTypeLoadThenAreReady() {
        withAds();
        assertTrue(LongAdSDK.HasBanner());
        assertTrue(LongAdSDK.hasGif());
        assertTrue(LongAdSDK.hasVideo(""));
        // Native ads are checked for positions 0 through 4, five in all.
        for (int page = 0; page <= 4; page++) {
            assertTrue(LongAdSDK.hasNative(page));
        }
    }

    @Test
    public void bannerShowsAtTheBottomOrTopAndNowhereForOtherPositions() {
        withAds();
        // Position 3 places no banner, 0 and 1 place it at the bottom, and 2 places it at the top.
        game.run("ShowBanner 3");
        assertEquals(-1, bannerGravity());
        game.run("ShowBanner 0");
        assertEquals(Gravity.BOTTOM, bannerGravity());
        // Hiding removes the banner from the tree, so the gravity reads -1 again.
        game.run("HideBanner");
        assertEquals(-1, bannerGravity());
        game.run("ShowBanner 2");
        assertEquals(Gravity.TOP, bannerGravity());
        game.run("ShowBanner 1");
        assertEquals(Gravity.BOTTOM, bannerGravity());
        assertTrue(lastAdjust().contains("ad_adtype=banner"));
        assertEquals(50, LongAdSDK.GetBannerHeight());
    }

    @Test
    public void splashShowsOnTheLoadingPage() {
        withAds();
        game.run("on_FullScreen");
        game.run("wait 3");
        assertTrue(game.top() instanceof AdScreen);
        assertTrue(lastAdjust().contains("ad_adtype=splash"));
        assertTrue(lastAdjust().contains("ad_page=loading"));
        game.run("click Close");
        assertTrue(game.top() instanceof MainActivity);
    }

    @Test
    public void interstitialsShowOnTheirPagesAndTellTheGame() {
        withAds();
        // Each pair holds the command and the page name that its Adjust event must carry.
        String[][] shows = {{"on_ShowPauseDlgAd0", "pause"}, {"on_ShowWinDlgAd0", "success"},
                {"on_ShowFailDlgAd0", "failed"}, {"ShowGiftAd", "gift"}};
        for (String[] show : shows) {
            // Cleared each round so NATIVE holds exactly one interstitialShowOK for this show.
            Engine.NATIVE.clear();
            game.run(show[0]);
            assertTrue(show[0], game.top() instanceof AdScreen);
            assertEquals("[interstitialShowOK()]", Engine.NATIVE.toString());
            assertTrue(lastAdjust().contains("ad_adtype=interstitial"));
            assertTrue(lastAdjust().contains("ad_page=" + show[1]));
            game.run("click Close");
            game.run("wait 3");
        }
        // With the home flag set, returning from Home shows an interstitial on page home. After
        // HideHomeShowInterstitial the same return leaves MainActivity on top.
        game.run("SetHomeShowInterstitial 1");
        comeBackFromHome();
        assertTrue(game.top() instanceof AdScreen);
        assertTrue(lastAdjust().contains("ad_page=home"));
        game.run("click Close");
        game.run("wait 3");
        game.run("HideHomeShowInterstitial");
        comeBackFromHome();
        assertTrue(game.top() instanceof MainActivity);
    }

    /** The Home key, as the system tells of it, then the way back to the game. */
    private void comeBackFromHome() {
        // The reason extra homekey marks the dialog close as a Home press, and pause and resume
        // then act out leaving the game and coming back.
        game.game().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        game.run("pause");
        game.run("resume");
    }

    @Test
    public void rewardedVideoTellsTheGameItsNetworkAndAd() {
        withAds();
        game.run("play_Video pause");
        assertTrue(Engine.log("Umeng").contains("event playvideo"));
        assertTrue(game.top() instanceof AdScreen);
        game.run("click Close");
        // The game learns the type, network, ad name and result only after the close, which is why
        // this check follows the click.
        assertEquals("[videoOK(video, applovin, applovin_video, complete)]", Engine.NATIVE.toString());
        assertTrue(Engine.log("Umeng").contains("event playvideook"));
    }

    @Test
    public void nativeAdFitsTheScreenFractionsAndGoesOnHide() {
        withAds();
        // The first two numbers are the width and height fractions of the screen that the box
        // below is built from.
        game.run("on_ShowNativeAd 0.9 0.25 0.5 2");
        assertTrue(lastAdjust().contains("ad_adtype=native"));
        assertTrue(lastAdjust().contains("ad_page=pause"));
        View ad = ((NativeAdAdapter) AdManager.getInstance().onShowMap.get("native".hashCode())).getNativeView();
        // The size on screen is the layout size times the scale, because the ad may be scaled to
        // fit.
        float width = ad.getLayoutParams().width * ad.getScaleX();
        float height = ad.getLayoutParams().height * ad.getScaleY();
        float boxWidth = 0.9f * LongAdSDK.getScreenWidth();
        float boxHeight = 0.25f * LongAdSDK.getScreenHeight();
        assertTrue(ad.isShown());
        // Allowing one pixel for rounding, the ad must fit inside the box and fill it in at least
        // one direction. For a 1000 px wide screen, the box is 900 px wide.
        assertTrue(width <= boxWidth + 1 && height <= boxHeight + 1);
        assertTrue(width > boxWidth - 1 || height > boxHeight - 1);
        game.run("on_HideNativeAd");
        // Hiding detaches the native view from its parent.
        assertNull(ad.getParent());

        // Turned a quarter the other way, the centred ad's middle is the screen's middle.
        Constant.screenDirection = 5;
        game.run("on_ShowNativeAd 0.9 0.25 0.5 2");
        // screenDirection is static, so it is reset at once to keep it from leaking into later
        // tests.
        Constant.screenDirection = 0;
        ad = ((NativeAdAdapter) AdManager.getInstance().onShowMap.get("native".hashCode())).getNativeView();
        assertTrue(ad.isShown());
        // For example, a layout height of 600 on a 1000 px screen needs a translationY of (600 -
        // 1000) / 2 = -200, with a tolerance of 1.
        assertEquals((ad.getLayoutParams().height - LongAdSDK.getScreenHeight()) / 2f, ad.getTranslationY(), 1);
    }
}
