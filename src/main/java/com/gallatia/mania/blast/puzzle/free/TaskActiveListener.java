/*
 * Extends the core TaskActiveListener with onReward, which receives a Context and an int value.
 */
package com.gallatia.mania.blast.puzzle.free;

import android.content.Context;

public interface TaskActiveListener extends com.fineboost.core.plugin.TaskActiveListener {
    public void onReward(Context context, int value);
}
