package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Shows or hides the editor's tool panel on the UI thread (a collage cell hides it before the
 * picker opens).
 */
public final class ActivityRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final boolean visible;

    public ActivityRunnable(PhotoEditorActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        activity.setToolsVisible(visible);
    }
}
