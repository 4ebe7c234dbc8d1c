/*
 * A ContentProvider registered under MediaStore.AUTHORITY for tests. addPhoto writes a small file
 * and inserts a row with its path, name, bucket and DATE_ADDED through the ContentResolver; insert
 * gives each row an _ID and stores it in the static rows list. query returns every stored row
 * sorted by DATE_ADDED ascending, holding only the projection's columns. Selection, arguments and
 * sort order are ignored, and delete, update and getType do nothing.
 */
package picker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for tests: keeps the image rows inserted through the ContentResolver. */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Static, so the rows outlive any provider instance; register clears them so each test starts
     * empty.
     */
    public static final List<ContentValues> rows = new ArrayList<>();

    public static void register() {
        rows.clear();
        // Registering under the media authority routes resolver calls on MediaStore URIs, such as
        // the insert in addPhoto and the picker's query, to this class.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Writes a picture file and inserts its row as the camera or a download would. */
    public static File addPhoto(android.content.Context context, File dir, String name, String bucket, long dateAdded) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes are enough for a file to exist at the path; the content is not a real
            // image.
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // _ID is the size before adding plus one, so rows get 1, 2 and 3 in insert order, and the
        // returned URI carries the same number.
        row.put(MediaStore.Images.Media._ID, (long) rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> sorted = new ArrayList<>(rows);
        // Every row must hold DATE_ADDED, since getAsLong would give null to unbox otherwise;
        // addPhoto always sets it.
        sorted.sort((a, b) -> Long.compare(a.getAsLong(MediaStore.Images.Media.DATE_ADDED), b.getAsLong(MediaStore.Images.Media.DATE_ADDED)));
        // The caller's projection sets the columns and must not be null; the selection and
        // sortOrder are never read, so the order is always oldest first.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : sorted) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column the row lacks comes back as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
