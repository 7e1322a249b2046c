/*
 * Common type for every ad adapter here, exposing only the onDestroy teardown call.
 */
package com.gallatia.mania.blast.puzzle.free.adboost.adapter;

public interface AdAdapter {
    void onDestroy();
}
