/*
 * Hides a frame list item's progress bar once Glide finishes the thumbnail request, whether it
 * succeeds or fails. The stored holder must be a FrameListAdapter.ViewHolder, because both
 * callbacks cast to that type. Returning false lets Glide carry on as usual: it sets the image
 * into the target on success and applies any error drawable on failure.
 */
package love.photo.frame.editor.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public ThumbnailLoadListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Called when the thumbnail has been loaded successfully.
     */
    @Override public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((FrameListAdapter.ViewHolder) holder).progressbar.setVisibility(View.GONE);
        return false;
    }

    /**
     * Called when the thumbnail fails to load.
     */
    @Override public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ((FrameListAdapter.ViewHolder) holder).progressbar.setVisibility(View.GONE);
        return false;
    }

    public final RecyclerView.ViewHolder holder;
}
