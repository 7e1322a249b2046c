package com.gallatia.mania.blast.puzzle.free.nads.ad.chartboost;

import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.closeAdScreen;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.entry;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.openAdScreen;
import static org.junit.Assert.assertTrue;

import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Chartboost full-screen adapters: ChartBoostSdk starts the SDK and its delegate brings each
 * location's events to the adapter AdManager made for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartBoostTest {
    private final AdManager manager = AdManager.getInstance();

    @Test
    public void interstitialAndVideoReportThroughTheDelegate() throws Exception {
        AdEvents events = AdEvents.start("{interstitial:{data:[" + entry("chartboost", "chartboost_Level", 1, 1)
                + "]},video:{data:[" + entry("chartboost", "chartboost_Reward", 1, 1) + "]}}");
        assertTrue(manager.getReadyAdAdapter("interstitial", "pause") instanceof ChartBoostInterstitial);
        manager.showInterstitial("pause");
        closeAdScreen(openAdScreen());
        events.check("loaded show closed loaded", "chartboost interstitial");

        assertTrue(manager.getReadyAdAdapter("video", "") instanceof ChartBoostVideo);
        manager.showVideo("");
        closeAdScreen(openAdScreen());
        events.check("loaded show rewarded closed loaded", "chartboost video");
    }
}
