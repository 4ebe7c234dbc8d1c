/*
 * Shows thumbnails from an array of drawable resource ids and keeps one row highlighted. A click
 * or selectItem stores the new position and writes it into a selection object reached through
 * indexListener, which must be a ThumbnailPanel.PositionCallback. A click also calls refresh on
 * the panel reached through listener, which must be a ThumbnailPanel.SelectionCallback. Both
 * listeners, and the RecyclerView captured on attach, must be set before either path runs, and
 * listeners of any other type fail the casts.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import editor.ThumbnailPanel;

import love.photo.frame.editor.R;

public final class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder> implements View.OnClickListener {

    public int normalColor;
    public OnPositionListener indexListener;
    public int selectedColor;
    public View selectedView;
    /**
     * Starts at 0 from the int default, so the first thumbnail is highlighted before any selection
     * is made.
     */
    public int selectedPosition;
    public RecyclerView recyclerView;
    public OnThumbnailSelectedListener listener;
    /**
     * Its length is the item count, so it must not be null.
     */
    public int[] resourceIds;

    public static final class LibraryViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public LibraryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.filter_image);

        }
    }

    public interface OnThumbnailSelectedListener {
    }

    public interface OnPositionListener {
    }

    public LibraryAdapter(int[] librarySource, OnThumbnailSelectedListener listener, int normalColor, int selectedColor) {
        this.resourceIds = librarySource;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public final void selectItem(int index) {
        if (this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.normalColor);
        }
        // getChildAt indexes the currently attached child views, not adapter positions. A view is
        // found only when index is below the number of attached rows; otherwise selectedView
        // becomes null.
        this.selectedView = recyclerView.getChildAt(index);
        if (this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.selectedColor);
        }
        // The same index is also copied into the panel's selection object on the next line, so the
        // two values stay equal.
        this.selectedPosition = index;
        ((ThumbnailPanel.PositionCallback) indexListener).outer.selection.index = index;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // The old row is found by the stored position and skipped when it is not laid out.
        int index = this.recyclerView.getChildLayoutPosition(view);
        RecyclerView.ViewHolder previousViewHolder = this.recyclerView.findViewHolderForLayoutPosition(this.selectedPosition);
        if (!(previousViewHolder == null || previousViewHolder.itemView == null)) {
            previousViewHolder.itemView.setBackgroundColor(this.normalColor);
        }
        this.selectedPosition = index;
        ((ThumbnailPanel.PositionCallback) indexListener).outer.selection.index = index;
        view.setBackgroundColor(this.selectedColor);
        // The index is already stored when the panel is refreshed on the next line, so refresh
        // sees the new position.
        this.selectedView = view;
        ((ThumbnailPanel.SelectionCallback) listener).outer.refresh();
        // Rebinding lets onBindViewHolder recolor every visible row from selectedPosition.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(LibraryViewHolder libraryViewHolder, int index) {
        // Each row shows the resource at its own index, and the array length bounds the positions.
        libraryViewHolder.imageView.setImageResource(resourceIds[index]);
        if (this.selectedPosition == index) {
            libraryViewHolder.itemView.setBackgroundColor(this.selectedColor);
        } else {
            libraryViewHolder.itemView.setBackgroundColor(this.normalColor);
        }
    }

    @Override
    public final LibraryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bluefish_library_viewitem, null);
        LibraryViewHolder libraryViewHolder = new LibraryViewHolder(view);
        view.setOnClickListener(this);
        return libraryViewHolder;
    }

    @Override
    public final int getItemCount() {
        return resourceIds.length;
    }
}
