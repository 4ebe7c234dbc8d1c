/*
 * Turns a tap on an overlay list item into a request to show the full overlay image. The click
 * posts an OverlayClickAction through UiHelper, which builds the URL for the item's position and
 * passes it to the host PhotoEditorActivity together with the value 4.
 */
package app.editor;

import android.view.View;

import app.util.AssetPaths;

import common.BitmapReadyCallback;
import ee.OverlayEditorCallback;

import helpers.UiHelper;

import java.util.Locale;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ListOverlay;

public final class OverlayClickListener implements View.OnClickListener {
    public final ListOverlay overlay;
    public final int position;

    public OverlayClickListener(ListOverlay overlay, int position) {
        this.overlay = overlay;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UiHelper.getInstance().postAction(new OverlayClickAction());
    }

    public final class OverlayClickAction implements BitmapReadyCallback {

        @Override
        public void execute() {
            OverlayEditorCallback host = overlay.host;
            if (host != null) {
                int index = position;
                PhotoEditorActivity activity = (PhotoEditorActivity) host;
                String url = String.format(Locale.US, AssetPaths.domainUrl+AssetPaths.overlayUrlPattern, index);
                // The image is shown only when the activity's ready flag is set. Otherwise the tap
                // is dropped, not queued.
                if (activity.ready) {
                    activity.displayImageInView(url, 4);
                }
            }
        }
    }
}
