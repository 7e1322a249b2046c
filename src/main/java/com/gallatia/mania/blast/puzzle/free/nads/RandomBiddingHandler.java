/*
 * Handler bound to a given looper that turns a message code into a bidding load. Code 1 picks the
 * interstitial bidding adapter and code 2 the video one, both through AdManager.getBiddingAdapter.
 * When no adapter comes back, nothing is loaded.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gallatia.mania.blast.puzzle.free.nads.ad.AdAdapter;
import com.fineboost.utils.DLog;

class RandomBiddingHandler extends Handler {
    final AdManager manager;

    RandomBiddingHandler(AdManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Any other what value leaves adType null, and that null is still passed to
        // getBiddingAdapter.
        String adType = null;
        switch(message.what) {
            case 1:
                DLog.d("AdManager", "intersitial", null, "开启随机时间load...fbiddingInterstitial");
                adType = "interstitial";
                break;
            case 2:
                DLog.d("AdManager", "video", null, "开启随机时间load...fbiddingVideo");
                adType = "video";
        }

        AdAdapter biddingAdapter = this.manager.getBiddingAdapter(adType);
        if (biddingAdapter != null) {
            biddingAdapter.loadAd();
        }

    }
}
