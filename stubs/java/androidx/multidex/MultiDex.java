/*
 * Stand-in for androidx.multidex.MultiDex, which is served only from Google's repository: the
 * Android versions this build runs on load every dex file themselves, so installing is a no-op.
 */
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
