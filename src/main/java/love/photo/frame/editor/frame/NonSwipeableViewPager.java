package love.photo.frame.editor.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Pager that ignores all touch input, so pages change only from code, for example setCurrentItem.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swap the pager's internal scroller so page changes run with a fixed duration.
        try {
            Class<?> viewpager = ViewPager.class;
            // If the lookup of ViewPager's mScroller fails, the catch leaves the stock scroller and
            // the pager still works, just with its default timing.
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(getContext());
            scroller.set(this, mScroller);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false means no drag is ever taken from child views, which still receive their
     * touches.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public final class FixedSpeedScroller extends Scroller {

        public FixedSpeedScroller(Context context) {

            super(context, new DecelerateInterpolator());

        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {

            // The requested duration is ignored, so every programmatic page change takes 350 ms.
            super.startScroll(startX, startY, dx, dy, 350);

        }
    }
}
