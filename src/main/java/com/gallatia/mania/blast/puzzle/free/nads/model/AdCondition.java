/*
 * Serializable condition that carries one extra string value beyond its base Condition.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import com.fineboost.core.plugin.Condition;

import java.io.Serializable;

public class AdCondition extends Condition implements Serializable {
    public String value;
}
