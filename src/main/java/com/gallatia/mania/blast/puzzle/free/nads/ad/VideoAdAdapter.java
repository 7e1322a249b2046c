/*
 * Base for rewarded video adapters; show tags adData with the page.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

//激励视频广告适配器基类
public abstract class VideoAdAdapter extends AdAdapter {
    public boolean needRewarded = true;
    //展示广告
    public void show( String page ) {
        adData.page = page;
    }
}
