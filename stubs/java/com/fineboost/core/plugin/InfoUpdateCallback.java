// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// Called when BaseAgent.updateInfo has refreshed the configuration in the cache.
package com.fineboost.core.plugin;

public interface InfoUpdateCallback {
    void onCall();
}
