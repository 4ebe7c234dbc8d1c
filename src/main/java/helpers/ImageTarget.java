/*
 * Glide target that draws the loaded bitmap into an ImageView through the base class and then
 * tells an optional listener that loading has ended.
 */
package helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import common.ImageLoadListener;

public final class ImageTarget extends BitmapImageViewTarget {
    public final ImageLoadListener listener;

    public @Override
    void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        super.onResourceReady(resource, transition);
        // The listener gets the same onFinished call here and in onLoadFailed, so it learns that
        // loading ended but not whether it succeeded.
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    public @Override
    void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (this.listener != null) {
            this.listener.onFinished();
        }
    }

    public ImageTarget(ImageView view, ImageLoadListener listener) {
        super(view);
        this.listener = listener;
    }

    /**
     * Clearing the load only runs the base behaviour and does not notify the listener.
     */
    public @Override
    void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }
}
