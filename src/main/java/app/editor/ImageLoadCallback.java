package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Universal Image Loader listener in the editor's terms: a loaded bitmap, a cancelled load, and a
 * failed load handed back with its uri so that the caller can try it again.
 */
public abstract class ImageLoadCallback extends SimpleImageLoadingListener {
    public abstract void onBitmapLoaded(Bitmap bitmap);

    public abstract void onLoadCancelled();

    public abstract void onTextResult(String uri);

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onBitmapLoaded(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        onLoadCancelled();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onTextResult(imageUri);
    }
}
