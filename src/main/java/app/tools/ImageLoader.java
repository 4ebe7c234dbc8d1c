package app.tools;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;

import love.photo.frame.editor.utils.ManagerCollage;

/**
 * Loads one picked photo, by its file path or else by its media-store id, no larger than a given
 * side and turned upright by the picker's orientation; shows it in imageView when there is one.
 */
public class ImageLoader {

    /** The screen that asked for the photos. */
    public interface ImageLoadCallback {
    }

    /** Receives the clicks on a loaded photo. */
    public interface Callback {
    }

    public final Context context;
    public final ImageLoadCallback loadCallback;
    public Callback callback = new HostCallback(this);
    public ImageView imageView;
    public Bitmap bitmap;

    public ImageLoader(Context context, ImageLoadCallback loadCallback) {
        this.context = context;
        this.loadCallback = loadCallback;
    }

    public final Bitmap load(String path, long id, int orientation, int maxSide) {
        bitmap = null;
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, uri, bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            bitmap = ManagerCollage.rotate(decode(path, uri, options), orientation);
        }
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    private Bitmap decode(String path, Uri uri, BitmapFactory.Options options) {
        if (path != null && new java.io.File(path).exists()) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A tap on the shown photo shows it again at its loaded size. */
    public void myClickHandler(View view) {
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
