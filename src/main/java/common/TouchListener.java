/*
 * Four stages of one touch gesture; only the release receives the view and event.
 */
package common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture steps reported by helpers.TouchFeedbackListener.
 */
public interface TouchListener {
    void onPressed();

    void onMoved();

    void onReleased(View view, MotionEvent event);

    void onCancelled();
}
