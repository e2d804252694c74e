/*
 * Thin static wrappers over one private SharedPreferences file: every getter and setter opens it
 * by PREF_NAME with MODE_PRIVATE, so every method sees the same stored values. Setters use apply,
 * which updates memory at once and writes to disk in the background, and getters fall back to a
 * default when the key is missing.
 */
package com.bradeza.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values of the app's "SNA_SHARED_PREF" preferences file.
 */
public class SharedPreferenceUtils {

    private static final String PREF_NAME = "SNA_SHARED_PREF";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // Reading a key stored as another type throws ClassCastException, as with
        // SharedPreferences itself.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
