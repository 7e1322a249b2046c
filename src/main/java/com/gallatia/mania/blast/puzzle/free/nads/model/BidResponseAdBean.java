/*
 * Holds one bidding response for an ad together with its price, load time and loaded ad, and
 * reports whether the response or the loaded ad has expired.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;
import com.gallatia.mania.blast.puzzle.free.nads.service.AdTimeOutHelper;
import com.facebook.ads.Ad;
import com.facebook.biddingkit.gen.BidWithNotification;

public class BidResponseAdBean {
    public AdBase adBase;
    public long bidResponseTime;//服务器返回adBidResponse的时间，30分钟后失效
    public long adLoadedTime;//广告完成的时间
    public BidWithNotification bidResponse;//adBidResponse
    public double price;//广告价格
    public Ad ad;//FB的广告，手动load后用来保存load的广告，并用于show。

    public BidResponseAdBean(AdBase adBase, long bidResponseTime, BidWithNotification bidResponse) {
        // Both arguments are required; a null either one throws before any field is set.
        if (adBase == null || bidResponse == null)
            throw new NullPointerException("AdBase or FBAdBidResponse is null");
        this.adBase = adBase;
        this.bidResponseTime = bidResponseTime;
        this.bidResponse = bidResponse;
        // The bid price is divided by 100, so 250 becomes 2.5.
        price = bidResponse.getPrice() / 100.0;
    }

    public boolean isResponseTimeOut() {
        // 30 * 60 * 1000 is 1,800,000 ms; a bidResponseTime of 0 or less never expires.
        return bidResponseTime > 0 && System.currentTimeMillis() - bidResponseTime > 30 * 60 * 1000;
    }

    public boolean isAdLoadedTimeOut() {
        return AdTimeOutHelper.getInstance().isAdLoadedTimeOut(adBase.name, adLoadedTime);
    }

    public double getPrice() {
        return price;
    }

}
