package we;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A picture sticker laid over the photo.
 */
public class ImageSticker extends StickerFrame {

    public interface ImageStickerListener extends StickerFrame.Listener {
    }

    public ImageStickerListener listener;

    public ImageSticker(Context context) {
        super(context, new ImageView(context));
    }

    /**
     * Shows the bitmap at a third of the screen width, keeping its aspect.
     */
    public void setMainImageBitmap(Bitmap bitmap) {
        ImageView image = (ImageView) content;
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = width * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        image.requestLayout();
    }

    @Override
    public Listener listener() {
        return listener;
    }
}
