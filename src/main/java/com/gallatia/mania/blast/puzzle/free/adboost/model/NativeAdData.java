package com.gallatia.mania.blast.puzzle.free.adboost.model;

/**
 * A self native ad handed to the game: the entry and the ad type it was taken for ("native" or
 * "selfnative"). adData stays null when there was no fill.
 */
public class NativeAdData {
    public SelfAdData adData;
    public String adType;

    public void setSelfAdData(SelfAdData adData, String adType) {
        this.adData = adData;
        this.adType = adType;
    }
}
