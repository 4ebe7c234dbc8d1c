/*
 * Shows a loaded bitmap in the owning ImageLoader's image view, then stores the same bitmap on
 * that loader.
 */
package app.tools;

import android.graphics.Bitmap;

public final class BitmapCallback implements BitmapLoader.Listener {

    public final ImageLoader host;

    public BitmapCallback(ImageLoader imageLoader) {
        this.host = imageLoader;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        host.imageView.setImageBitmap(bitmap);
        host.bitmap = bitmap;
    }
}
