/*
 * Redeclares both callbacks abstract, so each subclass must implement onExit and onNo itself.
 */
package com.gallatia.mania.blast.puzzle.free;

public abstract  class ExitListener extends com.gallatia.mania.blast.puzzle.free.adboost.listener.ExitListener {
    @Override
    public abstract void onExit();
    @Override
    public abstract void onNo();
}
