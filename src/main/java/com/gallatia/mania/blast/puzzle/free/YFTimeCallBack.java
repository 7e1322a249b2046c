/*
 * Empty interface that exposes the nads TimeCallBack under this package without adding methods.
 */
package com.gallatia.mania.blast.puzzle.free;

import com.gallatia.mania.blast.puzzle.free.nads.listener.TimeCallBack;

public interface YFTimeCallBack extends TimeCallBack {
}
