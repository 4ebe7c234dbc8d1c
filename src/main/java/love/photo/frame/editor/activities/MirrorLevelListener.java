/*
 * Swaps the mirror view's border overlay when a border is picked from the filter list. The old
 * overlay bitmap is recycled and dropped first. Position 0 then just redraws with no border. Any
 * other position downloads a numbered border image on a new thread and hands it back through the
 * view's message queue.
 */
package love.photo.frame.editor.activities;

import android.graphics.Bitmap;

import java.util.Locale;

import app.adapter.FilterLibraryAdapter;
import helpers.UiHelper;
import app.util.AssetPaths;

public final class MirrorLevelListener implements FilterLibraryAdapter.OnFilterSelectedListener {

    public final MirrorEffectActivity activity;
    /**
     * Latest pick. It is written on the UI thread and checked by the posted runnable.
     */
    public int selectedPosition;

    public MirrorLevelListener(MirrorEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(int position) {
            selectedPosition = position;

            MirrorEffectActivity.EffectView view = activity.effectView;

            // dọn border cũ
            if (view.overlayBitmap != null && !view.overlayBitmap.isRecycled()) {
                view.overlayBitmap.recycle();
                view.overlayBitmap = null;
            }

            if (position == 0) {
                view.postInvalidate();
            } else {
                // The position fills the pattern's format specifier, and Locale.US keeps the
                // number in ASCII digits.
                String url = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.borderUrlPattern, position);
                // The border is fetched off the UI thread and shown only if it is still the one
                // selected when it arrives.
                new Thread(() -> {
                    Bitmap border = UiHelper.loadBitmapFromUrl(url);
                    view.post(() -> {
                        if (selectedPosition == position) {
                            view.overlayBitmap = border;
                            view.invalidate();
                        }
                    });
                }).start();
            }
        }
}
