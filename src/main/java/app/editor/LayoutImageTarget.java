/*
 * Glide target that shows a loaded layout preview in one ImageView. It requests the original size.
 * When the resource arrives it is cast to Bitmap and scaled to an itemHeight square, then the view
 * is set to listHeightValue wide by itemHeight high and shows the bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import helpers.UiHelper;
import love.photo.frame.editor.effect.ListLayout;

public final class LayoutImageTarget extends SimpleTarget {

    public final ListLayout layout;
    public final ImageView imageView;

    public LayoutImageTarget(ListLayout layout, ImageView imageView) {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast holds for loads started with asBitmap, as LayoutThumbnailLoader does.
        Bitmap bitmap = (Bitmap) resource;
        Bitmap scaledBitmap = UiHelper.getInstance().scaleBitmap(
                bitmap,
                layout.itemHeight,
                layout.itemHeight);
        imageView.getLayoutParams().width = layout.listHeightValue;
        imageView.getLayoutParams().height = layout.itemHeight;
        imageView.setImageBitmap(scaledBitmap);
    }
}
