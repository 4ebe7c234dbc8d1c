/*
 * Fills GalleryFragment's grid: each PhotoItem becomes a gallery_item cell whose thumbnail Glide
 * loads from a media-store URI built from the item's id, next to its title and count text, plus a
 * pick counter that shows only above zero. items is public and can be replaced; the grid only
 * redraws once notifyDataSetChanged is called.
 */
package gallery;

import android.app.Activity;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.List;

import love.photo.frame.editor.R;

/**
 * GalleryFragment's grid cells: a thumbnail with the album's name and count, or with how many
 * times the photo is picked.
 */
public class ImageAdapter extends BaseAdapter {
    public final Activity activity;
    public final FragmentActivity context;
    public List<PhotoItem> items;

    public ImageAdapter(Activity activity, FragmentActivity context, List<PhotoItem> items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The media-store id of the item is used as its row id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and every field is set below so no data from its previous row
        // is left.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        PhotoItem item = items.get(position);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView titleText = view.findViewById(R.id.textViewTitle);
        TextView countText = view.findViewById(R.id.textViewCount);
        TextView selectedText = view.findViewById(R.id.textViewSelectedItemCount);
        // Glide clears the earlier request on a reused ImageView, so fast scrolling does not leave
        // a thumbnail from another row.
        Glide.with(context).load(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id)).centerCrop().into(imageView);
        titleText.setText(item.title);
        // count is a String, so setText shows it as text rather than treating it as a resource id.
        countText.setText(item.count);
        selectedText.setText(String.valueOf(item.selectedCount));
        // INVISIBLE rather than GONE keeps the cell's layout the same whether or not the photo is
        // picked.
        selectedText.setVisibility(item.selectedCount > 0 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
