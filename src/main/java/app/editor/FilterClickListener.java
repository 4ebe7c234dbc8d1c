/*
 * Turns a tap on one filter list item into a request to show that filter's image. onClick hands a
 * new FilterSelectTask to UiHelper.postAction. The task, if the list's editorHost is set, builds
 * the URL from this listener's index and, when the activity is ready, calls displayImageInView
 * with that URL and 1.
 */
package app.editor;

import android.view.View;

import common.BitmapReadyCallback;
import ee.EditorHost;

import java.util.Locale;

import app.util.AssetPaths;
import helpers.UiHelper;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ListFilter;

public final class FilterClickListener implements View.OnClickListener{
        public final ListFilter filter;
        public final int index;
    public FilterClickListener(ListFilter filter, int index) {
        this.filter = filter;
        this.index = index;
    }

    public final class FilterSelectTask implements BitmapReadyCallback {
        @Override
        public final void execute() {
            EditorHost host = filter.editorHost;
            if(host!=null){
                int index = FilterClickListener.this.index;
                // The host must be a PhotoEditorActivity, or this cast throws ClassCastException.
                PhotoEditorActivity activity = (PhotoEditorActivity) host;
                String assetUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.filterUrlPattern, index);
                // When not ready the tap is dropped without retry.
                if (activity.ready) {
                    activity.displayImageInView(assetUrl, 1);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        UiHelper.getInstance().postAction(new FilterSelectTask());

    }
}
