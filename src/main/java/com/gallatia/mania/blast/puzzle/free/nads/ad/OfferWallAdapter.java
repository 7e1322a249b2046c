/*
 * Base for offer-wall adapters; show tags adData with the page.
 */
package com.gallatia.mania.blast.puzzle.free.nads.ad;

//积分墙广告适配器基类
public abstract class OfferWallAdapter extends AdAdapter {
    //展示积分墙
    public void show(String page){
        adData.page = page;
    }
}
