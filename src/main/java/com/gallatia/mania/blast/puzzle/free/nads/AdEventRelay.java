/*
 * Relays every event from the ad adapters to AdManager and then to the game's AdListener. Each
 * callback returns at once on a null ad, updates the ad's load timestamps, and from then on works
 * on the AdBase that AdConfigService.replaceAd returns. Load results feed the manager's caching,
 * and shows and closes update the map of showing adapters and start caching again. Interstitial
 * and video events drive the bidding loops: a load or a failure triggers a bid comparison, a show
 * stops bidding, and a close off the home page starts it again.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.listener.AdsListener;
import com.gallatia.mania.blast.puzzle.free.nads.model.AdsData;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdCtrlManager;
import com.gallatia.mania.blast.puzzle.free.nads.util.AdImpressionsUtil;
import com.gallatia.mania.blast.puzzle.free.nads.util.NGLog;
import com.fineboost.utils.DLog;

class AdEventRelay
        extends AdsListener {
    /**
     * The manager whose adListener, showing map, adapters and bidding loops the callbacks read or
     * change; AdManager builds one relay with itself and sets it on every adapter it creates.
     */
    final AdManager manager;

    AdEventRelay(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdStartLoad(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        // A new load clears both the loaded and failed stamps, so no earlier result stays recorded
        // while it runs.
        adBase.adLoadedTime = 0L;
        adBase.lastLoadFailedTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdStartLoad(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdStartLoad]: ", adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdStartLoad(adBase);
        }
    }

    @Override
    public void onAdLoadSucceeded(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        // A success stamps the load time and clears the failure and start stamps.
        adBase.adLoadedTime = System.currentTimeMillis();
        adBase.lastLoadFailedTime = 0L;
        adBase.adStartLoadTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdLoadSucceeded(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdLoadSucceeded]: ", adBase);
        }

        // Entries named "fineadboost" skip the manager's load and failure hooks; handleAdLoaded
        // itself only writes a debug line.
        if (!"fineadboost".equals(adBase.name)) {
            this.manager.handleAdLoaded(adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoadSucceeded(adBase);
        }

        // "fineboost" entries stop here, after the game has heard of the load but before any bid
        // comparison.
        if ("fineboost".equals(adBase.name)) {
            return;
        }

        // A newly loaded interstitial or video may beat or lose to the pending bid, so
        // checkFBidding compares them now; it does nothing while canbidValueMap holds false for
        // the type.
        if (("interstitial".equals(adBase.type)) || ("video".equals(adBase.type))) {
            if (DLog.isDebug()) {
                DLog.d("AdManager", adBase.type, adBase.page, "在缓存成功里面比价...onAdLoadSucceeded()");
            }
            this.manager.checkFBidding(adBase.type);
        }
    }

    @Override
    public void onAdNoFound(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase.adLoadedTime = 0L;
        // The failure time starts the entry's wait before it may load again (AdManager.resetFail
        // clears it); handleAdFailed then posts a cache run so that the next entry is tried.
        adBase.lastLoadFailedTime = System.currentTimeMillis();
        adBase.adStartLoadTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdNoFound(adBase);

        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdNoFound]: ", adBase);
        }
        if (!"fineadboost".equals(adBase.name)) {
            this.manager.handleAdFailed(adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdNoFound(adBase);
        }
    }

    @Override
    public void onAdError(AdBase adBase, String message, Exception exception) {
        if (adBase == null) {
            return;
        }
        adBase.adLoadedTime = 0L;
        adBase.lastLoadFailedTime = System.currentTimeMillis();
        adBase.adStartLoadTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdError(adBase, message, exception);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdError]-----------: ", adBase);
        }
        if (!"fineadboost".equals(adBase.name)) {
            this.manager.handleAdFailed(adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdError(adBase, message, exception);
        }
        if ("fineboost".equals(adBase.name)) {
            return;
        }

        // A failing bidding entry is not compared: a new bid is asked for after a random wait of
        // 10 to 30 seconds (RANDOM_BIDDING_MIN plus up to RANDOM_BIDDING_RANGE).
        if ("fbidding".equals(adBase.name)) {
            if (DLog.isDebug()) {
                DLog.d("AdManager", adBase.type, adBase.page, "fbidding缓存失败....-> return");
            }
            this.manager.startRandomBidding(adBase.type);
            return;
        }

        // A failed waterfall entry may leave the bid as the best offer, so it is compared again.
        if (("interstitial".equals(adBase.type)) || ("video".equals(adBase.type))) {
            if (DLog.isDebug()) {
                DLog.d("AdManager", adBase.type, adBase.page, "在缓存失败里面比价...onAdError");
            }
            this.manager.checkFBidding(adBase.type);
        }
    }

    @Override
    public void onAdShow(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase.adLoadedTime = 0L;
        adBase.lastLoadFailedTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdShow(adBase);
        // Every entry but "fineadboost" is cast to AdsData here; its impression count rises by one
        // and is saved through AdImpressionsUtil.
        if (!"fineadboost".equals(adBase.name)) {
            AdsData adsData = (AdsData) adBase;
            adsData.current_impressions.had_impressions += 1;
            AdImpressionsUtil.save(adsData);
        }

        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdShow]: ", adBase);
        }
        AdCtrlManager.getInstance().resetShowFrequency(adBase.type, adBase.page);
        // Records the shown entry's adapter as the type's showing one, looked up by the type's
        // hash and the name+adId+type key; handleAdClosed removes it.
        this.manager.onShowMap.put(adBase.type.hashCode(), this.manager.allAdApters.get(adBase.type.hashCode()).get(this.manager.getAdapterSparseArrayKey(adBase)));
        // The last-show time per type is kept only for pages other than "home" and "switchin".
        if (!"home".equals(adBase.page) && !"switchin".equals(adBase.page)) {
            AdConfigService.getInstance().adLastShowTimeMap.put(adBase.type, System.currentTimeMillis());
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdShow(adBase);
        }
        // Once an interstitial or video shows, both bidding loops stop; off the home page
        // canbidValueMap also turns false, so checkFBidding ignores bids until a close calls
        // isConfigurationBidding.
        if (("interstitial".equals(adBase.type)) || ("video".equals(adBase.type))) {
            if (!"home".equals(adBase.page)) {
                DLog.d("AdManager", "onAdShow", "fbidding", adBase.type, null, "展示时不再进行bidding比价... canBid set为 false");
                AdManager.canbidValueMap.put(adBase.type, false);
            }
            this.manager.stopRadomBidding(adBase.type);
            this.manager.stopCheckBidding(adBase.type);
        }
    }

    @Override
    public void onAdClosed(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase.adLoadedTime = 0L;
        adBase.lastLoadFailedTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdClosed(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdClosed]: ", adBase);
        }
        // handleAdClosed clears the showing entry, brings back the banner and the native ad after
        // full-screen types, and caches the type again, all before the game hears of the close.
        this.manager.handleAdClosed(adBase);
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClosed(adBase);
        }
        // Only a close off the home page re-enables bidding: isConfigurationBidding sets
        // canbidValueMap to true and restarts both loops when the type has a "fbidding" entry. An
        // interstitial closed on page "level" restarts bidding, while the same close on "home"
        // leaves bidding as it was.
        if (!"home".equals(adBase.page) && (("interstitial".equals(adBase.type)) || ("video".equals(adBase.type)))) {
            this.manager.isConfigurationBidding(adBase.type);
        }
    }

    @Override
    public void onAdInit(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdInit(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdInit]: ", adBase);
        }
        if (this.manager.adListener != null) {
            // The game's onAdInit gets the ad id as its message.
            this.manager.adListener.onAdInit(adBase, adBase.adId);
        }
    }

    @Override
    public void onAdView(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdView(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdView]: ", adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdView(adBase);
        }
    }

    @Override
    public void onAdClicked(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdClicked(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdClicked]: ", adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClicked(adBase);
        }
    }

    @Override
    public void onAdViewEnd(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        // The end of a view and a reward clear only the loaded stamp; the failure stamp is left as
        // it was.
        adBase.adLoadedTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onAdViewEnd(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onAdViewEnd]: ", adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdViewEnd(adBase);
        }
    }

    @Override
    public void onRewarded(AdBase adBase) {
        if (adBase == null) {
            return;
        }
        adBase.adLoadedTime = 0L;
        adBase = AdConfigService.getInstance().replaceAd(adBase);
        super.onRewarded(adBase);
        if (DLog.isDebug()) {
            NGLog.d("NGAds_adsListener_[onRewarded]: ", adBase);
        }
        if (this.manager.adListener != null) {
            this.manager.adListener.onRewarded(adBase);
        }
    }
}
