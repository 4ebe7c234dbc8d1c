package photo.editor.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.util.AppConstants;
import helpers.UiHelper;
import love.photo.frame.editor.activities.FilterEffectsActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Before a tool that works on a file (index 2: the effects screen, index 1: blur), the edited photo
 * with its layers is written to AppConstants.imagesPath + fileName. Index 2 then opens
 * FilterEffectsActivity with PHOTO_APPLY_FILTER_PATH; its result comes back as request 112. The
 * blur screen is not part of the app, so index 1 only writes the file.
 */
public final class SaveTempImageCallback implements common.LoadCallback {
    public final PhotoEditorActivity activity;
    public final String fileName;
    public final int index;
    public String path;
    public boolean saved;

    public SaveTempImageCallback(PhotoEditorActivity activity, String fileName, int index) {
        this.activity = activity;
        this.fileName = fileName;
        this.index = index;
    }

    @Override
    public final void load() {
        common.BitmapUtils.ensureDir(AppConstants.imagesPath);
        path = AppConstants.imagesPath + fileName;
        Bitmap base = activity.editorBitmap.copy(Bitmap.Config.ARGB_8888, true);
        EditorSaveCallback.drawLayers(activity, new Canvas(base), new Rect(0, 0, base.getWidth(), base.getHeight()));
        saved = common.BitmapUtils.saveBitmap(base, path);
    }

    @Override
    public final void onLoaded() {
        UiHelper.getInstance().dismissLoadingDialog();
        if (saved && index == 2) {
            Intent intent = new Intent(activity, FilterEffectsActivity.class);
            intent.putExtra("PHOTO_APPLY_FILTER_PATH", path);
            activity.startActivityForResult(intent, 112);
        }
    }
}
