/*
 * Loads one scratch thumbnail into a list item. execute finds the item's frame, selection and
 * check views, logs the URL and starts a Glide bitmap load. When the bitmap arrives, the callback
 * scales it and sizes the views from the scratch's panelHeight and originalWidth. The views are
 * looked up before the asynchronous load starts and are then used from its callback.
 */
package app.editor;

import android.graphics.Bitmap;
import android.util.Log;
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
import love.photo.frame.editor.effect.ListScratch;

public final class ScratchThumbLoader implements BitmapReadyCallback {
    public final ListScratch scratch;
    public final int index;
    public final RelativeLayout itemView;

    public ScratchThumbLoader(ListScratch scratch, RelativeLayout itemView, int index) {
        this.scratch = scratch;
        this.itemView = itemView;
        this.index = index;
    }

    @Override
    public void execute() {
        ImageView imgFrame = itemView.findViewById(R.id.image_frame);
        ImageView imgSelected = itemView.findViewById(R.id.image_selected);
        ImageView imgCheck = itemView.findViewById(R.id.image_icon_check);
        // The index is formatted into the scratch thumbnail pattern appended to domainUrl, using
        // the US locale so digits stay ASCII.
        String url = String.format(Locale.US, AssetPaths.domainUrl+AssetPaths.scratchThumbUrlPattern, index);
        // The URL is logged at error level under the tag "TAG" on every call.
        Log.e("TAG", "doWork: "+url );
        try {
            // Glide.with is given scratch.activity. Any IllegalArgumentException thrown while
            // starting the load is swallowed, which leaves the item without a thumbnail.
            Glide.with(scratch.activity)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // The bitmap is scaled to a panelHeight square, while the frame,
                            // selection and item views are sized originalWidth by panelHeight.
                            Bitmap bitmapResize = UiHelper.getInstance().scaleBitmap(bitmap,
                                    scratch.panelHeight, scratch.panelHeight);
                            imgFrame.getLayoutParams().width = scratch.originalWidth;
                            imgFrame.getLayoutParams().height = scratch.panelHeight;
                            imgFrame.setImageBitmap(bitmapResize);

                            imgSelected.getLayoutParams().width = scratch.originalWidth;
                            imgSelected.getLayoutParams().height = scratch.panelHeight;

                            itemView.getLayoutParams().width = scratch.originalWidth;
                            itemView.getLayoutParams().height = scratch.panelHeight;

                            // The check icon is a square a quarter of originalWidth wide,
                            // truncated, so an originalWidth of 200 gives 50. It is then hidden.
                            int w = (int) ((scratch.originalWidth / 100f) * 25f);
                            imgCheck.getLayoutParams().width = w;
                            imgCheck.getLayoutParams().height = w;
                            imgCheck.setVisibility(View.GONE);
                        }
                    });
        } catch (IllegalArgumentException ignored) {
        }
    }
}
