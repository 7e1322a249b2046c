/*
 * Loads banners of two sizes from a configuration cached under "last_app_cfg". It then checks
 * which layout each banner uses and which image the data-agent event names when one is shown. The
 * load helper installs a listener that keeps the loaded view in a field. It then idles the main
 * looper so that the adapter's posted work is done before the test inspects the view.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.gallatia.mania.blast.puzzle.free.R;
import com.gallatia.mania.blast.puzzle.free.adboost.AdError;
import com.gallatia.mania.blast.puzzle.free.adboost.AdSize;
import com.gallatia.mania.blast.puzzle.free.adboost.SelfConstant;
import com.gallatia.mania.blast.puzzle.free.adboost.model.AdConfig;
import com.fineboost.core.plugin.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A missing or unknown style falls back to the first layout; a shown image is what events name. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdapterTest {

    /**
     * Set by the listener on each load; every later load overwrites it.
     */
    private View loaded;

    private BannerAdapter load(AdSize size) {
        BannerAdapter adapter = new BannerAdapter();
        adapter.setAdSize(size);
        adapter.setAdAdapterListener(new AdAdapterListener() {
            @Override
            public void onAdClicked(AdAdapter ad) {
            }

            @Override
            public void onAdError(AdAdapter ad, AdError error) {
            }

            @Override
            public void onAdLoaded(AdAdapter ad, View view) {
                loaded = view;
            }
        });
        adapter.loadBannerAd(RuntimeEnvironment.getApplication());
        // Loading finishes on the main looper; without idling, loaded would still hold null or the
        // previous view.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void unknownOrMissingStylesFallBackToTheFirstLayouts() {
        // org.json accepts single-quoted strings. The banner style names the template b9, which
        // matches no layout, and native has no style at all.
        AppStart.cache.putString("last_app_cfg", "{'cfg': {'styles': {'banner': 'b9'}, 'campaigns': {"
                + "'banner': [{'id': 'b', 'icon': 'b.png'}],"
                + "'native': [{'id': 'n', 'icon': 'n.png', 'images': [{'type': 'l', 'imgurl': 'n_large.png'}]}]}}}");
        AdConfig.initFromJson();
        assertEquals("b9", AdConfig.getInstance().getConditionStyleByName("banner").getTemplateNumber());
        assertNull(AdConfig.getInstance().getConditionStyleByName("native"));

        load(AdSize.BANNER);
        // The plain banner falls back to the layout that has the icon view.
        assertNotNull(loaded.findViewById(R.id.bubbleshootermania_adIcon));

        SelfConstant.hasDataAgent = true;
        // The log is cleared so that the first DataAgent entry is the one this load and show
        // produce.
        ShadowLog.clear();
        load(AdSize.MEDIUM_RECTANGLE).showAd();
        assertNotNull(loaded.findViewById(R.id.bubbleshootermania_adMedia));
        // The event names the native campaign's large image, which the medium rectangle showed,
        // rather than its icon.
        assertTrue(ShadowLog.getLogsForTag("DataAgent").get(0).msg.contains("res=n_large.png"));
    }
}
