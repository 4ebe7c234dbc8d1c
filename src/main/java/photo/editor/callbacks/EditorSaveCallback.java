/*
 * Produces the saved picture for editor mode in the two steps of common.LoadCallback. load copies
 * the edited bitmap, paints the shown layers onto it and writes it to path. onLoaded then closes
 * the loading dialog and opens SharePhotoActivity only if the write succeeded. The static helpers
 * are also called by the collage and temp-image save callbacks, which pass their own canvas and
 * target rectangle.
 */
package photo.editor.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import common.BitmapUtils;
import helpers.UiHelper;
import locale.DeviceUtils;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.activities.SharePhotoActivity;

/**
 * Save in editor mode: the edited photo with the filter, overlay, scratch and filmy layers at their
 * opacity, the stickers and, when shown, the watermark, written as JPEG to path; then the share
 * screen opens with that path.
 */
public final class EditorSaveCallback implements common.LoadCallback {
    public final PhotoEditorActivity activity;
    public final String path;
    public boolean saved;

    public EditorSaveCallback(PhotoEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void load() {
        // Copying into a mutable ARGB_8888 bitmap lets a Canvas draw on it, and the activity's
        // editorBitmap stays unchanged.
        Bitmap base = activity.editorBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawLayers(activity, new Canvas(base), new Rect(0, 0, base.getWidth(), base.getHeight()));
        // The write's result is kept in saved for onLoaded, which runs after load.
        saved = BitmapUtils.saveBitmap(base, path);
    }

    @Override
    public final void onLoaded() {
        UiHelper.getInstance().dismissLoadingDialog();
        if (saved) {
            openShare(activity, path);
        }
    }

    /** Draws the layers shown over the photo, then the stickers and the watermark, into rect. */
    public static void drawLayers(PhotoEditorActivity activity, Canvas canvas, Rect rect) {
        // Drawing order sets the stacking: filter, overlay, scratch and filmy layers first, so the
        // stickers and the watermark land on top of them.
        drawImageLayer(canvas, activity.filterPreview, rect);
        drawImageLayer(canvas, activity.overlayPreview, rect);
        drawImageLayer(canvas, activity.scratchPreview, rect);
        drawImageLayer(canvas, activity.filmyPreview, rect);
        // A sticker view not yet laid out has zero size and is skipped rather than captured.
        if (activity.stickerView != null && activity.stickerView.getWidth() > 0 && activity.stickerView.getHeight() > 0) {
            canvas.drawBitmap(activity.captureSticker(), null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        drawViewLayer(canvas, activity.stickerContainer, rect);
        View watermark = activity.watermarkImage;
        if (watermark != null && watermark.getVisibility() == View.VISIBLE && watermark.getWidth() > 0) {
            View parent = (View) watermark.getParent();
            // The watermark's place in its parent is scaled to rect. For example, a 1080 px wide
            // parent and a 2160 px wide rect give sx 2, so a watermark at left 900 lands at
            // rect.left + 1800.
            float sx = (float) rect.width() / parent.getWidth();
            float sy = (float) rect.height() / parent.getHeight();
            Rect place = new Rect((int) (rect.left + watermark.getLeft() * sx), (int) (rect.top + watermark.getTop() * sy),
                    (int) (rect.left + watermark.getRight() * sx), (int) (rect.top + watermark.getBottom() * sy));
            canvas.drawBitmap(DeviceUtils.captureView(watermark), null, place, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    /** A visible layer's bitmap, stretched over rect at the layer's image alpha. */
    public static void drawImageLayer(Canvas canvas, ImageView layer, Rect rect) {
        if (layer == null || layer.getVisibility() != View.VISIBLE) {
            return;
        }
        Drawable drawable = layer.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The layer's image alpha, 0 to 255, carries its on-screen opacity into the saved
            // picture.
            paint.setAlpha(layer.getImageAlpha());
            canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), null, rect, paint);
        }
    }

    /**
     * Captures a view that is visible and laid out, and stretches the capture over rect.
     */
    public static void drawViewLayer(Canvas canvas, View view, Rect rect) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0) {
            canvas.drawBitmap(DeviceUtils.captureView(view), null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    public static void openShare(PhotoEditorActivity activity, String path) {
        Intent intent = new Intent(activity, SharePhotoActivity.class);
        // The saved file's path travels to the share screen under this extra key.
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
        activity.startActivity(intent);
    }
}
