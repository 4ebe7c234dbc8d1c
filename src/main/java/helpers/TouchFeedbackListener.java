/*
 * Turns raw touch events on a view into the press, move, release and cancel callbacks of a
 * TouchListener, which the scale and alpha feedback classes use. On ACTION_DOWN it records the
 * view's bounds in its parent's coordinates, and every later event is tested against that
 * rectangle.
 */
package helpers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import common.TouchListener;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public Rect lastBounds;
    public final TouchListener touchListener;

    public TouchFeedbackListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without a listener the event is not consumed, so the view's own touch handling still
        // sees it.
        if (this.touchListener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The bounds are in parent coordinates, while event positions are relative to the
            // view. That is why the test below offsets them by left and top.
            this.lastBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            this.touchListener.onPressed();
        } else {
            // A pointer that left the view's bounds cancels the gesture.
            if (this.lastBounds != null) {
                // Example: a view at left 100 and top 50 that is 200 px wide has a right edge of
                // 300. An event at x 250 maps to 350, which falls outside the rectangle and
                // cancels the gesture.
                if (!this.lastBounds.contains(view.getLeft() + ((int) event.getX()), view.getTop() + ((int) event.getY()))) {
                    this.touchListener.onCancelled();
                    return false;
                }
            }
            // An up inside the bounds releases and clicks. Any action other than up or cancel,
            // such as a move, is reported as onMoved.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.touchListener.onReleased(view, event);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.touchListener.onCancelled();
                return false;
            } else {
                this.touchListener.onMoved();
            }
        }
        return true;
    }
}
