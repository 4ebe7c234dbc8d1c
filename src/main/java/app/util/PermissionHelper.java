/*
 * Wraps the runtime permission calls. It checks one permission, requests a set, and judges the
 * results handed back to onRequestPermissionsResult. When the user has to grant a permission in
 * settings, it shows a dialog whose positive button opens this app's details page.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import love.photo.frame.editor.R;

/**
 * Runtime permission checks and requests, and the way to this app's system settings page when a
 * permission has been denied for good.
 */
public final class PermissionHelper {

    public static boolean hasSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestAllPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** True when there is at least one result and every result is a grant. */
    public static boolean hasGranted(int[] grantResults) {
        // A null or empty result array counts as not granted, so a request that returned no
        // results never reads as success.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void openAppSettings(Activity activity) {
        // The package uri points the settings screen at this app's own page rather than the
        // general app list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void showPermanentlyDeniedDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_denied_title)
                .setMessage(R.string.permission_denied_message)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                    // The dialog is dismissed before the settings page opens, so it is not left
                    // showing behind it.
                    dialog.dismiss();
                    openAppSettings(activity);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
