/*
 * Puts a ready bitmap on the photo editor screen. It first rebuilds the collage from the
 * activity's stored paths and selected index, then shows the bitmap.
 */
package photo.editor.callbacks;

import android.graphics.Bitmap;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class BitmapApplyCallback implements common.BitmapReadyCallback {
    public final int kind;
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public BitmapApplyCallback(PhotoEditorActivity photoEditorActivity, Bitmap bitmap, int i) {
        this.kind = i;
        this.activity = photoEditorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void execute() {
        // Both kind values run the same steps, so the int given to the constructor makes no
        // difference to the result.
        switch (this.kind) {
            case 0:
                PhotoEditorActivity photoEditorActivity = this.activity;
                Bitmap bitmap = this.bitmap;
                // The collage is set up before the bitmap is shown. Paths and selected index are
                // read when execute runs, not when the callback was built, and the activity goes
                // in both as context and as the last argument.
                photoEditorActivity.collageView.setupCollage(photoEditorActivity, config.AppConfig.IMAGE_SIZE, photoEditorActivity.collagePaths, 0, 2, photoEditorActivity.selectedIndex, photoEditorActivity);
                photoEditorActivity.showPhotoBitmap(bitmap);
                return;
            default:
                PhotoEditorActivity photoEditorActivity2 = this.activity;
                Bitmap bitmap2 = this.bitmap;
                photoEditorActivity2.collageView.setupCollage(photoEditorActivity2, config.AppConfig.IMAGE_SIZE, photoEditorActivity2.collagePaths, 0, 2, photoEditorActivity2.selectedIndex, photoEditorActivity2);
                photoEditorActivity2.showPhotoBitmap(bitmap2);
                return;
        }
    }
}
