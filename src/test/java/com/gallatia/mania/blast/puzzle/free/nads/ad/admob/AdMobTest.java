package com.gallatia.mania.blast.puzzle.free.nads.ad.admob;

import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.closeAdScreen;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.entry;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.idle;
import static com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents.openAdScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.AdManager;
import com.gallatia.mania.blast.puzzle.free.nads.ad.AdEvents;
import com.fineboost.core.plugin.BaseAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The AdMob adapters, from AdManager's caching to their show and the events AdManager passes on. */
@RunWith(RobolectricTestRunner.class)
public class AdMobTest {
    private final AdManager manager = AdManager.getInstance();

    private static String capped(String name, String adId) {
        return "{name:" + name + ",adId:\"" + adId + "\",priority:[{value:2}],max_impressions:[{max:1}]}";
    }

    @Test
    public void interstitialsAndVideoShowFullScreenAndReport() throws Exception {
        AdEvents events = AdEvents.start("{interstitial:{data:[" + capped("admob", "ca-app-pub-t/i1") + ","
                + entry("adnative", "ca-app-pub-t/i2", 1, 1) + "]},video:{data:[" + entry("admob", "ca-app-pub-t/v1", 1, 1) + "]}}");
        assertTrue(manager.getReadyAdAdapter("interstitial", "pause") instanceof AdMobInterstitial);
        manager.showInterstitial("pause");
        closeAdScreen(openAdScreen());
        events.check("loaded show closed", "admob interstitial");

        // Shown once today, the AdMob interstitial gives way to the native-rendered one.
        assertTrue(manager.getReadyAdAdapter("interstitial", "pause") instanceof AdNativeInterstitial);
        manager.showInterstitial("pause");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idle();
        events.check("loaded show closed loaded", "adnative interstitial");

        assertTrue(manager.getReadyAdAdapter("video", "") instanceof AdMobVideo);
        manager.showVideo("");
        closeAdScreen(openAdScreen());
        events.check("loaded show rewarded closed loaded", "admob video");
    }

    @Test
    public void splashWithNothingLoadedSaysNoAtOnce() {
        final StringBuilder ends = new StringBuilder();
        AdMobSplash splash = new AdMobSplash();
        splash.setAdData(new AdBase("admob", "splash"));
        splash.setAdListener(new ExitListener() {
            @Override
            public void onExit() {
                ends.append("exit ");
            }

            @Override
            public void onNo() {
                ends.append("no ");
            }
        });
        splash.show("loading");
        assertEquals("no ", ends.toString());
    }

    @Test
    public void bannerAndNativeAdsShowInline() throws Exception {
        AdEvents events = AdEvents.start("{banner:{data:[" + entry("admob", "ca-app-pub-t/b1", 1, 1) + "]},native:{data:["
                + capped("admob", "ca-app-pub-t/n1") + "," + entry("adnative", "ca-app-pub-t/n2", 1, 1) + "]}}");
        manager.showBanner(BaseAgent.currentActivity, Gravity.BOTTOM);
        idle();
        // Shown, the banner caches the next one.
        events.check("loaded show loaded", "admob banner");

        manager.showNative(BaseAgent.currentActivity, -1, -1, -1, -1, "main");
        idle();
        events.check("loaded show", "admob native");
        manager.hideNative(BaseAgent.currentActivity);
        idle();
        manager.showNative(BaseAgent.currentActivity, -1, -1, -1, -1, "main");
        idle();
        events.check("loaded show closed", "admob native");
        events.check("loaded show", "adnative native");
    }
}
