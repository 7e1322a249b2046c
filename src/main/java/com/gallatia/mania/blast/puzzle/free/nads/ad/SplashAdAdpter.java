package com.gallatia.mania.blast.puzzle.free.nads.ad;

import com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener;
import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;

public abstract class SplashAdAdpter extends AdAdapter {
    public void show( String page ) {
        ( ( AdBase ) adData ).page = page;
    }

    /**
     * This does nothing here; subclasses that need ExitListener must override it.
     */
    public void setAdListener( ExitListener exitListener ) {

    }
}
