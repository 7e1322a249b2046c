/*
 * Runnable that asks AdManager to cache ads of one type, and logs that type and a tag naming the
 * requester when debug logging is on.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.fineboost.utils.DLog;

class CacheTask
        implements Runnable {
    final AdManager manager;
    final String type;
    final String tag;

    CacheTask(AdManager manager, String type, String tag) {
        this.manager = manager;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // The tag only appears in this debug line and never reaches cacheAd.
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdManager_[cache]_BaseAgent.HANDLER_type: " + this.type + "_tag: " + this.tag);
            }

            // Any exception from cacheAd is logged and swallowed so it never escapes run().
            this.manager.cacheAd(this.type);
        } catch (Exception e) {
            DLog.e(e);
        }
    }
}
