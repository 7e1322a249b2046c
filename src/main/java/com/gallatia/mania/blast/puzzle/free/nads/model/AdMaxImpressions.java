/*
 * Condition that counts impressions against a cap, 1000 by default, with had_impressions starting
 * at 0.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import com.fineboost.core.plugin.Condition;

import java.io.Serializable;

public class AdMaxImpressions extends Condition implements Serializable {
    public int max_impressions = 1000;
    public int had_impressions = 0;

    /**
     * The same object always matches; otherwise expression, max_impressions and priority value
     * must all agree, and had_impressions is ignored.
     */
    public boolean compare(AdMaxImpressions other) {
        if (this == other)
            return true;

        return this.expression.equals(other.expression) && this.max_impressions == other.max_impressions && this.priority.intValue() == other.priority.intValue();
    }
}
