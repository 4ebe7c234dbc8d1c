package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Turns pinch-zoom of the editor canvas on or off, run on the UI thread.
 */
public final class EnableTouchRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final boolean enable;

    public EnableTouchRunnable(PhotoEditorActivity activity, boolean enable) {
        this.activity = activity;
        this.enable = enable;
    }

    @Override
    public final void run() {
        activity.setTouchEnabled(enable);
    }
}
