/*
 * Scroll view whose scrolling can be switched off. When disabled it neither intercepts touches
 * meant for its children nor accepts a new touch-down, so no new drag can begin.
 */
package love.photo.frame.editor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is gated, and every other action always reaches the superclass. A
        // gesture whose down arrived while scrolling was enabled therefore keeps receiving its
        // moves and up even if scrolling is disabled midway.
        return event.getAction() != MotionEvent.ACTION_DOWN
                ? super.onTouchEvent(event)
                : (scrollingEnabled && super.onTouchEvent(event));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
