package app.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.BitmapUtils;

/**
 * Decodes a photo file, halving it until its longer side fits maxSize (0: no limit) and turning it
 * upright by its EXIF orientation, and hands it to the callback on the thread that runs it.
 */
public final class BitmapTask implements Runnable {
    public final String path;
    public final int maxSize;
    public final BitmapCallback callback;

    public BitmapTask(String path, int maxSize, BitmapCallback callback) {
        this.path = path;
        this.maxSize = maxSize;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSize > 0 && Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            callback.onBitmapUpdated(BitmapUtils.applyExifRotation(bitmap, path));
        }
    }

    public interface BitmapCallback {
        void onBitmapUpdated(Bitmap bitmap);
    }
}
