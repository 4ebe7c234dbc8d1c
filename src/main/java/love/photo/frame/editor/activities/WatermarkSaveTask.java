/*
 * Writes the mirror result to the given stream as a JPEG at quality 90. While the owning
 * activity's watermarkRemoved flag is 0, it first copies the image into a new ARGB_8888 bitmap of
 * the same size and draws a scaled watermark near its top-right corner. The source bitmap is never
 * drawn on. The stream is written but not closed here, so whoever opened it must close it after
 * run returns.
 */
package love.photo.frame.editor.activities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import logging.Logger;

import java.io.FileOutputStream;

import love.photo.frame.editor.R;

public final class WatermarkSaveTask
        implements Runnable {
    public WatermarkSaveTask(MirrorEffectActivity.EffectContext owner, Bitmap original, FileOutputStream stream) {
        this.owner = owner;
        this.bitmap = original;
        this.stream = stream;
    }

    /**
     * Saves the bitmap to the output stream as JPEG, adding a watermark unless it has been removed.
     */
    @Override
    public final void run() {
        Bitmap outputBitmap;
        if (owner.activity.watermarkRemoved == 0) {
            Resources r = owner.getResources();
            int orgWidth = bitmap.getWidth();
            int orgHeight = bitmap.getHeight();
            Bitmap newBmp = Bitmap.createBitmap(orgWidth, orgHeight, Bitmap.Config.ARGB_8888);
            // 3 | 4 sets Paint's anti-alias, bitmap-filter and dither bits, so the scaled
            // watermark is drawn smoothly.
            Paint p = new Paint(3 | 4);
            Canvas c = new Canvas(newBmp);
            c.drawBitmap(bitmap, 0f, 0f, p);
            Bitmap waterMark = BitmapFactory.decodeResource(r, R.drawable.watermark_icon);
            // scale the watermark to a tenth of the image height
            float scale = (float) ((float) orgHeight * 0.1 / (float) waterMark.getHeight());
            // Example: a 1000 px tall image and a 200 px tall watermark give 1000 * 0.1 / 200 =
            // 0.5, so the watermark is drawn 100 px tall.
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            // The rect is built with its corners swapped. mapRect replaces it with the bounds of
            // the mapped corners, so afterwards it runs from 0,0 to the scaled width and height.
            RectF rect = new RectF((float)waterMark.getWidth(), (float)waterMark.getHeight(), 0f, 0f);
            m.mapRect(rect);
            // The translation is added after the scale, placing the watermark 25 px from the right
            // and top edges. For example, an 800 px wide image and a 100 px scaled width put it at
            // x 675, y 25.
            m.postTranslate((orgWidth - rect.width()) - 25f, 25f);
            Logger.log("MirrorEffectActivity", "addWatermark: == " + (orgWidth - rect.width()) + " " + (orgWidth - rect.height()));
            c.drawBitmap(waterMark, m, p);
            // Only the decoded watermark is recycled; newBmp is still needed by the compress call
            // below.
            waterMark.recycle();
            outputBitmap = newBmp;
            outputBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } else {
            outputBitmap = bitmap;
            outputBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }

    public final Bitmap bitmap;
    public final MirrorEffectActivity.EffectContext owner;
    public final FileOutputStream stream;
}
