package com.gallatia.mania.blast.puzzle.free.adboost.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.gallatia.mania.blast.puzzle.free.adboost.utils.TaskUtils;

/**
 * Hears apps being installed, which may complete an install task: the tasks are checked and their
 * rewards paid.
 */
public class PackageReceiver extends BroadcastReceiver {

    private final Context context;
    private boolean registered;

    public PackageReceiver(Context context) {
        this.context = context;
    }

    /**
     * May be called again: it registers once.
     */
    public synchronized void register() {
        if (!registered) {
            registered = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            AdEventReceiver.register(context, this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskUtils.checkTask(null);
    }
}
