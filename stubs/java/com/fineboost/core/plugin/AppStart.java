// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// Holds the application and the cache; init loads the app's configuration file.
package com.fineboost.core.plugin;

import android.app.Application;

public class AppStart {
    public static volatile Application mApp;
    public static volatile Cache cache;

    /** Called first thing in the application's onCreate. */
    public static synchronized void init(Application app) {
        mApp = app;
        cache = new Cache(app);
        BaseAgent.loadConfig();
        BaseAgent.readConsent();
    }
}
