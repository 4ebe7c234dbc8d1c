package photo.editor.callbacks;

import android.graphics.Bitmap;

import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Frame chosen from the frame strip with is_masking "False": its cells are set up again and the
 * frame is shown fitted to the screen (showPhotoBitmap resizes it in that mode).
 */
public final class BitmapResizeCallback implements common.BitmapReadyCallback {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    public BitmapResizeCallback(PhotoEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void execute() {
        activity.collageView.setupCollage(activity, config.AppConfig.IMAGE_SIZE, activity.collagePaths, 0, 2, activity.selectedIndex, activity);
        activity.showPhotoBitmap(bitmap);
    }
}
