/*
 * Serializable pair of a priority value and its condition string.
 */
package com.gallatia.mania.blast.puzzle.free.nads.model;

import java.io.Serializable;

public class Priority implements Serializable {
    public int value;
    public String condition;
}
