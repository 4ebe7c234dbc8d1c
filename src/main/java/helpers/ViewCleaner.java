package helpers;

import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

/**
 * View and file helpers shared by the photo screens: screen size, view sizing, folder creation and
 * the media-scan callback.
 */
public class ViewCleaner {
    public static final String TAG = "ViewCleaner";

    public static DisplayMetrics getScreenMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static void resizeView(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /** Creates the folder (and its parents) when it is missing. */
    public static void prepareFolder(String path) {
        File folder = new File(path);
        if (!folder.exists() && !folder.mkdirs()) {
            logError("Cannot create folder " + path);
        }
    }

    public static void logError(String message) {
        Log.e(TAG, "" + message);
    }

    /** Logs the end of a media scan. */
    public static class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String path, Uri uri) {
            Log.i(TAG, "Scanned " + path + " -> " + uri);
        }
    }
}
