/*
 * Shared touch listener that turns scrolling back on for the photo editor's static lockable scroll
 * view on any touch.
 */
package photo.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class ScrollEnableTouchListener implements View.OnTouchListener {
    public static final ScrollEnableTouchListener INSTANCE = new ScrollEnableTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PhotoEditorActivity.lockScrollView.setScrollingEnabled(true);
        // Returning true consumes every touch, so the touched view gets no further touch handling
        // from this event.
        return true;
    }
}
