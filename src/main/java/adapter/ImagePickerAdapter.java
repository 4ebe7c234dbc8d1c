/*
 * Drives the picker's image grid. images holds what is shown and selectedImages what is picked, in
 * pick order; the two are matched by file path, not by object. onBindViewHolder draws each cell
 * from that match. A click asks the selection listener whether to go on, changes selectedImages,
 * and then notifySelectionChanged redraws every cell and passes the list to the listener.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnImageSelectListener;
import love.photo.frame.editor.R;
import picker.ImagePickerConfig;
import picker.PickedImage;
import picker.PickerImageLoader;
import picker.SelectionChangeListener;

/**
 * The picker's image grid. A tap selects or unselects an image; a selected cell is dimmed and shows
 * its place in the selection (or a tick).
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {
    public final Context context;
    public final PickerImageLoader imageLoader;
    public final OnImageSelectListener imageSelectListener;
    public final ImagePickerConfig config;
    public final List<PickedImage> images = new ArrayList<>();
    /**
     * Order matters: a selected cell's number is its index here plus one, so removing an image
     * renumbers every image picked after it.
     */
    public final ArrayList<PickedImage> selectedImages = new ArrayList<>();
    public SelectionChangeListener selectionListener;

    public ImagePickerAdapter(Context context, PickerImageLoader imageLoader, List<PickedImage> preselected, OnImageSelectListener imageSelectListener, ImagePickerConfig config) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.imageSelectListener = imageSelectListener;
        this.config = config;
        // Preselected images count as picked from the start; a null list means none.
        if (preselected != null) {
            selectedImages.addAll(preselected);
        }
    }

    /**
     * Linear search by path that returns the position in the selection, or -1. For example, with
     * a, b and c selected, looking up b gives 1 and its cell shows 2.
     */
    public int indexOfSelected(PickedImage image) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path.equals(image.path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Redraws the whole grid because removing one image changes the numbers on every later
     * selected cell, not just the tapped one.
     */
    public void notifySelectionChanged() {
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionUpdate(selectedImages);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.imagepicker_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        PickedImage image = images.get(position);
        imageLoader.loadImage(image.path, holder.thumbnail);
        int selectedIndex = indexOfSelected(image);
        boolean selected = selectedIndex >= 0;
        holder.alphaView.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.numberText.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            // showNumberIndicator chooses between the 1-based position and a check mark.
            holder.numberText.setText(config.showNumberIndicator ? String.valueOf(selectedIndex + 1) : "\u2713");
            // A new oval badge is built on every bind and filled with the configured indicator
            // colour.
            GradientDrawable badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            badge.setColor(config.getIndicatorColor());
            holder.numberText.setBackground(badge);
        }
        holder.itemView.setOnClickListener(view -> {
            // Looked up again at click time rather than reusing selectedIndex, because the
            // selection may have changed since this cell was bound.
            int index = indexOfSelected(image);
            boolean alreadySelected = index >= 0;
            // The listener is told whether the image is already selected and can veto the change
            // by returning false; with no listener every click goes through.
            if (selectionListener != null && !selectionListener.onImageClick(alreadySelected)) {
                return;
            }
            if (alreadySelected) {
                selectedImages.remove(index);
            } else {
                selectedImages.add(image);
            }
            notifySelectionChanged();
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View alphaView;
        public final TextView numberText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_thumbnail);
            alphaView = itemView.findViewById(R.id.view_alpha);
            numberText = itemView.findViewById(R.id.text_selected_number);
        }
    }
}
