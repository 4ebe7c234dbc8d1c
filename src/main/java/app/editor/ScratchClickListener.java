/*
 * Turns a tap on a scratch list item into a request to show the full scratch image. The click
 * posts a ScratchClickAction through UiHelper, which builds the URL for the item's position and
 * passes it to the host PhotoEditorActivity together with the value 5.
 */
package app.editor;

import android.view.View;

import app.util.AssetPaths;

import common.BitmapReadyCallback;
import ee.ScratchEditorCallback;

import helpers.UiHelper;

import java.util.Locale;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ListScratch;

public final class ScratchClickListener implements View.OnClickListener {
    public final ListScratch scratch;
    public final int position;

    public ScratchClickListener(ListScratch scratch, int position) {
        this.scratch = scratch;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UiHelper.getInstance().postAction(new ScratchClickAction());
    }

    public final class ScratchClickAction implements BitmapReadyCallback {

        @Override
        public void execute() {
            ScratchEditorCallback host = scratch.host;
            if (host != null) {
                int index = position;
                PhotoEditorActivity activity = (PhotoEditorActivity) host;
                String url = String.format(Locale.US, AssetPaths.domainUrl+AssetPaths.scratchUrlPattern, index);
                // The image is shown only when the activity's ready flag is set. Otherwise the tap
                // is dropped, not queued.
                if (activity.ready) {
                    activity.displayImageInView(url, 5);
                }
            }
        }
    }
}
