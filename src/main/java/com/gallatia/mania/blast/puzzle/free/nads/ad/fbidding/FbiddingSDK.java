package com.gallatia.mania.blast.puzzle.free.nads.ad.fbidding;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.ad.facebook.FacebookSDK;
import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseAdBean;
import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseSort;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Facebook bidding shared by the fbidding adapters: asks the bidding kit for a bid on a placement
 * and keeps each adapter's bids.
 */
class FbiddingSDK {
    private static boolean biddingKitInit = false;

    interface BidCallback {
        void onBid(BidResponseAdBean bid);

        void onNoBid(String message);
    }

    /**
     * The bid is asked on a worker thread, since the kit blocks until the bidder answers, and
     * answered on the main thread. A Facebook placement id is "appId_placementNumber", so the app
     * id is its first field.
     */
    static void requestBid(final AdBase adData, final FacebookAdBidFormat format, final BidCallback callback) {
        FacebookSDK.initAd();
        if (!biddingKitInit) {
            BiddingKit.init(AppStart.mApp);
            biddingKitInit = true;
        }
        final String placementId = adData.adId;
        final String appId = placementId.split("_")[0];
        new Thread(new Runnable() {
            @Override
            public void run() {
                BidWithNotification bid = null;
                try {
                    bid = new FacebookBidder.Builder(appId, placementId, format,
                            BidderTokenProvider.getBidderToken(AppStart.mApp))
                            .buildWithNotifier()
                            .retrieveBidWithNotificationCompleted();
                } catch (Exception e) {
                    DLog.e("fbidding bid request error", e);
                }
                final BidWithNotification result = bid;
                BaseAgent.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onBid(new BidResponseAdBean(adData, System.currentTimeMillis(), result));
                        } else {
                            callback.onNoBid("fbidding: no bid for " + placementId);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * One adapter's bids: the loaded ones that wait for AdManager's comparison, and the last
     * winner, whose ad is the one to show.
     */
    static class Bids {
        private final List<BidResponseAdBean> loaded = new ArrayList<>();
        BidResponseAdBean winner;

        void loaded(BidResponseAdBean bid) {
            bid.adLoadedTime = System.currentTimeMillis();
            loaded.add(bid);
        }

        void failed(BidResponseAdBean bid) {
            loaded.remove(bid);
            if (bid == winner) {
                winner = null;
            }
        }

        /**
         * Drops the bids whose response or loaded ad has expired, then returns the highest, or
         * null.
         */
        BidResponseAdBean getMax() {
            Iterator<BidResponseAdBean> it = loaded.iterator();
            while (it.hasNext()) {
                BidResponseAdBean bid = it.next();
                if (bid.isResponseTimeOut() || bid.isAdLoadedTimeOut()) {
                    it.remove();
                }
            }
            if (loaded.isEmpty()) {
                return null;
            }
            Collections.sort(loaded, new BidResponseSort());
            return loaded.get(0);
        }

        void win(BidResponseAdBean bid) {
            bid.bidResponse.notifyWin();
            loaded.remove(bid);
            winner = bid;
        }

        void loss(BidResponseAdBean bid) {
            bid.bidResponse.notifyLoss();
            loaded.remove(bid);
        }
    }
}
