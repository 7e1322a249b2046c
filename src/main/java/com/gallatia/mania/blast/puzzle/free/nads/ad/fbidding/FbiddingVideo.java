/*
 * Loads a Facebook rewarded video for a bid. loadAd asks FbiddingSDK for a bid. The answer comes
 * back on the main thread, and a RewardedVideoAd is then built for that bid and loaded with the
 * bid's payload. The ad's listener is bound to that one bid, so a load adds the bid to bids and a
 * failure drops it. AdManager then reads the highest bid and calls win or loss. win makes that bid
 * the winner and sets ready, show plays the winner's ad, and closing it clears the winner. All
 * callbacks share the bids object and the inherited loading and ready flags.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.fbidding;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BiddingAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.VideoAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseAdBean;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

/**
 * Facebook rewarded video won by bidding. Each load asks for a bid and loads its ad; AdManager
 * compares the highest loaded bid with the waterfall and answers win or loss. Only a won bid's ad
 * is ready to show.
 */
public class FbiddingVideo extends VideoAdAdapter implements BiddingAdapter {
    // Each bid holds its own Facebook ad.
    private final FbiddingSDK.Bids bids = new FbiddingSDK.Bids();

    @Override
    public void loadAd() {
        // AdManager's random bidding calls this directly, after an earlier loadAd(AdBase) set adData.
        if (adData == null) {
            return;
        }
        loading = true;
        adsListener.onAdStartLoad(adData);
        // FbiddingSDK posts both answers through BaseAgent.HANDLER, so these callbacks and the
        // listener calls they make run on the main thread.
        FbiddingSDK.requestBid(adData, FacebookAdBidFormat.REWARDED_VIDEO, new FbiddingSDK.BidCallback() {
            @Override
            public void onBid(BidResponseAdBean bid) {
                try {
                    // The ad is stored on the bid so that win, loss, isReady and show can reach it
                    // from the BidResponseAdBean alone.
                    RewardedVideoAd ad = new RewardedVideoAd(AppStart.mApp, bid.adBase.adId);
                    bid.ad = ad;
                    // withBid ties the load to this bid's payload, and createAdListener(bid) makes
                    // this ad's load or error update exactly this bid in bids.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(createAdListener(bid))
                            .withBid(bid.bidResponse.getPayload()).build());
                } catch (Exception e) {
                    // If building or starting the load throws, the bid never enters bids, and the
                    // load ends as an error.
                    loading = false;
                    DLog.e("FbiddingVideo loadAd error", e);
                    adsListener.onAdError(adData, "FbiddingVideo load error", e);
                }
            }

            @Override
            public void onNoBid(String message) {
                loading = false;
                adsListener.onAdError(adData, message, null);
            }
        });
    }

    private RewardedVideoAdListener createAdListener(final BidResponseAdBean bid) {
        return new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                // bids.loaded stamps adLoadedTime on the bid, and getMax later drops the bid once
                // that load ages out.
                bids.loaded(bid);
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loading = false;
                // This removes the bid from the loaded list, and clears winner if this bid had
                // won, so isReady turns false.
                bids.failed(bid);
                adsListener.onAdError(adData, adError.getErrorCode() + " " + adError.getErrorMessage(), null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                adsListener.onAdShow(adData);
            }

            @Override
            public void onRewardedVideoCompleted() {
                adsListener.onAdViewEnd(adData);
                // The reward is passed on only when AdManager asked for one at show.
                if (needRewarded) {
                    adsListener.onRewarded(adData);
                }
            }

            @Override
            public void onRewardedVideoClosed() {
                // With no winner, isReady is false until AdManager declares another bid a win.
                bids.winner = null;
                adsListener.onAdClosed(adData);
            }

            @Override
            public void onAdClicked(Ad ad) {
                adsListener.onAdClicked(adData);
            }
        };
    }

    @Override
    public boolean isFbidPriceSuccess() {
        // Calling getMax also prunes expired bids, so this check has that side effect.
        return getMaxBidResponseAdBean() != null;
    }

    @Override
    public BidResponseAdBean getMaxBidResponseAdBean() {
        return bids.getMax();
    }

    @Override
    public void win(BidResponseAdBean bid) {
        // bids.win notifies the bidding kit and moves the bid from the loaded list to winner;
        // ready is needed too before isReady can pass.
        bids.win(bid);
        ready = true;
    }

    @Override
    public void loss(BidResponseAdBean bid) {
        // A lost bid's ad is never shown.
        bids.loss(bid);
        if (bid.ad != null) {
            ((RewardedVideoAd) bid.ad).destroy();
        }
    }

    @Override
    public boolean isReady() {
        if (bids.winner == null) {
            return false;
        }
        RewardedVideoAd ad = (RewardedVideoAd) bids.winner.ad;
        // The Facebook ad must still be loaded and not invalidated, besides being won and not yet
        // shown.
        return ready && ad.isAdLoaded() && !ad.isAdInvalidated();
    }

    @Override
    public void show(String page) {
        try {
            if (isReady()) {
                // ready is cleared before playing, so a second show call does nothing; the winner
                // stays set until the video closes.
                ready = false;
                adData.page = page;
                RewardedVideoAd ad = (RewardedVideoAd) bids.winner.ad;
                ad.show(ad.buildShowAdConfig().build());
            }
        } catch (Exception e) {
            // A failure here is only logged; no error goes to adsListener.
            DLog.e("FbiddingVideo show error", e);
        }
    }

    @Override
    public String getName() {
        return "fbidding";
    }
}
