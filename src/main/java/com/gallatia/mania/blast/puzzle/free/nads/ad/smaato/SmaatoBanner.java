/*
 * Loads and serves Smaato banners through the banner adapter contract. loadAd first requires
 * SmaatoSDK to be initialized. If it is not, loadAd starts initialization and drops this attempt,
 * so the caller must load again later. Otherwise loadBanner gets the ad space id from adData.adId,
 * builds a new BannerView on the current activity, picks the size from the banner style and sends
 * the request. The shared eventListener turns load, failure, click and expiry callbacks into flag
 * changes and adsListener events. getBannerView returns the latest view and clears both flags.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad.smaato;

import android.view.View;

import androidx.annotation.NonNull;

import com.gallatia.mania.blast.puzzle.free.nads.ad.BannerAdAdapter;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.core.plugin.BaseAgent;
import com.fineboost.utils.DLog;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoBanner extends BannerAdAdapter {
    /**
     * Replaced on each load that gets past the ad space id check; getBannerView returns whichever
     * view was built last, without checking ready.
     */
    private BannerView bannerView;
    private String adSpaceId;
    private BannerAdSize bannerAdSize;

    public SmaatoBanner() {
    }

    @Override
    public void loadAd() {
        try {
            // Initialization is not awaited: this call returns with loading cleared and no
            // listener event, and only a later loadAd can proceed once isInitSmatto is true.
            if (!SmaatoSDK.isInitSmatto) {
                SmaatoSDK.init();
                this.loading = false;
                DLog.d("SmaatoBanner  has not been initialized or is in the process of initialization, and no results are obtained. This loading advertisement return!");
                return;
            }
            this.loadBanner();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("SmaatoBanner loadAd is Exception: " + e.getMessage());
        }

    }

    private void loadBanner() {
        this.adSpaceId = SmaatoSDK.getAdSpaceId(this.adData.adId);
        // An ad id without a second "_" part gives null here; only a log line is written, and
        // adsListener receives no event.
        if (this.adSpaceId == null) {
            DLog.e("SmaatoBanner load adSpaceId is null,This loading ad return!");
        } else {
            try {
                this.bannerView = new BannerView(BaseAgent.currentActivity);
                // Style 0 gives a 320x50 banner, and any other value gives 728x90.
                if (AdConfigService.banner_style == 0) {
                    this.bannerAdSize = BannerAdSize.XX_LARGE_320x50;
                } else {
                    this.bannerAdSize = BannerAdSize.LEADERBOARD_728x90;
                }
                // Start is reported before the listener is attached and the request is made, and
                // results arrive later through eventListener.
                this.adsListener.onAdStartLoad(this.adData);
                this.bannerView.setEventListener(this.eventListener);
                this.bannerView.loadAd(this.adSpaceId, this.bannerAdSize);
            } catch (Exception e) {
                e.printStackTrace();
                DLog.e("SmaatoBanner load is Exception: " + e.getMessage());
            }

        }
    }

    @Override
    public View getBannerView() {
        // Taking the view uses up readiness, so isReady reports false until another load succeeds.
        ready = false;
        loading = false;
        return bannerView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "smaato";
    }

    private BannerView.EventListener eventListener = new BannerView.EventListener() {
        public void onAdLoaded(@NonNull BannerView view) {
            SmaatoBanner.this.ready = true;
            SmaatoBanner.this.loading = false;
            SmaatoBanner.this.adsListener.onAdLoadSucceeded(SmaatoBanner.this.adData);
        }

        public void onAdFailedToLoad(@NonNull BannerView view, @NonNull BannerError error) {
            SmaatoBanner.this.ready = false;
            SmaatoBanner.this.loading = false;
            SmaatoBanner.this.adsListener.onAdError(SmaatoBanner.this.adData, error.toString(), null);
        }

        public void onAdImpression(@NonNull BannerView view) {
            if (DLog.isDebug()) {
                DLog.d("SmaatoBanner is  onAdImpression!");
            }
        }

        public void onAdClicked(@NonNull BannerView view) {
            SmaatoBanner.this.adsListener.onAdClicked(SmaatoBanner.this.adData);
        }

        // An expired creative is reported as an error, so callers see the banner as unusable and
        // not ready.
        public void onAdTTLExpired(@NonNull BannerView view) {
            SmaatoBanner.this.ready = false;
            SmaatoBanner.this.loading = false;
            SmaatoBanner.this.adsListener.onAdError(SmaatoBanner.this.adData, "SmaatoBanner is  onAdTTLExpired", null);
        }
    };
}
