/*
 * Shows a given bitmap on the photo editor screen after rebuilding the collage from the activity's
 * current paths and selected index.
 */
package photo.editor.callbacks;

import android.graphics.Bitmap;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class BitmapCallback implements common.BitmapReadyCallback {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public BitmapCallback(PhotoEditorActivity photoEditorActivity, Bitmap bitmap) {
        this.activity = photoEditorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void execute() {
        PhotoEditorActivity photoEditorActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        // The collage setup comes before showPhotoBitmap, and the collage paths are read from the
        // activity at execution time.
        photoEditorActivity.collageView.setupCollage(photoEditorActivity, config.AppConfig.IMAGE_SIZE, photoEditorActivity.collagePaths, 0, 2, photoEditorActivity.selectedIndex, photoEditorActivity);
        photoEditorActivity.showPhotoBitmap(bitmap);
    }
}
