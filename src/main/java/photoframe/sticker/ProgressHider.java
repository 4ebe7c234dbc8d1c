/*
 * An image-load listener that hides a sticker cell's progress spinner when its load finishes,
 * keeping a reference to that cell's view holder.
 */
package photoframe.sticker;

import android.view.View;

import common.ImageLoadListener;

public final class ProgressHider implements ImageLoadListener {
    public final StickerAdapter.ViewHolder holder;

    public ProgressHider(StickerAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinished() {
        holder.progress.setVisibility(View.GONE);
    }
}
