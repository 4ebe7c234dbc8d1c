package gallery;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The sort dialog of one album's photos: the choice (title, size, modified) orders them, size by
 * the folder's length on disk.
 */
public final class PhotoSortListener implements DialogInterface.OnClickListener {
    public final GalleryFragment fragment;
    public final ArrayList<PhotoItem> items;

    public PhotoSortListener(GalleryFragment fragment, ArrayList<PhotoItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GalleryFragment.sortPhotos(fragment, which, items, 1);
        fragment.imageAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
