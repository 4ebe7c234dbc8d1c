/*
 * Attaches a touch listener that replays a press animation on a view.
 */
package app.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import love.photo.frame.editor.R;

public final class PressAnimator {

    public static void attachPressAnimation(Context context, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
                // Returning false leaves the event unconsumed, so clicks still fire. The animation
                // restarts on every touch event, moves included.
                return false;
            }
        });
    }
}
