package com.gallatia.mania.blast.puzzle.free.nads.ad.fbidding;

import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.closeAdScreen;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.entry;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.idle;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.openAdScreen;
import static org.junit.Assert.assertFalse;

import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Facebook bidding: a bid that AdManager's bidding loop finds worth more than the loaded waterfall
 * (the stand-in bids 1.0) wins, and its ad shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FbiddingTest {
    private final AdManager manager = AdManager.getInstance();

    @Test
    public void aWonBidsAdShowsOnceAndReports() throws Exception {
        AdEvents events = AdEvents.start("{interstitial:{data:[" + entry("fbidding", "111_bidi", 1, 0) + ","
                + entry("admob", "ca-app-pub-t/w1", 1, 0.5) + "]}}");
        // The bidding loop asks for bids after a random wait of at most 30 s; the bids come back
        // from a worker thread.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        for (int i = 0; i < 300 && !bidLog().contains("win 100.0"); i++) {
            Thread.sleep(10);
            idle();
        }

        FbiddingInterstitial interstitial = (FbiddingInterstitial) manager.getReadyAdAdapter("interstitial", "pause");
        manager.showInterstitial("pause");
        closeAdScreen(openAdScreen());
        events.check("loaded show closed", "fbidding interstitial");
        assertFalse(interstitial.isReady());
    }

    private static String bidLog() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BiddingKit")) {
            sb.append(sb.length() > 0 ? ", " : "").append(item.msg);
        }
        return sb.toString();
    }
}
