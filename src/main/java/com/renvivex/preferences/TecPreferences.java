/*
 * Stores boolean flags in one private SharedPreferences file, keyed by each enum constant's
 * name(). Renaming a constant therefore changes its key, and any value saved under the old name is
 * no longer found.
 */
package com.renvivex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved flags. IS_FIRST_TIME reads true until it is set, every other key reads false.
 */
public class TecPreferences {

    private static final String PREFERENCES_NAME = "tec_preferences";

    public enum PREFERENCE_KEY {
        IS_FIRST_TIME,
        INITIAL_VIDEO
    }

    public static boolean getBoolean(Context context, PREFERENCE_KEY key) {
        // The default is computed per key. On a fresh install, getBoolean(IS_FIRST_TIME) returns
        // true and getBoolean(INITIAL_VIDEO) returns false.
        return getPreferences(context).getBoolean(key.name(), key == PREFERENCE_KEY.IS_FIRST_TIME);
    }

    public static void setBoolean(Context context, PREFERENCE_KEY key, boolean value) {
        // apply() writes to disk in the background, but a getBoolean that follows already sees the
        // new value in memory.
        getPreferences(context).edit().putBoolean(key.name(), value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
