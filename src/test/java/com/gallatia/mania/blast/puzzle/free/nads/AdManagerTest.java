/*
 * Runs AdManager's caching, show and bidding rules over configurations parsed by AdConfigService,
 * with the adapters and activities on Robolectric's main looper and clock. configure clears the
 * singletons' maps before each scenario, since they keep adapters, show times and bid values
 * between tests. idle and idleMainLooper move the looper and the clock so that loads, time-outs
 * and gaps come due. An interstitial starts an AdScreen activity, which openAdScreen builds; its
 * pause, stop and destroy close the ad. The last test points the time request at a closed local
 * port and expects a failure code.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.listener.TimeCallBack;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCacheManager;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdMutexHelper;
import com.gallatia.mania.blast.puzzle.free.nads.view.AdView;
import com.fineboost.core.plugin.AppStart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.AdScreen;

/**
 * The rules the network ads rest on, through AdManager, the real adapters and the stand-in SDKs.
 * The nads package is instrumented so that its clock is Robolectric's (and its statics this
 * class's own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.gallatia.mania.blast.puzzle.free.nads")
public class AdManagerTest {
    private final AdManager manager = AdManager.getInstance();

    /**
     * Parses the ads JSON into AdConfigService and clears the show times, created adapters, shown
     * ads and bid values. It then marks the configuration as loaded.
     */
    private void configure(String ads) throws Exception {
        AdConfigService.getInstance().parse(new JSONObject(ads));
        AdConfigService.getInstance().adLastShowTimeMap.clear();
        manager.allAdApters.clear();
        manager.onShowMap.clear();
        manager.dataConfigLoaded = true;
        AdManager.canbidValueMap.clear();
    }

    /**
     * Builds one data entry with unquoted keys, which org.json accepts; entry("x", "y", 2, 5)
     * gives {name:x,adId:y,priority:[{value:2}],score:5.0}.
     */
    private static String entry(String name, String adId, int priority, double score) {
        return "{name:" + name + ",adId:" + adId + ",priority:[{value:" + priority + "}],score:" + score + "}";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdAdapter adapter(String type, String name) {
        // allAdDatas is keyed by the type string's hashCode. The method returns the adapter
        // created for the named entry, or null if none has been created yet.
        for (AdsData adsData : AdConfigService.getInstance().allAdDatas.get(type.hashCode())) {
            if (name.equals(adsData.name)) {
                return manager.getCreatedAdAdapter(adsData);
            }
        }
        return null;
    }

    /** Runs the main looper until the bidding kit's worker thread has answered. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds; after that it returns anyway, and the
        // caller's assertion decides.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static boolean biddingKitSaid(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BiddingKit")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static ActivityController<AdScreen> openAdScreen() {
        // Builds the activity from the next started intent, the one the interstitial show has just
        // sent.
        return Robolectric.buildActivity(AdScreen.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void cachingGoesByPriorityAndScorePastFailedAndTimedOutLoads() throws Exception {
        configure("{interstitial:{data:[" + entry("facebook", "123_fb", 1, 50) + "," + entry("applovin", "applovin_a", 2, 5)
                + "," + entry("ironsrc", "ironsrc_7", 2, 9) + "," + entry("unityads", "unity_zone", 3, 1) + "," + entry("facebook", "123_fb2", 1, 50) + "]}}");
        ArrayList<AdBase> canShow = new ArrayList<>();
        // canShow comes out with higher priority first and, within a priority, higher score first:
        // priority 3 is unity_zone; priority 2 is ironsrc_7 (9) then applovin_a (5); priority 1 is
        // the two score-50 entries.
        AdCacheManager.getInstance().chooseAds("interstitial", AdConfigService.getInstance().allAdDatas.get("interstitial".hashCode()),
                new ArrayList<AdBase>(), canShow, new ArrayList<AdBase>());
        String order = "";
        for (AdBase adBase : canShow) {
            order += adBase.adId + " ";
        }
        // Equals keep the configuration's order.
        assertEquals("unity_zone ironsrc_7 applovin_a 123_fb 123_fb2 ", order);

        // Unity has no game id configured: its load fails at once and ironsrc loads next; with no
        // app key configured its load never answers.
        manager.cache("interstitial", "test");
        idle();
        // applovin_a has no adapter yet because caching stops at the hanging ironsrc_7 load.
        assertTrue(adapter("interstitial", "unityads").getAdData().lastLoadFailedTime > 0);
        assertTrue(adapter("interstitial", "ironsrc").loading);
        assertNull(adapter("interstitial", "applovin"));

        // After 31 seconds on the clock, the ironsrc_7 load has been dropped and caching has moved
        // on to applovin_a, which is now ready.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertFalse(adapter("interstitial", "ironsrc").loading);
        assertSame(adapter("interstitial", "applovin"), manager.getReadyAdAdapter("interstitial", "pause"));
    }

    @Test
    public void aShowCountsTowardsTheDailyCapAndStartsTheGap() throws Exception {
        // applovin_capped has priority 2 and may show once a day. applovin_next's only cap has a
        // condition on a parameter that is not set. ad_gap is 30, which the 31-second idle below
        // outlasts.
        configure("{interstitial:{ad_gap:30,data:[{name:applovin,adId:applovin_capped,priority:[{value:2}],max_impressions:[{max:1}]},"
                + "{name:applovin,adId:applovin_next,priority:[{value:1}],max_impressions:[{max:1,expression:no_such_param}]}]}}");
        manager.cache("interstitial", "test");
        idle();
        AdAdapter capped = manager.getReadyAdAdapter("interstitial", "pause");
        assertEquals("applovin_capped", capped.getAdData().adId);

        manager.showInterstitial("pause");
        idle();
        ActivityController<AdScreen> screen = openAdScreen();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The daily count is kept under type, network, adId and today's yyyyMMdd date, and it is 1
        // after one show.
        assertEquals(1, AppStart.cache.getInt("interstitial_applovin_applovin_capped_" + today));
        screen.pause().stop().destroy();
        idle();

        // Closed: the capped entry is out for today, the next one loads but waits out the gap.
        assertFalse(manager.hasInterstitial("pause"));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        AdsData next = (AdsData) manager.getReadyAdAdapter("interstitial", "pause").getAdData();
        assertEquals("applovin_next", next.adId);
        // Its one cap's condition does not hold: the default cap counts for it.
        assertEquals(1000, next.current_impressions.max_impressions);
    }

    @Test
    public void aFullScreenAdHidesTheBannerUntilItCloses() throws Exception {
        configure("{banner:{data:[" + entry("applovin", "applovin_b", 1, 1) + "]},interstitial:{data:["
                + entry("applovin", "applovin_i", 1, 1) + "]}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showBanner(activity, Gravity.BOTTOM);
        manager.cache("interstitial", "test");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // showBanner adds the AdView to the activity's content view as its last child.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        manager.showInterstitial("pause");
        idle();
        ActivityController<AdScreen> screen = openAdScreen();
        // While the interstitial screen is up, the banner is invisible and the mutex refuses a
        // banner.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(AdMutexHelper.getInstance().checkAdMutex("banner", ""));

        screen.pause().stop().destroy();
        idle();
        // Closing the interstitial makes the banner visible again.
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aBidLosesToABetterLoadedAdAndWinsOverAWorseOne() throws Exception {
        configure("{interstitial:{data:[" + entry("applovin", "applovin_w", 2, 5) + "," + entry("fbidding", "123_bid", 1, 0) + "]}}");
        manager.cache("interstitial", "test");
        idle();
        // Having a bidding entry among the interstitial data makes the configuration bidding.
        assertTrue(manager.isConfigurationBidding("interstitial"));

        // The stand-in bids 1.0: below the loaded applovin ad's score of 5.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        idleUntil(() -> biddingKitSaid("loss 100.0"));
        assertTrue(biddingKitSaid("loss 100.0"));
        // The loaded waterfall ad stays the one ready to show.
        assertEquals("applovin", manager.getReadyAdAdapter("interstitial", "pause").getName());

        // A lost bid is asked again later; now the waterfall's best is worth less.
        ((AdsData) adapter("interstitial", "applovin").getAdData()).score = 0.5;
        // Another 31 seconds brings the retry, and the bid of 1.0 now beats the score of 0.5, so
        // the bidding adapter becomes the ready one.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        idleUntil(() -> biddingKitSaid("win 100.0"));
        assertSame(adapter("interstitial", "fbidding"), manager.getReadyAdAdapter("interstitial", "pause"));
    }

    @Test
    public void aTimeRequestThatCannotConnectIsReportedAsFailed() throws Exception {
        // Port 0 binds a free port; closing the socket leaves a local port on which the connection
        // should be refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AdConfigService.getInstance().timeUrl = "http://localhost:" + closed.getLocalPort() + "/";
        // getTime may answer on another thread, so the future carries the result back and is
        // waited on for up to 20 seconds.
        CompletableFuture<Integer> answer = new CompletableFuture<>();
        manager.getTime(new TimeCallBack() {
            @Override
            public void onSuccess(String time) {
                answer.complete(0);
            }

            @Override
            public void onFail(int code, String message) {
                answer.complete(code);
            }
        });
        // A failed connection reports code 402; onSuccess would complete with 0 and fail this
        // check.
        assertEquals(402, (int) answer.get(20, TimeUnit.SECONDS));
    }
}
