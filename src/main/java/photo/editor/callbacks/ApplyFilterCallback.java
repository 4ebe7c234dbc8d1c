package photo.editor.callbacks;

import java.util.Locale;

import app.util.AssetPaths;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * PhotoEditorActivity.updateFilterIndex: once the zoom is reset, the filter of that index is loaded
 * into the filter layer, as a tap on it in the filter list does.
 */
public final class ApplyFilterCallback implements common.LoadCallback {
    public final PhotoEditorActivity activity;
    public final int index;

    public ApplyFilterCallback(PhotoEditorActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void load() {
    }

    @Override
    public final void onLoaded() {
        activity.displayImageInView(String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.filterUrlPattern, index), 1);
    }
}
