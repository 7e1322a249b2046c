/*
 * Runnable that shows a long toast on the application context. The message is built from the
 * platform name, a fixed error text and the required ad SDK version.
 */
package com.gallatia.mania.blast.puzzle.free.nads;

import android.widget.Toast;

import com.fineboost.core.plugin.AppStart;

final class VersionErrorToast implements Runnable {
    final String platform;
    final String requiredVersion;

    VersionErrorToast(String platform, String requiredVersion) {
        this.platform = platform;
        this.requiredVersion = requiredVersion;
    }

    public void run() {
        Toast.makeText(AppStart.mApp.getApplicationContext(), this.platform + " Ad SDK Version Error! You should use!" + this.requiredVersion, Toast.LENGTH_LONG).show();
    }
}
