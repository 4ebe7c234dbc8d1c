/*
 * Shrinks a view to 90% on both axes when pressed and restores full size on move, cancel or
 * release. Only a release calls the click listener, and only when one was given.
 */
package helpers;

import android.view.MotionEvent;
import android.view.View;

import common.ClickListener;
import common.TouchListener;

public final class ScaleFeedback implements TouchListener {
    public final View view;
    public final ClickListener listener;

    public ScaleFeedback(View view, ClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void setScale(float scale) {
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
    }

    @Override
    public void onMoved() {
        // Any move undoes the pressed scale, so a drag inside the view ends the visual feedback
        // while a later release still clicks.
        setScale(1.0f);
    }

    @Override
    public void onPressed() {
        setScale(0.9f);
    }

    @Override
    public void onCancelled() {
        setScale(1.0f);
    }

    @Override
    public void onReleased(View view, MotionEvent event) {
        setScale(1.0f);
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
