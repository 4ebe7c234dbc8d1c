package gallery;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The sort dialog of the album list: the choice (title, size, modified) orders the album entries,
 * size by how many images each album's folder holds.
 */
public final class AlbumSortListener implements DialogInterface.OnClickListener {
    public final GalleryFragment fragment;
    public final ArrayList<PhotoItem> items;

    public AlbumSortListener(GalleryFragment fragment, ArrayList<PhotoItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GalleryFragment.sortPhotos(fragment, which, items, 0);
        fragment.albumAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
