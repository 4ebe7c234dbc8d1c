/*
 * Loads a photo file as the editor's background in two steps that share the activity's pending
 * bitmap. load decodes, rotates and scales it, then onLoaded sets it as background and closes the
 * loading dialog.
 */
package photo.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class PhotoLoadCallback implements common.LoadCallback {
    public final PhotoEditorActivity activity;
    public final String path;

    public PhotoLoadCallback(PhotoEditorActivity photoEditorActivity, String str) {
        this.activity = photoEditorActivity;
        this.path = str;
    }

    /**
     * Reads the bitmap that load stored, so load must run first.
     */
    @Override
    public final void onLoaded() {
        PhotoEditorActivity photoEditorActivity = this.activity;
        photoEditorActivity.setBackgroundImage(photoEditorActivity.pendingBitmap, true);
        helpers.UiHelper.getInstance().dismissLoadingDialog();
    }

    @Override
    public final void load() {
        // decodeFile returns null when the file cannot be decoded, and that null is passed on to
        // the rotation and scaling steps.
        this.activity.pendingBitmap = BitmapFactory.decodeFile(this.path);
        PhotoEditorActivity photoEditorActivity = this.activity;
        // The rotation follows the file's EXIF data, so the stored bitmap is replaced with the
        // corrected one.
        photoEditorActivity.pendingBitmap = common.BitmapUtils.applyExifRotation(photoEditorActivity.pendingBitmap, this.path);
        PhotoEditorActivity photoEditorActivity2 = this.activity;
        helpers.UiHelper uiHelper = helpers.UiHelper.getInstance();
        Bitmap bitmap = this.activity.pendingBitmap;
        // Half the image size, using integer division, is used for both width and height
        // arguments; for example, an IMAGE_SIZE of 1081 gives 540.
        int i = config.AppConfig.IMAGE_SIZE / 2;
        photoEditorActivity2.pendingBitmap = uiHelper.scaleBitmap(bitmap, i, i);
    }
}
