/*
 * Loads Facebook interstitials through a bid and shows only an ad whose bid has won. loadAd
 * requests a bid from FbiddingSDK. Each bid gets its own InterstitialAd, loaded with the bid's
 * payload and recorded in bids as loaded or failed. AdManager reads getMaxBidResponseAdBean, then
 * calls win or loss. win sets ready, and loss destroys that bid's ad. isReady and show work on
 * bids.winner, which the dismiss callback clears.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.fbidding;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BiddingAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.ad.InterstitialAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.model.BidResponseAdBean;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;
import com.fineboost.core.plugin.AppStart;
import com.fineboost.utils.DLog;

/**
 * Facebook interstitial won by bidding. Each load asks for a bid and loads its ad; AdManager
 * compares the highest loaded bid with the waterfall and answers win or loss. Only a won bid's ad
 * is ready to show.
 */
public class FbiddingInterstitial extends InterstitialAdAdapter implements BiddingAdapter {
    // Each bid holds its own Facebook ad.
    private final FbiddingSDK.Bids bids = new FbiddingSDK.Bids();

    @Override
    public void loadAd() {
        // AdManager's random bidding calls this directly, after an earlier loadAd(AdBase) set adData.
        if (adData == null) {
            return;
        }
        // Every outcome clears loading again: a thrown load, no bid, or the ad's load or error
        // callback.
        loading = true;
        adsListener.onAdStartLoad(adData);
        FbiddingSDK.requestBid(adData, FacebookAdBidFormat.INTERSTITIAL, new FbiddingSDK.BidCallback() {
            @Override
            public void onBid(BidResponseAdBean bid) {
                try {
                    // The ad unit comes from the bid's own AdBase, not from the adapter's adData.
                    InterstitialAd ad = new InterstitialAd(AppStart.mApp, bid.adBase.adId);
                    bid.ad = ad;
                    // The listener is bound to this bid, so load and error results are recorded
                    // against it in bids.
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(createAdListener(bid))
                            .withBid(bid.bidResponse.getPayload()).build());
                } catch (Exception e) {
                    loading = false;
                    DLog.e("FbiddingInterstitial loadAd error", e);
                    adsListener.onAdError(adData, "FbiddingInterstitial load error", e);
                }
            }

            @Override
            public void onNoBid(String message) {
                loading = false;
                adsListener.onAdError(adData, message, null);
            }
        });
    }

    private InterstitialAdListener createAdListener(final BidResponseAdBean bid) {
        return new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                bids.loaded(bid);
                // Events are reported under the adapter's adData whichever bid produced them.
                adsListener.onAdLoadSucceeded(adData);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loading = false;
                bids.failed(bid);
                adsListener.onAdError(adData, adError.getErrorCode() + " " + adError.getErrorMessage(), null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The impression is what counts as the show; onInterstitialDisplayed sends
                // nothing.
                adsListener.onAdShow(adData);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the winner keeps isReady false until a later win.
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
        // True whenever bids.getMax returns any bid.
        return getMaxBidResponseAdBean() != null;
    }

    @Override
    public BidResponseAdBean getMaxBidResponseAdBean() {
        return bids.getMax();
    }

    @Override
    public void win(BidResponseAdBean bid) {
        bids.win(bid);
        // Only win sets ready, so an ad that has loaded but not yet been judged cannot be shown.
        ready = true;
    }

    @Override
    public void loss(BidResponseAdBean bid) {
        // A lost bid's ad is never shown.
        bids.loss(bid);
        // A bid whose ad was never created has nothing to destroy.
        if (bid.ad != null) {
            ((InterstitialAd) bid.ad).destroy();
        }
    }

    @Override
    public boolean isReady() {
        if (bids.winner == null) {
            return false;
        }
        InterstitialAd ad = (InterstitialAd) bids.winner.ad;
        // Three checks must all pass: the bid has won and has not been shown, the SDK reports the
        // ad loaded, and the ad is not invalidated.
        return ready && ad.isAdLoaded() && !ad.isAdInvalidated();
    }

    @Override
    public void show(String page) {
        try {
            if (isReady()) {
                // ready is cleared before showing, so the same ad is not shown twice. The winner
                // stays set until the dismiss callback clears it.
                ready = false;
                adData.page = page;
                InterstitialAd ad = (InterstitialAd) bids.winner.ad;
                ad.show(ad.buildShowAdConfig().build());
            }
        } catch (Exception e) {
            DLog.e("FbiddingInterstitial show error", e);
        }
    }

    @Override
    public String getName() {
        return "fbidding";
    }
}
