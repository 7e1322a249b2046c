package com.gallatia.mania.blast.puzzle.free.adboost.listener;

/**
 * Told when the player clicks the self-promotion icon.
 */
public interface IconClickListener {
    void onIconClick();
}
