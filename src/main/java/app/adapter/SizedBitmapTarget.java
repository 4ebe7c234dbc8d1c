package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;
import java.util.Locale;

import helpers.UiHelper;

/**
 * Receives a saved photo's bitmap, shows it in the holder's image and sets the card's height from
 * the bitmap's width-to-height ratio. The ratio is rounded to two decimals and matched against
 * exact values for known shapes. Each match maps to a fixed height in dp through UiHelper.dpToPx,
 * and unmatched ratios get 180 dp. A failed load leaves the holder unchanged.
 */
public final class SizedBitmapTarget extends SimpleTarget {
    public final SavedPhotosAdapter adapter;
    public final SavedPhotosAdapter.PhotoViewHolder holder;

    public SizedBitmapTarget(SavedPhotosAdapter _adapter, SavedPhotosAdapter.PhotoViewHolder _holder) {
        this.adapter = _adapter;
        this.holder = _holder;
    }

    // Picks the card height from the image's aspect ratio, rounded to two decimals
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        holder.sticker.setImageBitmap(bitmap);
        // Locale.US keeps a dot as the decimal separator, so Double.valueOf can parse the text.
        // %.2f rounds half up: 1080x1920 gives 0.5625, which is formatted as "0.56".
        Double ratio = Double.valueOf(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{(double) bitmap.getWidth() / (double) bitmap.getHeight()}, 1)));
        if (ratio.doubleValue() == (double) 1.0F) {
            // A width of -1 is MATCH_PARENT, so only the height varies; a square bitmap, at 1.00,
            // gets 180 dp.
            this.holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 180)));
        } else if (!ratio.equals(0.57D) && !ratio.equals(0.56D) && !ratio.equals(0.6D) && !ratio.equals(0.61D)) {
            // The listed values from 0.68 to 0.84, such as 3:4 at 0.75, get 240 dp.
            if (!ratio.equals(0.75D) && !ratio.equals(0.72D) && !ratio.equals(0.73D) && !ratio.equals(0.68D) && !ratio.equals(0.84D)) {
                // 1.33 (4:3) and 1.67 get 135 dp; 1.78 and 1.79 (1920x1080 gives 1.78) get 101 dp;
                // 2.28 and 2.29 get 80 dp.
                if (!ratio.equals(1.33D) && !ratio.equals(1.67D)) {
                    if (!ratio.equals(1.78D) && !ratio.equals(1.79D)) {
                        if (!ratio.equals(2.28D) && !ratio.equals(2.29D)) {
                            if (ratio.doubleValue() == (double) 2.0F) {
                                holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 90)));
                            } else if (ratio.doubleValue() >= (double) 3.0F && ratio.doubleValue() <= 3.33D) {
                                holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 60)));
                            } else if (ratio.equals(0.67D)) {
                                holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 270)));
                            } else if (ratio.equals(1.5D) || ratio.equals(1.51D)) {
                                holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 120)));
                            } else {
                                holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 180)));
                            }
                        } else {
                            holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 80)));
                        }
                    } else {
                        holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 101)));
                    }
                } else {
                    holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 135)));
                }
            } else {
                holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 240)));
            }
        } else {
            holder.card.setLayoutParams(new LinearLayout.LayoutParams(-1, UiHelper.dpToPx(this.adapter.activity, 320)));
        }

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

}
