package com.gallatia.mania.blast.puzzle.free.nads.ad;

import android.view.View;

//普通广告适配器基类
public abstract class BannerAdAdapter extends AdAdapter {
    //获取广告view
    public abstract View getBannerView();
    //广告展示
    public void show(){
    }
}
