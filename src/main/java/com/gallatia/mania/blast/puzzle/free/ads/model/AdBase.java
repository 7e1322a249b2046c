package com.gallatia.mania.blast.puzzle.free.ads.model;

/**
 * One ad entry as every part of the SDK passes it around: its network, type, id, the page it is
 * shown on and its load times.
 */
public class AdBase {
    public String name;
    public String type;
    public String adId;
    public String page;
    public long adLoadedTime;
    public long adStartLoadTime;
    public long lastLoadFailedTime;

    public AdBase(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
