package app.editor;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import callbacks.BitmapReadyCallback;
import common.StringHelper;
import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.ListLayout;

/**
 * Loads a bundled layout preview from the app's assets into its list item.
 */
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
    public final void run() {
        ImageView imageView = container.findViewById(R.ViewIds.imageLayout);
        // Builds a path of the form layout/<layoutFolder>/<index>.png under android_asset, for
        // example index 3 giving 3.png.
        String assetUrl = StringHelper.newBuilder("file:///android_asset/layout/").append(layout.layoutFolder).append("/").append(index).append(".png").toString();
        // There is no catch here, unlike the remote loaders, so a destroyed activity makes
        // Glide.with throw.
        Glide.with(layout.activity).asBitmap().load(Uri.parse(assetUrl)).into(new LayoutImageTarget(layout, imageView));
    }
}
