/*
 * Ad entry that adds ranking data to AdBase: its current priority, a score, priority and
 * impression-cap lists, and a condition string.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import com.gallatia.mania.blast.puzzle.free.ads.model.AdBase;

import java.util.ArrayList;

public class AdsData extends AdBase {
    public int current_priority = 1;
    public ArrayList<Priority> priorityList;
    public ArrayList<AdMaxImpressions> maxImpressionsList;
    public AdMaxImpressions current_impressions;

    public double score = 0;
    public String condition = "";

    public AdsData(String name, String type) {
        super(name, type);
        priorityList = new ArrayList<>();
        maxImpressionsList = new ArrayList<>(1);
    }

    /**
     * Equal references match; otherwise name, adId and type must all be equal, and any exception,
     * such as a null name here, yields false.
     */
    public boolean isSameOne(AdBase other) {
        if (other == null)
            return false;

        if (this != other) {
            try {
                if (!this.name.equals(other.name))
                    return false;

                if (!this.adId.equals(other.adId))
                    return false;

                if (!this.type.equals(other.type))
                    return false;
            } catch (Exception e) {
                return false;
            }
        }

        return true;
    }

}
