/*
 * Redeclares onIconClick from the adboost IconClickListener under this package.
 */
package com.gallatia.mania.blast.puzzle.free;

public interface IconClickListener  extends com.gallatia.mania.blast.puzzle.free.adboost.listener.IconClickListener {
    @Override
    void onIconClick();
}
