/*
 * Condition that adds a gap between ads, 180 seconds by default.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

public class FrequencyCondition extends AdCondition {
    public int ad_gap = 3 * 60; //秒
}
