/*
 * Turns a tap on one filmy list item into a request to show that item's overlay image. onClick
 * only hands a new FilmySelectTask to UiHelper.postAction. When the task runs, if the list's
 * callback is set, it builds the URL from this listener's index and, when the activity is ready,
 * calls displayImageInView with that URL and 6.
 */
package app.editor;

import android.view.View;

import common.BitmapReadyCallback;
import ee.FilmyHost;

import java.util.Locale;

import app.util.AssetPaths;
import helpers.UiHelper;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ListFilmy;

public final class FilmyClickListener implements View.OnClickListener{
        public final ListFilmy filmy;
        public final int index;
    public FilmyClickListener(ListFilmy filmy, int index) {
        this.filmy = filmy;
        this.index = index;
    }

    public final class FilmySelectTask implements BitmapReadyCallback {

        @Override
        public final void execute() {
            FilmyHost callback = filmy.callback;
            if(callback!=null){
                int index = FilmyClickListener.this.index;
                // The callback must be a PhotoEditorActivity, or this cast throws
                // ClassCastException.
                PhotoEditorActivity activity = (PhotoEditorActivity) callback;
                String assetUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.filmyOverlayUrlPattern, index);
                // When not ready the tap is dropped; nothing retries it.
                if (activity.ready) {
                    activity.displayImageInView(assetUrl, 6);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        UiHelper.getInstance().postAction(new FilmySelectTask());
    }
}
