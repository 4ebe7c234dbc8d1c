/*
 * Prepares a bitmap for a chosen aspect ratio. It scales the bitmap, gives it to a new frame
 * masking instance, rebuilds the editor collage, and shows a second scaled copy on the editor.
 */
package photo.editor.callbacks;

import android.graphics.Bitmap;

import com.technozer.framemasking.MainActivity;

import java.util.Objects;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.util.LockableScrollView;

public final class RatioSaveCallbackAlt implements common.BitmapReadyCallback {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;
    public final int quality;
    public final String ratio;

    public RatioSaveCallbackAlt(PhotoEditorActivity photoEditorActivity, String str, Bitmap bitmap, int i) {
        this.activity = photoEditorActivity;
        this.ratio = str;
        this.bitmap = bitmap;
        this.quality = i;
    }

    @Override
    public final void execute() {
        PhotoEditorActivity photoEditorActivity = this.activity;
        String str = this.ratio;
        Bitmap bitmap = this.bitmap;
        int i = this.quality;
        LockableScrollView scrollView = PhotoEditorActivity.lockScrollView;
        Objects.requireNonNull(photoEditorActivity);
        // The ratio string is matched exactly: "9:16" gives 810, "16:7" gives 821, and every other
        // value gives 1080 as the first size. The quality int goes in as the second argument, and
        // a null ratio throws.
        if (str.equals("9:16")) {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmapKeepRatio(bitmap, 810, i));
        } else if (str.equals("16:7")) {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmapKeepRatio(bitmap, 821, i));
        } else {
            new MainActivity().setSourceBitmap(PhotoEditorActivity.scaleBitmapKeepRatio(bitmap, 1080, i));
        }
        // The collage setup comes after the source bitmap is handed over and reads the activity's
        // paths and selected index at this point.
        photoEditorActivity.collageView.setupCollage(photoEditorActivity, config.AppConfig.IMAGE_SIZE, photoEditorActivity.collagePaths, 0, 2, photoEditorActivity.selectedIndex, photoEditorActivity);
        int i2 = config.AppConfig.IMAGE_SIZE;
        // The second size is (IMAGE_SIZE / 3) * 4 with integer division first, so 1000 gives 1332,
        // not 1333.
        photoEditorActivity.showPhotoBitmap(PhotoEditorActivity.scaleBitmapKeepRatio(bitmap, i2, (i2 / 3) * 4));
    }
}
