// Stand-in for the SDK maker's core (com.fineboost), not rebuilt: a small working replacement,
// written from this app's callers.
// The persistent key/value store behind AppStart.cache, on SharedPreferences (thread-safe).
package com.fineboost.core.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps values in the SharedPreferences file fineboost_cache, saved by apply; a get whose key
 * holds another type returns the default (false, 0, null or the given one) instead of throwing
 * ClassCastException.
 */
public class Cache {
    private final SharedPreferences prefs;

    public Cache(Context context) {
        prefs = context.getSharedPreferences("fineboost_cache", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            return prefs.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        try {
            return prefs.getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        try {
            return prefs.getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        try {
            return prefs.getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
