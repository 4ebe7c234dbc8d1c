/*
 * Turns touch events into the pan state of a ZoomLayout. A first finger down while zoomed in
 * (scale above 1) starts a drag anchored to the last resting offset, and each move sets dx and dy.
 * A second finger switches to pinching, and lifting the last finger stores the offset as the next
 * anchor. Each event that passes the touchEnabled check also goes to the scale detector.
 */
package zoom;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import love.xiaopo.flying.photo.ZoomLayout;

/**
 * Touch handler of a ZoomLayout: feeds the pinch detector and pans the zoomed child with one
 * finger. touchMode is 1 at rest, 2 while dragging and 3 while pinching.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomLayout layout;
    public final ScaleGestureDetector detector;
    public float startX;
    public float startY;

    public ZoomTouchListener(ZoomLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the view's own touch handling take the event, and the detector
        // never sees it.
        if (!layout.touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ZoomLayout.dispatchTouch(layout, 1);
                if (layout.scale > 1.0f) {
                    layout.touchMode = 2;
                    // startX is the finger minus the saved offset, so a move gives dx as the saved
                    // offset plus the finger's travel: prevDx 40, down at 100, move to 130 gives
                    // dx 70.
                    startX = event.getX() - layout.prevDx;
                    startY = event.getY() - layout.prevDy;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.touchMode == 2) {
                    layout.dx = event.getX() - startX;
                    layout.dy = event.getY() - startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                layout.touchMode = 3;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a pinch the remaining finger doesn't drag again until a new first-finger
                // down.
                layout.touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                layout.touchMode = 1;
                // Saving dx and dy here makes the next drag continue from where this one stopped.
                layout.prevDx = layout.dx;
                layout.prevDy = layout.dy;
                ZoomLayout.dispatchTouch(layout, 2);
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        // Translation is clamped only while dragging or pinching, and only when there is a child
        // to move.
        if (layout.touchMode != 1 && layout.getChildCount() > 0) {
            layout.clampTranslation();
        }
        return true;
    }
}
