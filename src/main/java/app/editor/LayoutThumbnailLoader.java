/*
 * Loads one layout preview from the app's packaged assets into the container's imageLayout view.
 * The asset path is built from the android_asset layout prefix, the list's layoutId, a slash, this
 * loader's index and a .png suffix. It is parsed as a Uri and handed to Glide, which delivers the
 * bitmap to a LayoutImageTarget that sizes and fills the view.
 */
package app.editor;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import app.collage.shape.TextBuilder;
import common.BitmapReadyCallback;
import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.ListLayout;

public final class LayoutThumbnailLoader implements BitmapReadyCallback {
    public final ListLayout layout;
    public final RelativeLayout container;
    public final int index;

    public LayoutThumbnailLoader(ListLayout layout, RelativeLayout container, int index) {
        this.layout = layout;
        this.container = container;
        this.index = index;
    }

    @Override
    public final void execute() {
        ImageView imageView = container.findViewById(R.id.imageLayout);
        String assetUrl = TextBuilder.newBuilder("file:///android_asset/layout/").append(layout.layoutId).append("/").append(index).append(".png").toString();
        // As in the remote loaders, a destroyed activity makes Glide.with throw, so the load
        // is skipped.
        try {
            Glide.with(layout.activity).asBitmap().load(Uri.parse(assetUrl)).into(new LayoutImageTarget(layout, imageView));
        } catch (IllegalArgumentException e) {
            // Activity already destroyed; nothing to show.
        }
    }
}
