/*
 * Base for splash adapters; show tags adData with the page, and setAdListener does nothing unless
 * overridden.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;

public abstract class SplashAdAdpter extends AdAdapter {
    public void show( String page ) {
        adData.page = page;
    }

    public void setAdListener( ExitListener exitListener ) {

    }
}
