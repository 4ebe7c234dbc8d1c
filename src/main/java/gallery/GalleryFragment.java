/*
 * Lets the user pick up to maxSelection images from the device's MediaStore, first browsing albums
 * (one per storage bucket) and then the photos of a single album. loadAlbums fills albums with one
 * AlbumItem per bucket and then appends a summary AlbumItem whose photos are one cover entry per
 * album. setupAlbumGrid shows that summary list, and showAlbumPhotos shows one album's photos.
 * Each tap on a photo appends a thumbnail to the bottom strip and keeps the strip's child views,
 * selectedIds and selectedPositions in the same order, while each PhotoItem's selectedCount
 * records how often it was picked. The sort dialog orders these lists with the comparators here
 * and in SizeComparator, and the next button removes the fragment once at least one image is
 * picked.
 */
package gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.collage.shape.TextBuilder;
import app.util.AssetPaths;
import common.FilterController;
import helpers.UiHelper;
import love.photo.frame.editor.R;
import uri.path.FilePathResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GalleryFragment extends Fragment implements OnItemClickListener {
    public static final int INITIAL_POSITION;
    /**
     * Set in onAttach from getActivity(), as is hostActivity, so both fields refer to the same
     * activity and are null before attach.
     */
    public FragmentActivity context;
    public FragmentActivity hostActivity;
    public GridView imageGrid;
    public ImageAdapter imageAdapter;
    /**
     * The list currently bound to the image grid; showAlbumPhotos stores one album's own photos
     * list here, not a copy, and the click handlers compare list identity against it through
     * imageAdapter.items.
     */
    public List<PhotoItem> photos;
    /**
     * Created empty in onCreateView.
     */
    public ArrayList<FilterController> selectedPhotos;
    public TextView maxText;
    public GridView albumGrid;
    public ImageAdapter albumAdapter;
    /**
     * Entries 0 to size-2 are the real albums in query order; the last entry is the summary
     * AlbumItem whose photos list holds one cover PhotoItem per album, so summary index i
     * describes album i.
     */
    public ArrayList albums;
    public TextView totalText;
    /**
     * Points at the summary list of album covers, which the album sort dialog reorders.
     */
    public List<PhotoItem> allPhotos;
    public HorizontalScrollView scrollView;
    public ImageView backButton;
    public LinearLayout selectedContainer;
    public TextView countText;
    public TextView removeAllText;
    public TextView messageText;
    public TextView headerText;
    /**
     * Thumbnail edge in pixels for strip entries, derived from screen height in onCreateView.
     */
    public int imageSize;
    public int deleteIconSize;
    public LinearLayout bottomList;
    /**
     * Index into albums of the album whose photos the image grid shows; set when an album is
     * tapped and reused by onResume to re-show it.
     */
    public int selectedAlbum;
    /**
     * Scroll state of the album grid captured at the start of onResume and restored after albums
     * are rebuilt.
     */
    public Parcelable gridState;
    /**
     * Upper bound on strip entries; the same photo counts once for each time it is picked.
     */
    public int maxSelection = 9;

    public Animation slideInAnimation;
    /**
     * True while the album grid is shown and false while one album's photos are shown; it gates
     * album taps and backToAlbumList.
     */
    public boolean inAlbumList = true;

    /**
     * Orders photos by the last-modified time of the folder that holds each photo's file, newest
     * folder first. Each id is turned into a MediaStore image URI and resolved to a path, so for
     * album cover entries the folder of the cover image is used.
     */
    public final class ModifiedComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            PhotoItem file1 = (PhotoItem) o1;
            PhotoItem file2 = (PhotoItem) o2;
            long i = file1.id;
            long o = file2.id;
            Uri uri1 = android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(i));
            Uri uri2 = android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(o));
            FilePathResolver resolver = new FilePathResolver(hostActivity);
            String imagePath1 = resolver.resolvePath(uri1);
            String imagePath2 = resolver.resolvePath(uri2);
            File imagePath1Folder = new File(new File(imagePath1).getParent());
            File imagePath2Folder = new File(new File(imagePath2).getParent());
            // Two photos tie when either folder is missing, as they do when both folders share the
            // same time.
            if (imagePath1Folder.exists() && imagePath2Folder.exists()) {
                if (imagePath1Folder.lastModified() > imagePath2Folder.lastModified()) {
                    return -1;
                } else if (imagePath1Folder.lastModified() < imagePath2Folder.lastModified()) {
                    return 1;
                }
            }
            return 0;
        }

    }

    /**
     * Orders photos by title alphabetically, ignoring case, so it is only meaningful for entries
     * that carry a title, such as the album covers.
     */
    public static final class TitleComparator implements Comparator {

        @Override
        public final int compare(Object ob1, Object ob2) {
            PhotoItem file1 = (PhotoItem) ob1;
            PhotoItem file2 = (PhotoItem) ob2;
            return file1.title.compareToIgnoreCase(file2.title);
        }
    }

    static {
        INITIAL_POSITION = 0;
    }

    /**
     * Sorts arrayList in place by sort mode i: 0 by title, 1 by folder size through SizeComparator
     * with sub-mode i2, 2 by folder modification time; any other value leaves the list as it is.
     */
    public static final void sortPhotos(GalleryFragment GalleryFragment, int i, ArrayList arrayList, int i2) {

        switch (i) {

            case 1: {
                Collections.sort(arrayList, new SizeComparator(GalleryFragment, i2));
            }
            break;

            case 0: {
                Collections.sort(arrayList, new TitleComparator());
            }
            break;

            case 2: {
                Collections.sort(arrayList, GalleryFragment.new ModifiedComparator());
            }
            break;

            default: {
            }
            break;

        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The int cast truncates before the float keeps the value; for a 2000 pixel tall screen,
        // 2000 / 100 * 14 gives 280, then 280 / 100 * 98 gives 274.4, so imageSize becomes 274.
        float px = (int) (metrics.heightPixels / 100.0f * 14);
        px = px / 100.0f * 98;
        imageSize = (int) px;
        // The delete icon is a quarter of the size before the margin is removed: 274 / 100 * 25
        // gives 68.5, so deleteIconSize is 68.
        px = imageSize / 100f * 25;
        deleteIconSize = (int) px;
        // The 20 dp subtraction is applied only to the thumbnail, after deleteIconSize has been
        // taken from the larger value.
        imageSize -= UiHelper.dpToPx(getActivity(), 20);

        selectedContainer = view.findViewById(R.id.selected_image_linear);
        bottomList = view.findViewById(R.id.bottom_list_layout);
        headerText = view.findViewById(R.id.textView_header);
        backButton = view.findViewById(R.id.imageBack);

        ImageView sortButton = view.findViewById(R.id.btnSort);
        sortButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        maxText = view.findViewById(R.id.gallery_max);
        LinearLayout g_next_button = view.findViewById(R.id.gallery_next);
        g_next_button.setOnClickListener(clickListener);
        maxText.setText(String.format(getString(R.string.gallery_lib_max), maxSelection));
        countText = view.findViewById(R.id.gallery_delete_all);
        removeAllText = view.findViewById(R.id.gallery_remove_all);
        messageText = view.findViewById(R.id.txtMessageSelectImage);
        scrollView = view.findViewById(R.id.horizontalScrollView);
        totalText = view.findViewById(R.id.txtTotalImage);
        // Uses context, which onAttach set before the view is created.
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        countText.setOnClickListener(clickListener);
        removeAllText.setOnClickListener(clickListener);

        // Shows the count for the freshly inflated strip; the click handlers later call this
        // method again after every change to the strip.
        updateSelectedCount(selectedContainer.getChildCount());
        bottomList.setVisibility(View.VISIBLE);
        messageText.setText(String.format(getResources().getString(R.string.pc_text_message_select_image), 0, maxSelection));
        selectedPhotos = new ArrayList<>();

        return view;
    }

    /**
     * One listener serves the sort, back, per-thumbnail delete, show-remove-all, remove-all and
     * next views, and branches on the clicked view's id.
     */
    public OnClickListener clickListener = new OnClickListener() {

        @Override
        public final void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnSort) {
                // A gone image grid means the album list is shown, so the dialog sorts the album
                // cover list; otherwise it sorts the open album's photo list.
                if (imageGrid.getVisibility() == View.GONE) {

                    synchronized (GalleryFragment.this) {
                        // No dialog is built while the activity is finishing or when there is
                        // nothing to sort.
                        if (getActivity().isFinishing()) {
                            return;
                        } else if (allPhotos == null || allPhotos.isEmpty()) {
                            return;
                        }else{
                            List<PhotoItem> listOfAllImages = allPhotos;
                            String[] sortingStrings = GalleryFragment.this.getResources().getStringArray(R.array.array_sort_value);
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryFragment.this.getActivity());
                            alertDialog.setTitle(GalleryFragment.this.getResources().getString(R.string.pc_text_title_dialog_sort_by_album));
                            // -1 starts the dialog with no choice checked; the listener receives
                            // the same list object the grid shows.
                            alertDialog.setSingleChoiceItems(sortingStrings, -1, new AlbumSortListener(GalleryFragment.this, (ArrayList<PhotoItem>) listOfAllImages));
                            AlertDialog albumSortDialog = alertDialog.create();
                            albumSortDialog.show();
                        }
                    }
                } else {

                    synchronized (GalleryFragment.this) {
                        if (getActivity().isFinishing()) {
                            return;
                        } else if (photos == null || photos.isEmpty()) {
                            return;
                        }else{
                            List<PhotoItem> listOfAllImages = photos;
                            String[] sortingStrings = GalleryFragment.this.getResources().getStringArray(R.array.array_sort_value);
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryFragment.this.getActivity());
                            alertDialog.setTitle(GalleryFragment.this.getResources().getString(R.string.pc_text_title_dialog_sort_by_photo));
                            alertDialog.setSingleChoiceItems(sortingStrings, -1, new PhotoSortListener(GalleryFragment.this, (ArrayList<PhotoItem>) listOfAllImages));
                            AlertDialog albumSortDialog = alertDialog.create();
                            albumSortDialog.show();
                        }
                    }

                }

            }
            if (id == R.id.imageBack) {
                backToAlbumList();
            }
            if (id == R.id.imageView_delete) {
                // The delete icon's parent is the footer view added to the strip, so its index
                // among the strip's children matches the index of its id in selectedIds.
                View footer_view_item = (View) v.getParent();

                if (footer_view_item == null || footer_view_item.getParent() == null) {
                    return;
                }

                // The index must be read before removeView, because removal shifts later children
                // down.
                int position = ((ViewGroup) footer_view_item.getParent()).indexOfChild(footer_view_item);

                selectedContainer.removeView(footer_view_item);
                updateSelectedCount(selectedContainer.getChildCount());

                // Removing at the same index from both lists keeps them aligned with the strip's
                // remaining children.
                final long id_1 = (Long) selectedIds.remove(position);
                selectedPositions.remove(position);
                // findPhotoPosition returns the first album holding the id, so the count is
                // lowered there even if the photo was picked from another album that also holds
                // it.
                Point albumAndPhotoPositions = findPhotoPosition(id_1);
                if (albumAndPhotoPositions != null) {
                    ((PhotoItem) ((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos.get(albumAndPhotoPositions.y)).selectedCount--;
                    int selectionCount = ((PhotoItem) ((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos.get(albumAndPhotoPositions.y)).selectedCount;
                    // The badge is updated only when the image grid shows that album's own list
                    // and the cell is on screen; getChildAt takes an index relative to the first
                    // visible row, so position 12 with first visible 9 reads child 3.
                    if (((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos == imageAdapter.items && imageGrid.getFirstVisiblePosition() <= albumAndPhotoPositions.y && albumAndPhotoPositions.y <= imageGrid.getLastVisiblePosition() && imageGrid.getChildAt(albumAndPhotoPositions.y - imageGrid.getFirstVisiblePosition()) != null) {
                        TextView textViewSelectionCount = imageGrid.getChildAt(albumAndPhotoPositions.y - imageGrid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                        textViewSelectionCount.setText("" + selectionCount);
                        // At zero the badge is hidden, while the count text is still updated
                        // first.
                        if (selectionCount <= 0 && textViewSelectionCount.getVisibility() == View.VISIBLE) {
                            textViewSelectionCount.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }


            // The count label does not clear anything itself; with at least one pick it swaps the
            // max hint for the remove-all label and slides it in.
            if (id == R.id.gallery_delete_all) {
                if (selectedContainer != null && selectedContainer.getChildCount() != 0) {
                    removeAllText.setVisibility(View.VISIBLE);
                    maxText.setVisibility(View.INVISIBLE);
                    removeAllText.startAnimation(slideInAnimation);
                }
            }

            // Views are cleared first, then each stored id lowers its photo's count once per
            // occurrence, so a photo picked three times drops by three.
            if (id == R.id.gallery_remove_all) {
                if (selectedContainer != null) {
                    selectedContainer.removeAllViews();

                    if (selectedIds != null && selectedIds.size() > 0) {
                        for (int i = 0; i < selectedIds.size(); i++) {
                            Point albumAndPhotoPositions = findPhotoPosition((Long) selectedIds.get(i));
                            if (albumAndPhotoPositions != null) {
                                ((PhotoItem) ((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos.get(albumAndPhotoPositions.y)).selectedCount--;
                                int selectionCount = ((PhotoItem) ((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos.get(albumAndPhotoPositions.y)).selectedCount;
                                if (((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos == imageAdapter.items && imageGrid.getFirstVisiblePosition() <= albumAndPhotoPositions.y && albumAndPhotoPositions.y <= imageGrid.getLastVisiblePosition() && imageGrid.getChildAt(albumAndPhotoPositions.y - imageGrid.getFirstVisiblePosition()) != null) {
                                    TextView textViewSelectionCount = imageGrid.getChildAt(albumAndPhotoPositions.y - imageGrid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                                    textViewSelectionCount.setText("" + selectionCount);
                                    if (selectionCount <= 0 && textViewSelectionCount.getVisibility() == View.VISIBLE) {
                                        textViewSelectionCount.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    // Both parallel lists are cleared after the loop, since the loop reads
                    // selectedIds.
                    if (selectedIds != null) {
                        selectedIds.clear();
                    }
                    selectedPositions.clear();
                    updateSelectedCount(selectedContainer.getChildCount());
                    // Restores the hint row to its state before the count label was tapped.
                    getView().findViewById(R.id.gallery_remove_all).setVisibility(View.GONE);
                    getView().findViewById(R.id.gallery_max).setVisibility(View.VISIBLE);
                }
            }
            if (id == R.id.gallery_next) {

                final int size = selectedIds.size();
                // With no picks only a toast is shown and the fragment stays.
                if (size <= 0) {

                    Toast toast = Toast.makeText(context, R.string.please_select_atleast_one, Toast.LENGTH_SHORT);
                    toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();

                } else {
                    // Copies ids and the parallel orientation values into primitive arrays in
                    // strip order.
                    long[] array2 = new long[size];
                    for (int i = 0; i < size; i++) {
                        array2[i] = (Long) selectedIds.get(i);
                    }
                    int[] array_1 = new int[size];
                    for (int i = 0; i < size; i++) {
                        array_1[i] = (Integer) selectedPositions.get(i);
                    }

                    try {

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state; any exception is printed and the fragment
                        // stays.
                        ft.remove(GalleryFragment.this);
                        ft.commitAllowingStateLoss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };
    /**
     * Ids of picked photos in strip order; a photo picked twice appears twice.
     */
    public ArrayList selectedIds = new ArrayList<>();
    /**
     * Despite its name it receives the picked photo's orientation value, kept at the same index as
     * its id.
     */
    public ArrayList selectedPositions = new ArrayList<>();

    /**
     * Counts the regular files directly inside myDir whose names end with one of
     * AssetPaths.photoExtensions; subfolders are not searched, and the break stops a file that
     * matches two extensions from being counted twice. A missing or empty folder gives 0.
     */
    public final long countImages(File myDir) {
        long count = 0;
        if (!myDir.exists()) {
            return 0;
        }
        File[] fileArray = myDir.listFiles();
        if (fileArray != null && fileArray.length > 0) {
            for (File file : fileArray) {
                if (file.isFile()) {
                    for (String extension : AssetPaths.photoExtensions) {
                        if (file.getName().endsWith(extension)) {
                            ++count;
                            break;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Rebuilds albums from scratch on each call, so any earlier AlbumItem and PhotoItem objects,
     * and the selection counts held in them, are dropped.
     */
    public final void loadAlbums() {
        albums = new ArrayList();
        ArrayList arrayList = new ArrayList();
        ArrayList photos = new ArrayList();
        // Rows come newest first by date_modified, so the first row seen for a bucket becomes that
        // album's cover.
        Cursor imagesCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaColumns._ID, MediaColumns.BUCKET_DISPLAY_NAME, MediaColumns.BUCKET_ID, MediaColumns._ID, MediaColumns.ORIENTATION}, null, null, "date_modified DESC");
        int albumPosition;
        int albumPosition2;

        if (imagesCursor != null && imagesCursor.moveToFirst()) {
            int column_index_folder_name = imagesCursor.getColumnIndex(MediaColumns.BUCKET_DISPLAY_NAME);
            int column_index_folder_id = imagesCursor.getColumnIndex(MediaColumns.BUCKET_ID);
            int column_index_image_id = imagesCursor.getColumnIndex(MediaColumns._ID);
            int column_index_image_orientation = imagesCursor.getColumnIndex(MediaColumns.ORIENTATION);

            do {
                AlbumItem albumItem = new AlbumItem();
                albumItem.bucketId = imagesCursor.getInt(column_index_folder_id);
                // arrayList holds bucket ids in the same order as albums, so indexOf gives the
                // album index; for a new bucket the id is added at the same moment the album is
                // added.
                if (arrayList.contains(albumItem.bucketId)) {
                    AlbumItem albumItem2 = (AlbumItem) albums.get(arrayList.indexOf(albumItem.bucketId));
                    albumItem2.imageIds.add(imagesCursor.getLong(column_index_image_id));
                    albumItem2.orientations.add(imagesCursor.getInt(column_index_image_orientation));
                } else {
                    String folderName = imagesCursor.getString(column_index_folder_name);
                    arrayList.add(albumItem.bucketId);
                    albumItem.name = folderName;
                    albumItem.coverId = imagesCursor.getLong(column_index_image_id);
                    albumItem.imageIds.add(albumItem.coverId);
                    albums.add(albumItem);
                    albumItem.orientations.add(imagesCursor.getInt(column_index_image_orientation));
                }

            } while (imagesCursor.moveToNext());
            albumPosition2 = 0;

            while (albumPosition2 < albums.size()) {
                // Each cover entry carries the album name as title, the photo count as text, the
                // cover id and the first photo's orientation.
                photos.add(new PhotoItem(hostActivity, ((AlbumItem) albums.get(albumPosition2)).name, TextBuilder.newBuilder("").append(((AlbumItem) albums.get(albumPosition2)).imageIds.size()).toString(), ((AlbumItem) albums.get(albumPosition2)).coverId, ((Integer) ((AlbumItem) albums.get(albumPosition2)).orientations.get(0)).intValue()));
                albumPosition2++;
            }
            // The summary album is appended after the cover entries are built, so the loop below
            // stops one short of it.
            albums.add(new AlbumItem());
            ((AlbumItem) albums.get(albums.size() - 1)).photos = photos;


            for (albumPosition = 0; albumPosition < albums.size() - 1; albumPosition++) {
                ArrayList albumsArrayList = (ArrayList) buildAlbumPhotos(albumPosition);
                ((AlbumItem) albums.get(albumPosition)).photos = albumsArrayList;
            }
        } else {
            // Reached when the query returns null or no rows; albums is still empty here, so only
            // an empty summary album is added and every later step sees a single entry.
            albumPosition = 0;
            while (true) {
                if (albumPosition >= this.albums.size()) {
                    break;
                }
                photos.add(new PhotoItem(this.hostActivity, ((AlbumItem) this.albums.get(albumPosition)).name, TextBuilder.newBuilder("").append(((AlbumItem) this.albums.get(albumPosition)).imageIds.size()).toString(), ((AlbumItem) this.albums.get(albumPosition)).coverId, ((Integer) ((AlbumItem) this.albums.get(albumPosition)).orientations.get(0)).intValue()));
                albumPosition++;
            }
            this.albums.add(new AlbumItem());
            ((AlbumItem) this.albums.get(this.albums.size() - 1)).photos = photos;
            for (albumPosition = 0; albumPosition < this.albums.size() - 1; albumPosition++) {
                ArrayList albumsArrayList2 = (ArrayList) buildAlbumPhotos(albumPosition);
                ((AlbumItem) this.albums.get(albumPosition)).photos = albumsArrayList2;
            }
        }
        // The cursor is closed after both branches, and a null cursor is skipped.
        if (imagesCursor != null) {
            imagesCursor.close();
        }
    }

    /**
     * Builds one PhotoItem per image of the album, pairing imageIds and orientations by index,
     * with empty title and text.
     */
    public List<PhotoItem> buildAlbumPhotos(int albumPosition) {
        ArrayList photos = new ArrayList();

        AlbumItem albumItem = (AlbumItem) albums.get(albumPosition);
        ArrayList imageIds = albumItem.imageIds;
        ArrayList arrayList = albumItem.orientations;
        for (int i = 0; i < imageIds.size(); ++i) {
            PhotoItem photoItem = new PhotoItem(this.hostActivity, "", "", (Long) imageIds.get(i), (Integer) arrayList.get(i));
            photos.add(photoItem);
        }
        return photos;
    }

    /**
     * Must run after loadAlbums, because it reads the summary album at the last index; it creates
     * a new adapter on each call.
     */
    public void setupAlbumGrid() {
        albumGrid = getView().findViewById(R.id.gridView);
        imageGrid = getView().findViewById(R.id.gridViewImage);
        allPhotos = ((AlbumItem) albums.get(albums.size() - 1)).photos;

        albumAdapter = new ImageAdapter(getActivity(), context, ((AlbumItem) albums.get(albums.size() - 1)).photos);
        albumGrid.setAdapter(albumAdapter);
        albumGrid.setOnItemClickListener(this);
    }

    /**
     * The grid gets the given list itself, so later changes to selectedCount on those items show
     * up when cells are redrawn.
     */
    public void showAlbumPhotos(List<PhotoItem> photos) {
        this.photos = photos;
        imageAdapter = new ImageAdapter(getActivity(), context, (this.photos));
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);
    }

    /**
     * Does nothing until the views exist; when the count reaches zero it shows the select prompt
     * again, which the first pick hides.
     */
    public void updateSelectedCount(int count) {
        if (totalText != null) {
            countText.setText("(" + count + ")");
            totalText.setText(String.format(getResources().getString(R.string.pc_text_images_extends), count, maxSelection));
            if (messageText.getVisibility() == View.GONE && count == 0) {
                messageText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Searches real albums in order and returns (album index, photo index) of the first photo with
     * the id, or null; the summary album is skipped.
     */
    public Point findPhotoPosition(long photoId) {
        for (int i = 0; i < albums.size() - 1; i++) {
            ArrayList albumPhotos = ((AlbumItem) albums.get(i)).photos;
            for (int j = 0; j < albumPhotos.size(); j++) {
                if (((PhotoItem) albumPhotos.get(j)).id == photoId) {
                    return new Point(i, j);
                }
            }
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

        switch (adapterView.getId()) {
            case R.id.gridView: {

                // The grids swap before the inAlbumList check, so a tap arriving while an album is
                // already open still makes the image grid visible without reloading it.
                albumGrid.setVisibility(View.GONE);
                imageGrid.setVisibility(View.VISIBLE);

                if (!inAlbumList) {
                    return;
                }
                // pos indexes albums directly, relying on summary entry i describing album i as
                // loadAlbums built them.
                showAlbumPhotos(((AlbumItem) albums.get(pos)).photos);
                inAlbumList = false;
                selectedAlbum = pos;
                headerText.setText(((AlbumItem) albums.get(pos)).name);
                break;
            }
            case R.id.gridViewImage: {

                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View footerView = null;
                // The footer is inflated and its delete listener attached before the limit check,
                // and it is only added to the strip below.
                footerView = layoutInflater.inflate(R.layout.footer_item, null);
                ImageView deleteImage = footerView.findViewById(R.id.imageView_delete);
                deleteImage.setOnClickListener(clickListener);
                ImageView imageView = footerView.findViewById(R.id.imageView);
                if (selectedContainer.getChildCount() >= maxSelection) {
                    Toast toast = Toast.makeText(context, R.string.you_reach_at_max, Toast.LENGTH_SHORT);
                    toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                } else {
                    // The id and orientation come from the album's imageIds and orientations at
                    // the tapped grid position, so the grid's order must match imageIds.
                    if (selectedAlbum >= 0 && selectedAlbum < albums.size() && pos >= 0) {
                        if (pos < ((AlbumItem) albums.get(selectedAlbum)).imageIds.size()) {
                            long photoIndex = (Long) ((AlbumItem) albums.get(selectedAlbum)).imageIds.get(pos);
                            if (messageText.getVisibility() == View.VISIBLE) {
                                messageText.setVisibility(View.GONE);
                            }
                            selectedIds.add(photoIndex);
                            selectedPositions.add((Integer) ((AlbumItem) albums.get(selectedAlbum)).orientations.get(pos));
                            Bitmap bitmap = BitmapLoader.loadBitmap(context, photoIndex, (Integer) ((AlbumItem) albums.get(selectedAlbum)).orientations.get(pos));

                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                            imageView.getLayoutParams().width = imageSize;
                            imageView.getLayoutParams().height = imageSize;
                            deleteImage.getLayoutParams().width = deleteIconSize;
                            deleteImage.getLayoutParams().height = deleteIconSize;
                            selectedContainer.addView(footerView);
                            updateSelectedCount(selectedContainer.getChildCount());
                            // The badge counts picks of this item and is shown once it becomes at
                            // least one.
                            imageAdapter.items.get(pos).selectedCount++;
                            TextView mPositionText = view.findViewById(R.id.textViewSelectedItemCount);
                            mPositionText.setText(TextBuilder.newBuilder("").append(imageAdapter.items.get(pos).selectedCount).toString());
                            footerView.startAnimation(AnimationUtils.loadAnimation(getActivity(), androidx.appcompat.R.anim.abc_fade_in));
                            Handler handler = new Handler();
                            (new Thread(new ThumbnailTask(GalleryFragment.this, handler))).start();
                            if (mPositionText.getVisibility() == View.INVISIBLE) {
                                mPositionText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadAlbums();
        setupAlbumGrid();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = getActivity();
        this.hostActivity = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads albums so the lists match MediaStore, then reapplies selection counts by adding one
     * per occurrence in selectedIds, since the fresh PhotoItems do not carry the earlier counts.
     */
    public void onResume() {
        super.onResume();
        if (albumGrid != null) {
            try {
                // State is taken from the old grid adapter before setupAlbumGrid replaces it.
                gridState = albumGrid.onSaveInstanceState();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        loadAlbums();
        if (selectedIds != null && !selectedIds.isEmpty()) {
            for (int i = 0; i < selectedIds.size(); i++) {
                Point albumAndPhotoPositions = findPhotoPosition((Long) selectedIds.get(i));
                if (albumAndPhotoPositions != null) {
                    ((PhotoItem) ((AlbumItem) albums.get(albumAndPhotoPositions.x)).photos.get(albumAndPhotoPositions.y)).selectedCount++;
                }
            }
        }

        // Album covers are rebound after the counts are restored, so new cells show them.
        setupAlbumGrid();



        // If an album was open, its rebuilt list is bound again; the saved album grid scroll is
        // restored in a posted runnable so it is applied after the grid is laid out.
        if (!inAlbumList && albums != null && selectedAlbum >= 0 && selectedAlbum < albums.size()) {
            showAlbumPhotos(((AlbumItem) albums.get(selectedAlbum)).photos);
            if (albumGrid != null) {
                // restore the scroll state saved above once the grid is laid out again
                albumGrid.post(() -> albumGrid.onRestoreInstanceState(gridState));
            }
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true with no change when the album list is already shown, and false after switching
     * from the image grid back to it.
     */
    public final boolean backToAlbumList() {
        if (inAlbumList) {
            return true;
        }
        albumGrid.setVisibility(View.VISIBLE);
        imageGrid.setVisibility(View.GONE);
        inAlbumList = true;
        headerText.setText(getString(R.string.gallery_select_an_album));
        return false;
    }

}
