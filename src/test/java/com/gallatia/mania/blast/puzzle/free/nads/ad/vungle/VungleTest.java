package com.gallatia.mania.blast.puzzle.free.nads.ad.vungle;

import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.closeAdScreen;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.entry;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.idle;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.openAdScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents;
import com.fineboost.core.plugin.BaseAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Vungle video and native adapters, once AdManager has started the SDK from a Vungle ad id. */
@RunWith(RobolectricTestRunner.class)
public class VungleTest {
    private final AdManager manager = AdManager.getInstance();

    @Test
    public void videoAndNativeLoadShowAndReport() throws Exception {
        AdEvents events = AdEvents.start("{video:{data:[" + entry("vungle", "vungleapp_VIDEO7", 1, 1)
                + "]},native:{data:[" + entry("vungle", "vungleapp_NATIVE7", 1, 1) + "]}}");
        assertTrue(VungleSDK.isVungleInitialized);
        assertTrue(manager.getReadyAdAdapter("video", "") instanceof VungleVideo);
        manager.showVideo("");
        closeAdScreen(openAdScreen());
        events.check("loaded show rewarded closed loaded", "vungle video");

        VungleNative vungleNative = (VungleNative) manager.getReadyAdAdapter("native", "main");
        manager.showNative(BaseAgent.currentActivity, -1, -1, -1, -1, "main");
        idle();
        assertEquals(vungleNative.vungleNativeAd, vungleNative.adLayout.getChildAt(0));
        events.check("loaded show", "vungle native");

        // Taken away, the native ad is finished and reported closed.
        manager.hideNative(BaseAgent.currentActivity);
        idle();
        assertNull(vungleNative.vungleNativeAd.getParent());
        events.check("loaded show closed loaded", "vungle native");
    }
}
