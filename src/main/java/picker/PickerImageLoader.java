package picker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a thumbnail of a picker image into a grid cell.
 */
public class PickerImageLoader {
    public void loadImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).centerCrop().into(imageView);
    }
}
