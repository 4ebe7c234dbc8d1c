/*
 * Feeds the picker's album list. setData copies a list of folders into the adapter's own list.
 * Each row shows its folder's first image as the thumbnail, the folder name and the image count,
 * and a tap on a row hands that folder to the click handler.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import love.photo.frame.editor.R;
import model.ImageFolder;
import picker.FolderClickHandler;
import picker.PickerImageLoader;

/**
 * The picker's album list: each album's newest image, its name and its image count.
 */
public class FolderPickerAdapter extends RecyclerView.Adapter<FolderPickerAdapter.FolderViewHolder> {
    public final Context context;
    public final PickerImageLoader imageLoader;
    public final FolderClickHandler folderClickHandler;
    public final List<ImageFolder> folders = new ArrayList<>();

    public FolderPickerAdapter(Context context, PickerImageLoader imageLoader, FolderClickHandler folderClickHandler) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.folderClickHandler = folderClickHandler;
    }

    /**
     * Copies rather than keeps the given list, so later changes to the caller's list reach the
     * adapter only through another setData call; the full refresh redraws every row.
     */
    public void setData(List<ImageFolder> data) {
        folders.clear();
        folders.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.imagepicker_item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        ImageFolder folder = folders.get(position);
        // With no images the thumbnail load is skipped, and the view keeps whatever it already
        // showed.
        if (!folder.images.isEmpty()) {
            imageLoader.loadImage(folder.images.get(0).path, holder.thumbnail);
        }
        holder.nameText.setText(folder.folderName);
        holder.countText.setText(String.valueOf(folder.images.size()));
        // The lambda captures this row's folder, so rebinding the row to another position replaces
        // it with the folder now there.
        holder.itemView.setOnClickListener(view -> folderClickHandler.onFolderClick(folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameText;
        public final TextView countText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_folder_thumbnail);
            nameText = itemView.findViewById(R.id.text_folder_name);
            countText = itemView.findViewById(R.id.text_photo_count);
        }
    }
}
