/*
 * Drives the view's X and Y scale from the gesture callbacks sent by TouchFeedbackListener, and
 * runs the optional click listener on release.
 */
package helpers;

import android.view.MotionEvent;
import android.view.View;

import common.ClickListener;
import common.TouchListener;

/**
 * Like ScaleFeedback, but moves keep the 90% scale. Only release, cancel or leaving the bounds
 * restores it.
 */
public final class ScaleFeedbackNoReset implements TouchListener {
    public final View view;
    public final ClickListener listener;

    public ScaleFeedbackNoReset(View view, ClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void setScale(float scale) {
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
    }

    @Override
    public void onMoved() {
    }

    @Override
    public void onPressed() {
        this.setScale(0.9f);
    }

    @Override
    public void onCancelled() {
        setScale(1.0f);
    }

    @Override
    public void onReleased(View view, MotionEvent event) {
        setScale(1.0f);
        // With a null listener, a release only restores the scale.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
