/*
 * Adds agree and disagree callbacks on top of the core plugin GDPRListener.
 */
package com.gallatia.mania.blast.puzzle.free;

public interface GDPRListener extends com.fineboost.core.plugin.GDPRListener {
    public void agree();
    public void disagree();
}
