/*
 * Wraps the editor's resetZoom call in a BitmapReadyCallback, so whoever holds this object decides
 * when the zoom is reset by calling execute.
 */
package actions;

import common.BitmapReadyCallback;

import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Posted to reset the editor's zoom.
 */
public final class ResetZoomAction implements BitmapReadyCallback {
    public final PhotoEditorActivity activity;

    public ResetZoomAction(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.resetZoom();
    }
}
