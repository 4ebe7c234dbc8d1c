/*
 * Dims a view to 70% opacity while a touch is down and restores full opacity when the touch ends,
 * calling the click listener on release. The pressed and released flags record where the gesture
 * stands, so that only the first move after a press changes the alpha.
 */
package helpers;

import android.view.MotionEvent;
import android.view.View;

import common.ClickListener;
import common.TouchListener;

public final class AlphaFeedback implements TouchListener {
    public final View view;
    public final ClickListener listener;
    public boolean pressed;
    public boolean released;

    public AlphaFeedback(View view, ClickListener listener) {
        this.view = view;
        this.listener = listener;
        this.pressed = false;
        this.released = false;
    }

    public void setAlpha(float alpha) {
        this.view.setAlpha(alpha);
    }

    @Override
    public void onMoved() {
        // A move during an active press undims the view. Both flags are then cleared, so later
        // moves change nothing until the next press.
        if (!this.released && this.pressed) {
            setAlpha(1.0f);
        }
        this.pressed = false;
        this.released = false;
    }

    @Override
    public void onPressed() {
        this.pressed = true;
        this.released = false;
        setAlpha(0.7f);
    }

    @Override
    public void onReleased(View view, MotionEvent event) {
        this.released = true;
        setAlpha(1.0f);
        // With a null listener, a release only restores the alpha.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }

    @Override
    public void onCancelled() {
        this.released = true;
        setAlpha(1.0f);
    }
}
