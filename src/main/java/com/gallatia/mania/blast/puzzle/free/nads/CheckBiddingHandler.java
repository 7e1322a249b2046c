/*
 * Handler that maps a message code to an ad type and then asks AdManager to check bidding for that
 * type, once for each message handled.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fineboost.utils.DLog;

class CheckBiddingHandler extends Handler {
    final AdManager manager;

    /**
     * Messages are handled on the thread of the looper passed in, so checkFBidding runs on that
     * thread too.
     */
    CheckBiddingHandler(AdManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        String adType = "";
        // Code 1 is interstitial and code 2 is video. Any other code still calls checkFBidding,
        // but with an empty type.
        switch(message.what) {
            case 1:
                DLog.d("AdManager", "intersitial", null, "检测比价...fbiddingInterstitial");
                adType = "interstitial";
                break;
            // Case 2 has no break, but it is the last case, so control simply leaves the switch.
            case 2:
                DLog.d("AdManager", "video", null, "检测比价...fbiddingVideo");
                adType = "video";
        }

        this.manager.checkFBidding(adType);
    }
}
