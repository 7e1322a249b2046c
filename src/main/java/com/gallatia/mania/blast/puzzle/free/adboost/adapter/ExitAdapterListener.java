/*
 * Adds callbacks for the user's exit and no choices to AdAdapterListener.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

public abstract class ExitAdapterListener extends AdAdapterListener {
    public abstract void onExitClicked(AdAdapter ad);

    public abstract void onNoClicked(AdAdapter ad);
}
