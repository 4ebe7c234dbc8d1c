/*
 * Full-screen tutorial overlay that shows two pinch-gesture images and dismisses itself on any
 * click. The constructor inflates the layout and binds both images. PinchAnimationRunnable starts
 * the looping animations, but only when something posts or runs it. Hiding the overlay saves a
 * boolean preference under TUT_ZOOM_DONE.
 */
package love.photo.frame.editor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import love.photo.frame.editor.R;

import app.util.Prefs;

public class TutPinchZoomOverlay extends LinearLayout {

    public ImageView pinchOneView;
    public ImageView pinchTwoView;

    public TutPinchZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.pf_layout_tut_zoom, this);
        pinchOneView = (ImageView) findViewById(R.id.image_pinch_one);
        pinchTwoView = (ImageView) findViewById(R.id.image_pinch_two);

        setOnClickListener(new ClickToDismissListener());
    }

    /**
     * Moves the two images in opposite diagonal directions, so together they look like fingers
     * spreading and closing.
     */
    public final class PinchAnimationRunnable implements Runnable {

        @Override
        public final void run() {
            animatePinch(TutPinchZoomOverlay.this, pinchOneView, true);
            animatePinch(TutPinchZoomOverlay.this, pinchTwoView, false);
        }
    }

    /**
     * Offsets come from screen width with integer division. For example, a width of 1080 gives x
     * 108 and y -135 when the flag is true, and x -108 and y 135 when it is false. REVERSE with
     * repeat count -1 loops the move back and forth forever, 500 ms each way.
     */
    public static void animatePinch(TutPinchZoomOverlay tutPinchZoomOverlay, View view, boolean isBoolean) {
        float f1, f2;
        int i = tutPinchZoomOverlay.getResources().getDisplayMetrics().widthPixels;
        if (isBoolean) {
            f1 = i / 10;
            f2 = -(i / 8);
        } else {
            f1 = -(i / 10);
            f2 = i / 8;
        }
        Animation animation = (Animation) new TranslateAnimation(0.0F, f1, 0.0F, f2);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(-1);
        animation.setDuration(500L);
        view.startAnimation(animation);
    }

    /**
     * GONE removes the overlay from layout. Saving the preference records that the zoom tutorial
     * was dismissed.
     */
    public final void hideTutorial() {
        setVisibility(View.GONE);
        Prefs.saveBoolean("TUT_ZOOM_DONE", true);
    }

    /**
     * Attached to the whole overlay, so a tap anywhere on it dismisses the tutorial.
     */
    public final class ClickToDismissListener implements OnClickListener {

        @Override
        public final void onClick(View v) {
            hideTutorial();
        }
    }

}
