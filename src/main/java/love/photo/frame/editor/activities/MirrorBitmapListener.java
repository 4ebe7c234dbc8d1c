/*
 * Receives each bitmap a bitmap task produces, makes it the mirror activity's current bitmap, and
 * asks the effect view to redraw. postInvalidate queues the redraw, so the callback may arrive on
 * any thread.
 */
package love.photo.frame.editor.activities;

import android.graphics.Bitmap;

import app.tools.BitmapTask;

public final class MirrorBitmapListener implements BitmapTask.BitmapCallback {

    public final MirrorEffectActivity activity;

    public MirrorBitmapListener(MirrorEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapUpdated(Bitmap bitmap) {
        activity.currentBitmap = bitmap;
        activity.effectView.postInvalidate();
    }
}
