/*
 * Static helpers for creating folders, turning a decoded bitmap upright by its EXIF tag, saving
 * JPEGs, opening the Play Store or the app's settings page, and removing layout listeners. Several
 * public methods only forward to another helper under a second name, so both names behave the
 * same.
 */
package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap, file and view helpers shared by the editor, the effects screen and the frame list.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        // mkdirs also creates any missing parent folders, so a deep path is made in one call.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void createDirectory(String path) {
        ensureDir(path);
    }

    /** Rotates the bitmap by the EXIF orientation of the file it was decoded from. */
    public static Bitmap fixOrientation(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        int orientation;
        try {
            // A file with no orientation tag reads as ORIENTATION_NORMAL, which returns the bitmap
            // unchanged below.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // An unreadable file leaves the bitmap as it is rather than failing the caller.
            return bitmap;
        }
        float degrees;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90f;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180f;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270f;
        } else {
            // Flipped and transposed orientations also land here and return the input unchanged.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 the sides swap, so a 4000x3000 bitmap comes back as 3000x4000; a new
        // bitmap is returned and the input is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap applyExifRotation(Bitmap bitmap, String path) {
        return fixOrientation(bitmap, path);
    }

    /** Writes the bitmap as JPEG (quality 100); false when it can't be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        // Parent folders are made first so that FileOutputStream does not fail on a missing
        // directory.
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The result of compress is returned, so false also covers a failed encode;
            // try-with-resources closes the stream on both paths.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openAppSettings(Activity activity, String packageName) {
        // Opens the system details page of the given package, addressed by a package-scheme URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        activity.startActivity(intent);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Only a listener instance that was added earlier is removed; a different object leaves
        // the registered one in place.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeGlobalLayoutListener(view, listener);
    }
}
