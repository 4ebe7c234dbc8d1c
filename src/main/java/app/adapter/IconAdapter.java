/*
 * Shows drawable resource icons and reports taps to an OnIconSelectedListener, either as the
 * tapped position or as the icon's resource id. The two constructors pick a mode. The six-argument
 * one lets the caller choose whether ids are passed and whether the highlight follows taps, and
 * marks the selected row with a background drawable. The four-argument one always keeps the
 * selection, always passes positions, and marks the selected icon through its tinted selected
 * state. Clicks update selectedPosition and call notifyDataSetChanged, so onBindViewHolder redraws
 * every row from that field. reset sets it to -1, so no row matches.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemAdapter;

import love.photo.frame.editor.R;
import androidx.core.widget.ImageViewCompat;

public final class IconAdapter extends ItemAdapter implements View.OnClickListener {

    public View selectedView;

    /**
     * Starts at 0 from the int default, so the first icon shows as selected until reset runs.
     */
    public int selectedPosition;

    public RecyclerView recyclerView;

    public OnIconSelectedListener listener;

    /**
     * A null array gives zero items instead of failing in getItemCount.
     */
    public int[] iconIds;

    /**
     * When false, taps still notify the listener but leave selectedPosition, and with it the
     * highlight, unchanged.
     */
    public boolean keepSelection;

    /**
     * Also passed to each view holder as its crop flag, so icons that report resource ids are
     * drawn with CENTER_CROP.
     */
    public boolean passResourceId;

    public Drawable selectedBackground;

    public int normalColor;

    public static final class IconViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public final Context context;

        /**
         * With cropFill true the icon fills the view and is clipped; otherwise the scale type from
         * the layout is kept.
         */
        public IconViewHolder(View itemView, boolean cropFill) {
            super(itemView);
            this.context = itemView.getContext();
            this.iconView = (ImageView) itemView.findViewById(R.id.image_view_collage_icon);
            if (cropFill) {
                this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * True only when built with the four-argument constructor. It moves the display of selection
     * from the item background to the icon's selected state.
     */
    public final boolean tintIconsFlag;

    public interface OnIconSelectedListener {
        void onIconSelected(int position);
    }

    @Override
    public final int getItemCount() {
        int[] iArr = this.iconIds;
        return iArr == null ? 0 : iArr.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        IconViewHolder iconViewHolder2 = (IconViewHolder) viewHolder;
        int i2 = this.iconIds[i];
        boolean z = this.tintIconsFlag;

        iconViewHolder2.iconView.setImageResource(i2);
        if (z) {
            // The tint is a color state list, so the selected flag set further down decides which
            // of its colors shows.
            ImageViewCompat.setImageTintList(iconViewHolder2.iconView, iconViewHolder2.context.getResources().getColorStateList(R.color.color_ratio_selector));
        }
        // It is set on every bind so a recycled row is always shown.
        iconViewHolder2.itemView.setVisibility(View.VISIBLE);
        iconViewHolder2.iconView.setVisibility(View.VISIBLE);
        // Without tinting, the whole row background shows the selection. With tinting, the
        // background stays normalColor and only the icon's selected flag changes.
        if (!this.tintIconsFlag) {
            if (this.selectedPosition == i) {
                iconViewHolder2.itemView.setBackground(this.selectedBackground);
            } else {
                iconViewHolder2.itemView.setBackgroundColor(this.normalColor);
            }
        } else if (this.selectedPosition == i) {
            iconViewHolder2.iconView.setSelected(true);
            iconViewHolder2.itemView.setBackgroundColor(this.normalColor);
        } else {
            iconViewHolder2.iconView.setSelected(false);
            iconViewHolder2.itemView.setBackgroundColor(this.normalColor);
        }
    }

    public IconAdapter(int[] collageIcons, OnIconSelectedListener listener, int normalColor, Drawable selectedBackground, boolean passResourceId, boolean keepSelection) {
        this.iconIds = collageIcons;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedBackground = selectedBackground;
        this.passResourceId = passResourceId;
        this.keepSelection = keepSelection;
        this.tintIconsFlag = false;
    }

    /**
     * Used for tinted icons: keepSelection is forced on, and positions rather than resource ids
     * are passed.
     */
    public IconAdapter(int[] imageContent, OnIconSelectedListener listener, int normalColor, Drawable selectedBackground) {
        this.iconIds = imageContent;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedBackground = selectedBackground;
        this.passResourceId = false;
        this.keepSelection = true;
        this.tintIconsFlag = true;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void reset() {
        this.selectedView = null;
        // -1 matches no position, so after the next bind no row is highlighted. The listener is
        // not called here.
        this.selectedPosition = -1;
    }

    @Override
    public final void onClick(View view) {
        int position = this.recyclerView.getChildLayoutPosition(view);
        // The old row is cleared even when keepSelection is false. The rebind at the end then
        // restores its highlight from the unchanged selectedPosition.
        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForLayoutPosition(this.selectedPosition);
        if (viewHolder != null) {
            viewHolder.itemView.setBackgroundColor(this.normalColor);
        }
        if (this.selectedView != null) {
            Log.d("Adapter", "selectedListItem " + position);
        }
        if (this.passResourceId) {
            // With iconIds {a, b, c}, tapping position 2 passes c instead of 2.
            this.listener.onIconSelected(this.iconIds[position]);
        } else {
            this.listener.onIconSelected(position);
        }
        if (this.keepSelection) {
            this.selectedPosition = position;
            view.setBackground(this.selectedBackground);
            this.selectedView = view;
        }
        // In tinted mode the rebind also replaces the background set just above with normalColor,
        // because onBindViewHolder shows that selection through the icon instead.
        notifyDataSetChanged();
    }

    @Override
    public final IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_item, null);
        IconViewHolder imageViewHolder = new IconViewHolder(root, this.passResourceId);
        root.setOnClickListener(this);
        return imageViewHolder;
    }
}
