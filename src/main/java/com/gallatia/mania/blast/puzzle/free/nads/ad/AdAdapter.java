/*
 * Runs the load state for one ad slot. loadAd(AdBase) stamps timing on the shared AdBase, sets
 * loading and then calls the no-argument loadAd() hook that subclasses override. isLoadingTimeOut
 * clears loading and ready once the wait runs out, so a later loadAd(AdBase) is no longer blocked.
 * Subclasses supply isReady() and getName(); the pause, resume and destroy hooks do nothing here.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.listener.AdsListener;

//广告适配器基类
public abstract class AdAdapter {
    //广告数据
    public AdBase adData;
    //广告监听
    public AdsListener adsListener = new AdsListener();
    //广告是否准备好
    public boolean ready = false;
    //广告是否正在加载
    public boolean loading = false;
    //广告位id
    protected String adId = null;
    //广告对应的页面
    protected String page = null;

    public void setAdsListener( AdsListener adsListener ) {
        this.adsListener = adsListener;
    }

    //加载广告
    public void loadAd( AdBase adData ) {
        // A call made while loading is dropped, as is one with null data or an empty ad id; in
        // those cases adData keeps its earlier value.
        if( loading || adData == null || TextUtils.isEmpty( adData.adId ) ) {
            return;
        }
        this.adData = adData;
        this.adData.adStartLoadTime = System.currentTimeMillis();
        this.adData.adLoadedTime = 0;
        this.adData.lastLoadFailedTime = 0;
        loading = true;
        loadAd();
    }

    //具体的加载广告的动作
    public void loadAd() {

    }

    //加载超时
    public boolean isLoadingTimeOut( String adId, int loadingTimeOut ) {
        boolean timedOut = false;
        // The timeout counts only while loading, not ready and with a start time set; e.g. start
        // 10000 ms, now 25000 ms and timeout 15000 gives 15000 >= 15000, so it has timed out.
        if( loading && !isReady( adId ) && this.adData.adStartLoadTime > 0 ) {
            if( ( System.currentTimeMillis() - this.adData.adStartLoadTime ) >= loadingTimeOut ) {
                timedOut = true;
            }
        }
        if( timedOut ) {
            // Stamping the failure time and zeroing both timestamps lets the next loadAd(AdBase)
            // begin fresh.
            this.adData.lastLoadFailedTime = System.currentTimeMillis();
            this.adData.adStartLoadTime = 0;
            this.adData.adLoadedTime = 0;
            loading = false;
            ready = false;
        }
        return timedOut;
    }

    public boolean isReady( String adId ) {
        // The id argument is not used here; subclasses may override this to check a given id.
        return isReady();
    }

    public abstract boolean isReady();

    public AdBase getAdData() {
        return adData;
    }

    public void setAdData( AdBase adData ) {
        this.adData = adData;
    }

    public void reset() {
        this.ready = false;
    }
    //获取广告平台名字
    public abstract String getName();

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {

    }
}
