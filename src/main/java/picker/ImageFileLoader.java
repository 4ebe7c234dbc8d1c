/*
 * Loads images in a Runnable meant for a background executor. ImageLoadTask queries MediaStore for
 * id, name, file path and album, and walks the cursor from the end so the list is newest first. It
 * drops rows whose file is missing and, in folder mode, groups the same PickedImage objects by
 * album in first-seen order. The results, or a failure, go to LoadImagesListener on whichever
 * thread runs the task.
 */
package picker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import model.ImageFolder;

/**
 * Reads the device's images from MediaStore, newest first, keeping only files that exist, and
 * groups them by album for the folder view.
 */
public class ImageFileLoader {
    public static final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public final Context context;
    public ExecutorService executorService;

    public ImageFileLoader(Context context) {
        // Only the application context is kept, so a running task holds on to no activity.
        this.context = context.getApplicationContext();
    }

    public class ImageLoadTask implements Runnable {
        public final boolean folderMode;
        public final LoadImagesListener listener;

        public ImageLoadTask(boolean folderMode, LoadImagesListener listener) {
            this.folderMode = folderMode;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Rows are sorted by DATE_ADDED ascending, and the reverse walk below turns that into
            // newest first.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED);
            if (cursor == null) {
                // A null cursor is reported as a NullPointerException rather than as an empty
                // result.
                listener.onFailed(new NullPointerException());
                return;
            }
            ArrayList<PickedImage> images = new ArrayList<>();
            LinkedHashMap<String, ImageFolder> folders = new LinkedHashMap<>();
            try {
                // moveToLast is false on an empty cursor, so no rows give two empty lists.
                if (cursor.moveToLast()) {
                    do {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (path == null || !new File(path).exists()) {
                            continue;
                        }
                        PickedImage image = new PickedImage(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)), cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)), path);
                        images.add(image);
                        if (folderMode) {
                            String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                            if (bucket == null) {
                                // Without an album name, the name of the file's parent folder is
                                // used; e.g. a file inside a folder named Camera goes to Camera.
                                bucket = new File(path).getParentFile().getName();
                            }
                            ImageFolder folder = folders.get(bucket);
                            if (folder == null) {
                                folder = new ImageFolder(bucket);
                                // The LinkedHashMap keeps albums in the order first met, which is
                                // the order of their newest images.
                                folders.put(bucket, folder);
                            }
                            folder.images.add(image);
                        }
                    } while (cursor.moveToPrevious());
                }
            } catch (RuntimeException e) {
                // Any runtime error, such as a missing column, reports failure with no partial
                // list, and finally still closes the cursor.
                listener.onFailed(e);
                return;
            } finally {
                cursor.close();
            }
            // Outside folder mode the folder list is empty.
            listener.onImageLoaded(images, new ArrayList<>(folders.values()));
        }
    }
}
