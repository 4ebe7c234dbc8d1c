/*
 * Wraps one static SharedPreferences for typed reads and writes by key. Each saver opens an
 * editor, puts one value and applies it. Each getter returns the stored value, or the given
 * default when the key is absent.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * Static access to a shared SharedPreferences instance.
 */
public final class Prefs {

    /**
     * Must be set before any getter or saver is used.
     */
    public static SharedPreferences preferences;

    // Setters 
    public static void saveBoolean(final String key, final boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        final SharedPreferences.Editor sharedPreferencesEditor = Prefs.preferences.edit();
        sharedPreferencesEditor.putBoolean(key, value);
        sharedPreferencesEditor.apply();
    }

    public static void saveInt(final String key, final int value) {
        final SharedPreferences.Editor sharedPreferencesEditor = Prefs.preferences.edit();
        sharedPreferencesEditor.putInt(key, value);
        sharedPreferencesEditor.apply();
    }

    public static void saveString(final String key, final String value) {
        final SharedPreferences.Editor sharedPreferencesEditor = Prefs.preferences.edit();
        sharedPreferencesEditor.putString(key, value);
        sharedPreferencesEditor.apply();
    }

    // Getters 
    public static boolean getBoolean(final String key, final boolean defValue) {
        // Reading a key that was saved with another type throws ClassCastException instead of
        // returning the default.
        return Prefs.preferences.getBoolean(key, defValue);
    }

    public static int getInt(final String key, final int defValue) {
        return Prefs.preferences.getInt(key, defValue);
    }

    public static String getString(final String key, final String defValue) {
        return Prefs.preferences.getString(key, defValue);
    }
}
