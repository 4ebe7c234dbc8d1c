package photo.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.editor.EditorType;
import helpers.UiHelper;
import locale.DeviceUtils;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Save in frame and collage mode. Collage: the snapshot taken without the border, with the border
 * snapshot drawn back over it. Frame: the photo cells (root_collage) with the frame bitmap stretched
 * over them. Then the layers and stickers (EditorSaveCallback.drawLayers); the picture goes to
 * bitmaps[0] and to path as JPEG, and the share screen opens with that path.
 */
public final class CollageSaveCallback implements common.LoadCallback {
    public final PhotoEditorActivity activity;
    public final Bitmap[] bitmaps;
    public final String path;
    public boolean saved;

    public CollageSaveCallback(PhotoEditorActivity activity, Bitmap[] bitmaps, String path) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.path = path;
    }

    @Override
    public final void load() {
        Bitmap base;
        if (activity.editorType == EditorType.PHOTO_COLLAGE) {
            base = activity.collageSnapshot.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(base).drawBitmap(activity.collageBorderSnapshot, 0, 0, null);
        } else {
            base = DeviceUtils.captureView(activity.collageRoot);
            if (activity.framedBitmap != null) {
                new Canvas(base).drawBitmap(activity.framedBitmap, null, new Rect(0, 0, base.getWidth(), base.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
        EditorSaveCallback.drawLayers(activity, new Canvas(base), new Rect(0, 0, base.getWidth(), base.getHeight()));
        bitmaps[0] = base;
        saved = common.BitmapUtils.saveBitmap(base, path);
    }

    @Override
    public final void onLoaded() {
        UiHelper.getInstance().dismissLoadingDialog();
        if (saved) {
            EditorSaveCallback.openShare(activity, path);
        }
    }
}
