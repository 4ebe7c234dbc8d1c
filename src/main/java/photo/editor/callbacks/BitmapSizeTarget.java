/*
 * Glide target that puts a loaded bitmap into the share screen's image view. It then sizes the
 * preview card from the bitmap's aspect ratio. The width is always 120dp and the height is picked
 * from fixed ratio buckets, so the card roughly matches the image shape; a failed load changes
 * nothing.
 */
package photo.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

import love.photo.frame.editor.activities.SharePhotoActivity;

public final class BitmapSizeTarget extends SimpleTarget {
    public final SharePhotoActivity activity;

    public BitmapSizeTarget(SharePhotoActivity sharePhotoActivity) {
        this.activity = sharePhotoActivity;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The resource is cast to Bitmap, so this target must only be used with a bitmap request.
        Bitmap bitmap = (Bitmap) obj;
        this.activity.savedPhotoImage.setImageBitmap(bitmap);
        double width = bitmap.getWidth();
        double height = bitmap.getHeight();
        // aspect ratio rounded to two decimals
        Double d = Double.valueOf(Double.valueOf(String.format(Locale.US, "%.2f", Double.valueOf(width / height))).doubleValue());
        // A square image such as 1080x1080 gives 1.0 and a 120x120 card.
        if (d.doubleValue() == 1.0d) {
            this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 120)));
            return;
        }
        // The portrait ratios 0.56, 0.57, 0.60 and 0.61 skip to the end for a 120x213 card; for
        // example, 0.5625 rounds to 0.56, and 120/0.56 is about 213.
        if (d.doubleValue() != 0.57d && d.doubleValue() != 0.56d && d.doubleValue() != 0.6d && d.doubleValue() != 0.61d) {
            // The ratios 0.68, 0.72, 0.73, 0.75 and 0.84 give a 120x160 card; a 3:4 image (0.75)
            // lands here.
            if (d.doubleValue() != 0.75d && d.doubleValue() != 0.72d && d.doubleValue() != 0.73d && d.doubleValue() != 0.68d && d.doubleValue() != 0.84d) {
                // The ratios 1.33 (4:3) and 1.67 give a 120x90 card.
                if (d.doubleValue() != 1.33d && d.doubleValue() != 1.67d) {
                    // A 16:9 image, for example 1920x1080 (1.777... formatted 1.78), gives a
                    // 120x68 card.
                    if (d.doubleValue() != 1.78d && d.doubleValue() != 1.79d) {
                        // The ratios 2.28 and 2.29 give a 120x53 card.
                        if (d.doubleValue() != 2.28d && d.doubleValue() != 2.29d) {
                            // An exact 2:1 image gives a 120x60 card.
                            if (d.doubleValue() == 2.0d) {
                                this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 60)));
                                return;
                            }
                            // Ratios from 3.0 to 3.33 inclusive skip this block and get a 120x40
                            // card; anything else is checked against the remaining values.
                            if (d.doubleValue() < 3.0d || d.doubleValue() > 3.33d) {
                                // A 2:3 image (0.67) gives a tall 120x180 card.
                                if (d.doubleValue() == 0.67d) {
                                    this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 180)));
                                    return;
                                }
                                // The ratios 1.5 and 1.51 give a 120x80 card.
                                if (d.doubleValue() == 1.5d || d.doubleValue() == 1.51d) {
                                    this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 80)));
                                    return;
                                } else {
                                    // Any ratio not listed above falls back to the same 120x120
                                    // card as a square image.
                                    this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 120)));
                                    return;
                                }
                            }
                            this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 40)));
                            return;
                        }
                        this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 53)));
                        return;
                    }
                    this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 68)));
                    return;
                }
                this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 90)));
                return;
            }
            this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 160)));
            return;
        }
        this.activity.savePhotoCard.setLayoutParams(new LinearLayout.LayoutParams(helpers.UiHelper.dpToPx(this.activity, 120), helpers.UiHelper.dpToPx(this.activity, 213)));
    }
}
