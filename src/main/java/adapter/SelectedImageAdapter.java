/*
 * Shows one thumbnail per image in the list passed in, in list order. The adapter holds that same
 * list object, not a copy, so after changing it the owner has to call the adapter's notify methods
 * for the strip to follow.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import love.photo.frame.editor.R;
import picker.PickerImageLoader;
import picker.PickedImage;

/**
 * The picker's strip of the images picked so far.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedViewHolder> {
    public final Activity activity;
    public final List<PickedImage> images;
    public final OnSelectedImageClickListener listener;
    /**
     * Each adapter makes its own PickerImageLoader instead of taking one from the caller.
     */
    public final PickerImageLoader imageLoader = new PickerImageLoader();

    public SelectedImageAdapter(Activity activity, List<PickedImage> images, OnSelectedImageClickListener listener) {
        this.activity = activity;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(LayoutInflater.from(activity).inflate(R.layout.imagepicker_item_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {
        // Binding only loads the image's path into the row's thumbnail view.
        imageLoader.loadImage(images.get(position).path, holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnSelectedImageClickListener {
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_selected_thumb);
        }
    }
}
