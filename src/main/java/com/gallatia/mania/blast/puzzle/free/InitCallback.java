/*
 * A callback pair with no arguments: onStart and onEnd.
 */
package com.gallatia.mania.blast.puzzle.free;

public interface InitCallback {
    public void onStart();
    public void onEnd();
}
