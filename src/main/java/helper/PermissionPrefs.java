/*
 * Records in a private preferences file whether a runtime permission has been requested, using the
 * permission string itself as the key.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which runtime permissions the picker has already asked for.
 */
public final class PermissionPrefs {
    public static final String PREFS_NAME = "ImagePickerPermissions";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isFirstAsk(Context context, String permission) {
        // An absent key reads as false, so this is true until markAsked stores true for that
        // permission.
        return !prefs(context).getBoolean(permission, false);
    }

    public static void markAsked(Context context, String permission) {
        prefs(context).edit().putBoolean(permission, true).apply();
    }
}
