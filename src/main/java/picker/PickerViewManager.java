package picker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.FolderPickerAdapter;
import adapter.ImagePickerAdapter;
import model.ImageFolder;

/**
 * Drives the picker's one grid: the album list or the images of one album, with the column count
 * following the screen's orientation.
 */
public class PickerViewManager {
    public final Context context;
    public final RecyclerView recyclerView;
    public final ImagePickerConfig config;
    public final PickerImageLoader imageLoader = new PickerImageLoader();
    public final GridLayoutManager layoutManager;
    public ImagePickerAdapter imageAdapter;
    public FolderPickerAdapter folderAdapter;
    public Parcelable folderState;
    public boolean isShowingFolder;
    public String currentFolderName;
    public int imageColumns;
    public int folderColumns;

    public PickerViewManager(RecyclerView recyclerView, ImagePickerConfig config, int orientation) {
        this.recyclerView = recyclerView;
        this.config = config;
        this.context = recyclerView.getContext();
        setColumns(orientation);
        layoutManager = new GridLayoutManager(context, config.folderMode ? folderColumns : imageColumns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    public void setColumns(int orientation) {
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        imageColumns = landscape ? 5 : 3;
        folderColumns = landscape ? 4 : 2;
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    public void changeOrientation(int orientation) {
        setColumns(orientation);
        setSpanCount(isShowingFolder ? folderColumns : imageColumns);
    }

    /** Shows the album list; a null list keeps the albums already there and their scroll place. */
    public void showFolders(List<ImageFolder> folders) {
        if (folders != null) {
            folderAdapter.setData(folders);
        }
        setSpanCount(folderColumns);
        recyclerView.setAdapter(folderAdapter);
        isShowingFolder = true;
        if (folderState != null) {
            layoutManager.onRestoreInstanceState(folderState);
        }
    }

    /**
     * Whether one more image may be picked. With the limit reached in multiple mode it shows the
     * limit message; in single mode the earlier pick is dropped first.
     */
    public boolean canSelectImage(boolean alreadySelected) {
        if (config.multiSelect) {
            if (!alreadySelected && imageAdapter.selectedImages.size() >= config.limit) {
                Toast.makeText(context, String.format(config.limitMessage, config.limit), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (!alreadySelected) {
            imageAdapter.selectedImages.clear();
        }
        return true;
    }
}
