package com.gallatia.mania.blast.puzzle.free;

import android.app.Application;

import com.fineboost.core.plugin.AppStart;

/**
 * The manifest's application (through MultiDexApplication). Sets up the SDK core first, so that
 * AppStart.mApp, AppStart.cache and the configuration are ready before any ad or game code runs.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppStart.init(this);
        // PlayerPrefab stores the A/B setting through this; MultiDexApplication reads it next.
        PlayerPrefab.m_application = this;
    }
}
