/*
 * Holds per-position ad timing settings as string maps, each falling back to a "default" key.
 * hasBefore first uses up the shared AdConfigService.startpos counter, then draws against an
 * "outs|befores" weight pair; getDelayTime parses a "min-max" range or a single number. Missing,
 * empty or malformed settings give true and 0 respectively.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import android.text.TextUtils;

import com.gallatia.mania.blast.puzzle.free.nads.service.AdConfigService;
import com.fineboost.utils.DLog;
import com.fineboost.utils.LocalUtils;

import java.util.HashMap;
import java.util.Random;

public class AdDelay {
    /**
     * posweightMap values look like "1|3" and delaytimeMap values like "3-8" or "5"; keys are
     * positions or "default".
     */
    public HashMap<String, String> posweightMap;
    public HashMap<String, String> delaytimeMap;
    public HashMap<String, String> delaytypeMap;

    /**
     * 根据权重 决定是否out
     *
     * @param postion 位置
     */
    public boolean hasBefore(String postion) {
        // While startpos is positive, each call decrements it and returns the configured isBefore
        // without reading any weights; startpos 2 covers two calls.
        int startpos = AdConfigService.getInstance().startpos;
        if (startpos > 0) {
            AdConfigService.getInstance().startpos--;
            return AdConfigService.getInstance().isBefore;
        }
        if (posweightMap != null && !posweightMap.isEmpty()) {
            String weight = null;
            if (posweightMap.containsKey(postion))
                weight = posweightMap.get(postion);
            else
                weight = posweightMap.get("default");
            if (TextUtils.isEmpty(weight)) {
                if (DLog.isDebug()) {
                    DLog.d("NGAds_AdDelay_hasBefore_weight String is empty!!! default before out");
                }
                return true;
            }
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdDelay_hasBefore_weight: " + weight);
            }
            // For "1|3", nextInt(4) gives 0 to 3 and only 0 is below 1, so true comes one time in
            // four; parts that are not numbers fall through to the final true.
            String[] weights = weight.split("\\|");
            if (weights.length == 2) {
                try {
                    int outs = Integer.parseInt(weights[0]);
                    int befores = Integer.parseInt(weights[1]);
                    return new Random().nextInt(outs + befores) < outs;
                } catch (NumberFormatException e) {
                    DLog.e(e);
                }
            } else {
                if (DLog.isDebug()) {
                    DLog.d("NGAds_AdDelay_weight config is error!!! default before out" + weight);
                }
                return true;
            }
        } else {
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdDelay_hasBefore_posweightMap is empty!!! default before out");
            }
            return true;
        }
        return true;
    }

    /**
     * 获取广告显示的时间点
     *
     * @param postion 位置
     */
    public int getDelayTime(String postion) {
        // A missing or empty map means no delay.
        if (delaytimeMap == null || delaytimeMap.isEmpty()) {
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdDelay_getDelayTime_delaytimeMap is empty!!! DelayTime = 0");
            }
            return 0;
        }

        String delayTime = null;
        if (delaytimeMap.containsKey(postion))
            delayTime = delaytimeMap.get(postion);
        else
            delayTime = delaytimeMap.get("default");
        if (TextUtils.isEmpty(delayTime)) {
            if (DLog.isDebug()) {
                DLog.d("NGAds_AdDelay_getDelayTime_delayTime String is empty!!! DelayTime = 0");
            }
            return 0;
        }

        if (DLog.isDebug()) {
            DLog.d("NGAds_AdDelay_getDelayTime_delayTime: " + delayTime);
        }
        String[] timeRange = delayTime.split("-");
        if (timeRange.length == 2) {
            int delay = 0;
            try {
                int min = Integer.parseInt(timeRange[0]);
                int max = Integer.parseInt(timeRange[1]);
                // For "3-8" the remainder is taken modulo 6 and 3 is added, so a non-negative draw
                // gives 3 to 8.
                delay = LocalUtils.getRandomNumber(max) % (max - min + 1);
                delay += min;
            } catch (NumberFormatException e) {
                DLog.e(e);
                return 0;
            }
            return delay;
        } else if (timeRange.length == 1) {
            try {
                return Integer.parseInt(timeRange[0]);
            } catch (NumberFormatException e) {
                DLog.e(e);
                return 0;
            }
        } else {
            return 0;
        }
    }
}
