/*
 * Handles an image load for the photo editor. A loaded bitmap goes to the layer chosen by the
 * holder's index, then the download dialog closes and the activity is marked ready. A cancelled
 * load does only that cleanup, and a text result is shown in the view chosen by this callback's
 * own index.
 */
package photo.editor.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Objects;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ListFilter;

public final class FilterImageCallback extends app.editor.ImageLoadCallback {
    public final PhotoEditorActivity activity;
    public final core.FilterCallback holder;
    public final int index;

    /**
     * The holder must be a FilterCallbackHolder, because both load results cast it. The image view
     * argument is not stored.
     */
    public FilterImageCallback(PhotoEditorActivity photoEditorActivity, ImageView imageView, core.FilterCallback filterCallback, int i) {
        this.activity = photoEditorActivity;
        this.holder = filterCallback;
        this.index = i;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The layer comes from the holder's index, not from this callback's index field.
        FilterCallbackHolder filterCallbackHolder = (FilterCallbackHolder) this.holder;
        int i = filterCallbackHolder.index;
        // Index 1 is filter, 3 background, 6 filmy, 5 scratch and 4 overlay. Any other index skips
        // the layer update but still runs the cleanup below.
        if (i == 1) {
            PhotoEditorActivity photoEditorActivity = filterCallbackHolder.activity;
            ListFilter listFilter = photoEditorActivity.filterList;
            // The filter list is null-checked, while the filmy, scratch and overlay lists must
            // already be non-null when their index arrives.
            if (listFilter != null) {
                listFilter.filteredBitmap = bitmap;
            }
            photoEditorActivity.filterPreview.setImageBitmap(bitmap);
            filterCallbackHolder.activity.updateFilterPreview();
            filterCallbackHolder.activity.showFilterLayer(true);
        } else if (i == 3) {
            // false is passed as the second argument, where the file-load path in the photo load
            // callback passes true.
            filterCallbackHolder.activity.setBackgroundImage(bitmap, false);
        } else if (i == 6) {
            PhotoEditorActivity photoEditorActivity2 = filterCallbackHolder.activity;
            photoEditorActivity2.filmyList.previewBitmap = bitmap;
            photoEditorActivity2.filmyPreview.setImageBitmap(bitmap);
            filterCallbackHolder.activity.updateFilmyPreview();
            filterCallbackHolder.activity.showFilmyLayer(true);
        } else if (i == 5) {
            PhotoEditorActivity photoEditorActivity3 = filterCallbackHolder.activity;
            photoEditorActivity3.scratchList.currentBitmap = bitmap;
            photoEditorActivity3.scratchPreview.setImageBitmap(bitmap);
            filterCallbackHolder.activity.updateScratchPreview();
            filterCallbackHolder.activity.showScratchLayer(true);
        } else if (i == 4) {
            PhotoEditorActivity photoEditorActivity4 = filterCallbackHolder.activity;
            photoEditorActivity4.overlayList.currentBitmap = bitmap;
            photoEditorActivity4.overlayPreview.setImageBitmap(bitmap);
            filterCallbackHolder.activity.updateOverlayPreview();
            filterCallbackHolder.activity.showOverlayLayer(true);
        }
        // Dismissal is posted as an action rather than run directly. This runs for every index,
        // including unknown ones.
        helpers.UiHelper uiHelper = helpers.UiHelper.getInstance();
        Objects.requireNonNull(uiHelper);
        uiHelper.postAction(new helpers.DismissDownloadAction(uiHelper));
        // ready is set last, after any layer update and the dismissal post.
        filterCallbackHolder.activity.ready = true;
    }

    @Override
    public final void onLoadCancelled() {
        // A cancelled load leaves every layer unchanged but still clears the download dialog and
        // sets ready, so the activity does not stay waiting.
        FilterCallbackHolder filterCallbackHolder = (FilterCallbackHolder) this.holder;
        Objects.requireNonNull(filterCallbackHolder);
        helpers.UiHelper uiHelper = helpers.UiHelper.getInstance();
        Objects.requireNonNull(uiHelper);
        uiHelper.postAction(new helpers.DismissDownloadAction(uiHelper));
        filterCallbackHolder.activity.ready = true;
    }

    @Override
    public final void onTextResult(String str) {
        // A text result is routed by this callback's own index, which can differ from the holder's
        // index used for bitmaps.
        this.activity.displayImageInView(str, this.index);
    }
}
