/*
 * Looks up the filesystem path for a content Uri by querying the MediaStore DATA column. The first
 * query reads its first row. If that gives no path, a second query is made and kept in lastCursor.
 * Any exception during a lookup leaves the path null, and null is returned when neither attempt
 * finds a value.
 */
package uri.path;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FilePathResolver {
    public Activity activity;
    public Cursor lastCursor;

    public FilePathResolver(Activity activity) {
        this.activity = activity;
    }

    public final String resolvePath(Uri uri) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // If the query returns null, the next call throws, the empty catch absorbs it, and path
        // stays null, so the retry below runs.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index;
            // An empty result also leaves path null and leads to the retry.
            if (cursor.moveToFirst()) {
                column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            } else {
                path = null;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Retry with a fresh cursor when the first lookup gave no path.
        if (cursor == null || path == null) {
            // This cursor is kept in lastCursor and closed once read.
            lastCursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (lastCursor != null) {
                try {
                    int column_index = lastCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // The move result is not checked; on an empty cursor getString throws, and the
                    // catch sets path to null.
                    lastCursor.moveToFirst();
                    path = lastCursor.getString(column_index);
                } catch (Exception exception) {
                    path = null;
                } finally {
                    lastCursor.close();
                }
            }
        }
        return path;
    }
}
