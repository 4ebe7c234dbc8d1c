/*
 * Shows a fixed number of thumbnail rows for one asset category and keeps one row highlighted.
 * Position 0 always shows a bundled drawable. Higher positions load a remote thumbnail through
 * Glide, from a URL built out of AssetPaths. A click or a call to selectItem moves the highlight,
 * stores the new position and reports it to indexListener; a click also reports it to listener.
 * Both selection paths need the RecyclerView captured on attach, and indexListener must be
 * assigned before either runs.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import app.util.AssetPaths;
import love.photo.frame.editor.R;

public final class FilterLibraryAdapter extends RecyclerView.Adapter<FilterLibraryAdapter.FilterViewHolder> implements View.OnClickListener {

    /**
     * Compared with equals against the three AssetPaths folder names to choose a thumbnail URL
     * pattern.
     */
    public String category;
    public Context context;
    /**
     * Returned unchanged as the item count, with position 0 counted as one of the items.
     */
    public int itemCount;
    public OnFilterSelectedListener listener;
    public int normalColor;
    /**
     * Assigned outside the constructor; both selectItem and onClick call it with no null check.
     */
    public OnPositionChangedListener indexListener;
    public int selectedColor;
    public View selectedView;
    /**
     * Starts at the int default of 0, so the bundled first row is highlighted before any selection
     * is made.
     */
    public int selectedPosition;
    public RecyclerView recyclerView;

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public FilterViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.filter_image);

        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int i);
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int i);
    }

    public FilterLibraryAdapter(Context context2, String category, int itemCount, OnFilterSelectedListener listener, int normalColor, int selectedColor) {
        this.category = category;
        this.itemCount = itemCount;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.context = context2;
    }

    /**
     * The view is looked up by adapter position. If that item is not laid out right now, only the
     * stored position and the callback change.
     */
    public final void selectItem(int index) {
        if (this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.normalColor);
        }
        // The old view was reset above, so if the new index is off screen no row is highlighted
        // until that row is bound again and onBindViewHolder colors it from selectedPosition.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
        this.selectedView = holder != null ? holder.itemView : null;
        if (this.selectedView != null) {
            this.selectedView.setBackgroundColor(this.selectedColor);
        }
        this.selectedPosition = index;
        indexListener.onPositionChanged(index);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // The old row is looked up by the stored position rather than through selectedView, and is
        // skipped when it is not laid out.
        int index = this.recyclerView.getChildLayoutPosition(view);
        RecyclerView.ViewHolder previousViewHolder = this.recyclerView.findViewHolderForLayoutPosition(this.selectedPosition);
        if (!(previousViewHolder == null || previousViewHolder.itemView == null)) {
            previousViewHolder.itemView.setBackgroundColor(this.normalColor);
        }
        this.selectedPosition = index;
        // indexListener is told before listener, so the position is already recorded when
        // onFilterSelected runs.
        indexListener.onPositionChanged(index);
        view.setBackgroundColor(this.selectedColor);
        this.selectedView = view;
        this.listener.onFilterSelected(index);
        // Rebinding every row lets onBindViewHolder recolor all visible rows from
        // selectedPosition, which overrides the direct color changes above.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(FilterViewHolder filterViewHolder, int index) {
        // Position 0 never goes through Glide, whatever the category. If the category matches none
        // of the three folder names, positions above 0 get no image set here.
        if (index == 0) {
            filterViewHolder.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.effect_0_thumb));
        } else if (this.category.equals(AssetPaths.borderFolder)) {
            // Locale.US keeps the digits ASCII. For the border category, position 3 gives
            // domainUrl followed by "/border_thumb/3.webp".
            Glide.with(this.context).load(String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.borderThumbUrlPattern, Integer.valueOf(index))).into(filterViewHolder.imageView);
        } else if (this.category.equals(AssetPaths.overlayFolder)) {
            Glide.with(this.context).load(String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.overlayThumbUrlPattern, Integer.valueOf(index))).into(filterViewHolder.imageView);
        } else if (this.category.equals(AssetPaths.textureFolder)) {
            Glide.with(this.context).load(String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.textureThumbUrlPattern, Integer.valueOf(index))).into(filterViewHolder.imageView);
        }
        // Runs on every bind, so a recycled row never keeps another row's highlight.
        if (this.selectedPosition == index) {
            filterViewHolder.itemView.setBackgroundColor(this.selectedColor);
        } else {
            filterViewHolder.itemView.setBackgroundColor(this.normalColor);
        }
    }

    @Override
    public final FilterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bluefish_library_viewitem, null);
        FilterViewHolder filterViewHolder = new FilterViewHolder(view);
        // The adapter itself handles clicks for every row, which is why onClick has to find the
        // row's position through the RecyclerView.
        view.setOnClickListener(this);
        return filterViewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }
}
