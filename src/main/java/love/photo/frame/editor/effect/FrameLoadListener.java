/*
 * Glide request listener for one frame cell that hides the cell's progress bar when the image
 * either arrives or fails to load. Both callbacks return false, so Glide still finishes the
 * request itself, putting the drawable into the target or running its own failure handling.
 */
package love.photo.frame.editor.effect;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FrameLoadListener implements RequestListener {
    public final ListFrame.FrameAdapter.FrameViewHolder holder;

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        this.holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the resource on the target.
        return false;
    }

    public FrameLoadListener(ListFrame.FrameAdapter.FrameViewHolder frameViewHolder) {
        this.holder = frameViewHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        // The progress bar is hidden on failure too, so a broken image doesn't leave a spinner
        // running.
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
