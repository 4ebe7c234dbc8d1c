/*
 * Loads one filmy item's thumbnail from a URL built from AssetPaths and the index, then sizes that
 * item's views around it. execute looks up three child views, then starts a Glide bitmap load at
 * original size. When the bitmap arrives, the callback scales it to an itemHeight square and sets
 * the frame, the selection image and the container to itemWidth by itemHeight. It then shows the
 * bitmap in the frame and makes the check icon a square a quarter of the width, hidden.
 */
package app.editor;

import android.graphics.Bitmap;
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
import love.photo.frame.editor.effect.ListFilmy;
import app.util.AssetPaths;

public final class FilmyThumbnailLoader implements BitmapReadyCallback {
    public final ListFilmy filmy;
    public final RelativeLayout layout;
    public final int index;

    public FilmyThumbnailLoader(ListFilmy filmy, RelativeLayout layout, int index) {
        this.filmy = filmy;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final void execute() {
        // Looked up once here and captured by the callback below, so these ids must exist in the
        // item layout.
        ImageView imageFrame = layout.findViewById(R.id.image_frame);
        ImageView imageSelected = layout.findViewById(R.id.image_selected);
        ImageView iconCheck = layout.findViewById(R.id.image_icon_check);

        // The index is formatted with the US locale, so a %d in the pattern always uses ASCII
        // digits.
        String assetUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.filmyOverlayThumbUrlPattern, index);
        try{
            // Glide.with throws IllegalArgumentException for a destroyed activity; the catch below
            // drops it, leaving this item without a thumbnail.
            Glide.with(filmy.activity).asBitmap().load(assetUrl).into(
                    new SimpleTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // Scaled to an itemHeight square, while the views below are itemWidth
                            // wide.
                            Bitmap scaledBitmap = UiHelper.getInstance().scaleBitmap(
                                    bitmap,
                                    filmy.itemHeight,
                                    filmy.itemHeight
                            );

                            imageFrame.getLayoutParams().width = filmy.itemWidth;
                            imageFrame.getLayoutParams().height = filmy.itemHeight;
                            imageFrame.setImageBitmap(scaledBitmap);


                            imageSelected.getLayoutParams().width = filmy.itemWidth;
                            imageSelected.getLayoutParams().height = filmy.itemHeight;


                            layout.getLayoutParams().width = filmy.itemWidth;
                            layout.getLayoutParams().height = filmy.itemHeight;

                            //icon check
                            int iconCheckWidth = (int) ((float) filmy.itemWidth / 100 * 25);
                            iconCheck.getLayoutParams().width = iconCheckWidth;
                            iconCheck.getLayoutParams().height = iconCheckWidth;
                            // Set to GONE on every completed load, so a reload hides any check
                            // mark this item was showing.
                            iconCheck.setVisibility(View.GONE);

                        }
                    });
        }catch (IllegalArgumentException ignored){

        }

    }
}
