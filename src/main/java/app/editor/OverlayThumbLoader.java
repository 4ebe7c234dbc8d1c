/*
 * Loads one overlay thumbnail into a list item. execute finds the item's frame, selection and
 * check views, then starts a Glide bitmap load of the thumbnail URL. When the bitmap arrives, the
 * callback scales it and sizes the views from the overlay's panelHeight and originalWidth. The
 * views are looked up before the asynchronous load starts and are then used from its callback.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AssetPaths;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import common.BitmapReadyCallback;

import helpers.UiHelper;

import java.util.Locale;

import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.ListOverlay;

public final class OverlayThumbLoader implements BitmapReadyCallback {
    public final int index;
    public final ListOverlay overlay;
    public final RelativeLayout itemView;

    public OverlayThumbLoader(ListOverlay overlay, RelativeLayout itemView, int index) {
        this.overlay = overlay;
        this.itemView = itemView;
        this.index = index;
    }

    @Override
    public void execute() {
        ImageView imgFrame = itemView.findViewById(R.id.image_frame);
        ImageView imgSelected = itemView.findViewById(R.id.image_selected);
        ImageView imgCheck = itemView.findViewById(R.id.image_icon_check);
        // The index is formatted into the thumbnail pattern appended to domainUrl, using the US
        // locale so digits stay ASCII.
        String url = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.overlayThumbUrlPattern, index);
        try {
            // Glide.with is given overlay.activity. Any IllegalArgumentException thrown while
            // starting the load is swallowed, which leaves the item without a thumbnail.
            Glide.with(overlay.activity)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // The bitmap is scaled to a panelHeight square, while the frame,
                            // selection and item views are sized originalWidth by panelHeight.
                            Bitmap bitmapResize = UiHelper.getInstance().scaleBitmap(bitmap,
                                    overlay.panelHeight, overlay.panelHeight);
                            imgFrame.getLayoutParams().width = overlay.originalWidth;
                            imgFrame.getLayoutParams().height = overlay.panelHeight;
                            imgFrame.setImageBitmap(bitmapResize);

                            imgSelected.getLayoutParams().width = overlay.originalWidth;
                            imgSelected.getLayoutParams().height = overlay.panelHeight;

                            itemView.getLayoutParams().width = overlay.originalWidth;
                            itemView.getLayoutParams().height = overlay.panelHeight;

                            // The check icon is a square a quarter of originalWidth wide,
                            // truncated, so an originalWidth of 200 gives 50. It is then hidden.
                            int w = (int) ((overlay.originalWidth / 100f) * 25f);
                            imgCheck.getLayoutParams().width = w;
                            imgCheck.getLayoutParams().height = w;
                            imgCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException ignored) {
        }
    }
}
