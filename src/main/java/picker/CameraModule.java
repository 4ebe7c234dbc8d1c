/*
 * Works in two calls that share currentImagePath. getCameraIntent creates an empty, timestamped
 * JPEG file and returns an ACTION_IMAGE_CAPTURE intent that writes into it. After the camera
 * returns, getImage scans that file into the media store and passes it to the callback as a
 * one-item list. The path is cleared once it has been delivered, so a second getImage without a
 * new intent reports null.
 */
package picker;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.util.ShareHelper;

/**
 * Opens the system camera on a new file under Pictures/&lt;imageDirectory&gt; and, once the shot is
 * taken, registers it with the media store and hands it back as a PickedImage.
 */
public class CameraModule {
    public String currentImagePath;

    /** Returns null when the image file cannot be created. */
    public Intent getCameraIntent(Context context, ImagePickerConfig config) {
        // A null imageDirectory falls back to the Camera folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), config.imageDirectory == null ? ImageDirectory.DEFAULT.path : config.imageDirectory.path);
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        try {
            // Null is returned when the folder cannot be made or a file of that name already
            // exists, as with a second intent in the same second.
            if ((!dir.exists() && !dir.mkdirs()) || !file.createNewFile()) {
                return null;
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        currentImagePath = file.getAbsolutePath();
        new ShareHelper().prepareShare();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    public void getImage(Context context, CameraImageCallback callback) {
        String path = currentImagePath;
        if (path == null) {
            callback.onImageReady(null);
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, (scannedPath, uri) -> {
            ArrayList<PickedImage> images = new ArrayList<>();
            // A scan that yields no uri gives the image id 0.
            images.add(new PickedImage(uri == null ? 0 : ContentUris.parseId(uri), new File(path).getName(), path));
            currentImagePath = null;
            callback.onImageReady(images);
        });
    }
}
