/*
 * Reads and writes strings in the private launcher preferences. apply updates memory at once and
 * writes to disk later, so a following read sees the value.
 */
package com.android.launcher3.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
