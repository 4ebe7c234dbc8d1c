package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class StoragePermission {

    // Check if the app has the necessary storage permission based on the Android version
    public static boolean hasStoragePermission(Activity activity) {

        if (Build.VERSION.SDK_INT >= 33) {
            // For Android 13 (Tiramisu) and above, check for READ_MEDIA_IMAGES permission
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            // For Android 12 and below, check for WRITE_EXTERNAL_STORAGE permission
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
