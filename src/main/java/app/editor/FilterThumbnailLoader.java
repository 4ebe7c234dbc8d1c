/*
 * Loads one filter item's thumbnail from a URL built from AssetPaths and the index, then sizes
 * that item's views around it. execute looks up three child views, logs the URL and starts a Glide
 * bitmap load at original size. When the bitmap arrives, the callback scales it to a listHeight
 * square and sets the frame, the selection image and the container to originalWidth by listHeight.
 * It then shows the bitmap and makes the check icon a square a quarter of originalWidth, hidden.
 */
package app.editor;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.Locale;

import common.BitmapReadyCallback;
import helpers.UiHelper;
import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.ListFilter;
import app.util.AssetPaths;

public final class FilterThumbnailLoader implements BitmapReadyCallback {
    public final ListFilter filter;
    public final RelativeLayout layout;
    public final int index;

    public FilterThumbnailLoader(ListFilter filter, RelativeLayout layout, int index) {
        this.filter = filter;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final void execute() {
        // Found before the load and captured by the callback, so these ids must exist in the item
        // layout.
        ImageView imageFrame = layout.findViewById(R.id.image_frame);


        ImageView imageSelected = layout.findViewById(R.id.image_selected);
        ImageView iconCheck = layout.findViewById(R.id.image_icon_check);

        // The index is formatted with the US locale, so a %d in the pattern always uses ASCII
        // digits.
        String assetUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.filterThumbUrlPattern, index);
        // Logs the full URL at error level on every call.
        Log.e("TAG", "doWork: "+assetUrl );
        try{
            // Glide.with throws IllegalArgumentException for a destroyed activity; the catch
            // prints it instead of letting it propagate.
            Glide.with(filter.editorActivity).asBitmap().load(assetUrl).into(
                    new SimpleTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // Scaled to a listHeight square while the views are originalWidth
                            // wide, so width and height of the bitmap need not match the frame.
                            Bitmap scaledBitmap = UiHelper.getInstance().scaleBitmap(
                                    bitmap,
                                    filter.listHeight,
                                    filter.listHeight);
                            //frame

                            imageFrame.getLayoutParams().width = filter.originalWidth;
                            imageFrame.getLayoutParams().height = filter.listHeight;
                            imageFrame.setImageBitmap(scaledBitmap);

                            //overlay

                            imageSelected.getLayoutParams().width = filter.originalWidth;
                            imageSelected.getLayoutParams().height = filter.listHeight;


                            layout.getLayoutParams().width = filter.originalWidth;
                            layout.getLayoutParams().height = filter.listHeight;

                            //filter icon check
                            int iconCheckWidth = (int) ((float) filter.originalWidth / 100 * 25);
                            iconCheck.getLayoutParams().width = iconCheckWidth;
                            iconCheck.getLayoutParams().height = iconCheckWidth;
                            // Set to GONE on every completed load, so a reload hides any check
                            // mark shown on this item.
                            iconCheck.setVisibility(View.GONE);

                        }
                    });
        }catch (IllegalArgumentException exp){
            // No view is touched when the load could not start.
            System.out.println(exp);
        }
    }
}
