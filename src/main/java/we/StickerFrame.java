/*
 * Builds a sticker as its own view: the content sits centred with a margin of half a handle, and
 * three handles sit in the corners. Dragging the frame moves it by raw pointer deltas. The scale
 * handle's ScaleTouchListener scales and rotates the whole frame about its centre. Every gesture
 * is reported to the Listener that the subclass returns from listener(). The gesture state is kept
 * in the last and start fields: ACTION_DOWN sets it and ACTION_MOVE reads it.
 */
package we;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import love.photo.frame.editor.R;

/**
 * A sticker that is a view of its own, laid over the photo: a drag moves it, the bottom-right
 * handle scales and rotates it about its centre, the top-left handle deletes it, the top-right
 * handle flips its content. The border and the handles show only while it is selected.
 */
public abstract class StickerFrame extends FrameLayout {

    /**
     * Told of every gesture on the sticker, with the sticker as the view.
     */
    public interface Listener {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);

        void onRotateDown(View view);

        void onRotateMove(View view);

        void onRotateUp(View view);

        void onScaleDown(View view);

        void onScaleMove(View view);

        void onScaleUp(View view);

        void onDoubleTap(View view);
    }

    /**
     * The wrapped view. The flip handle mirrors only this view, not the frame or its handles.
     */
    public final View content;
    public final ImageView deleteHandle;
    public final ImageView scaleHandle;
    public final ImageView flipHandle;
    public final GestureDetector gestureDetector;
    public boolean borderVisible;
    /**
     * Screen coordinates of the previous drag event. Raw coordinates are used because the frame
     * moves under the finger, which would make view-local coordinates drift.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Snapshot taken on the scale handle's ACTION_DOWN; each move is measured against it.
     */
    public float startDistance;
    public float startScale;
    public float startAngle;
    public float startRotation;

    public StickerFrame(Context context, View content) {
        super(context);
        this.content = content;
        // A 24dp handle size in pixels. For example, density 2.75 gives 66, and the cast truncates
        // any fraction.
        int handle = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams contentParams = new LayoutParams(-2, -2, Gravity.CENTER);
        // The half-handle margin makes each corner handle overlap a content corner by half, for
        // example 33 px of a 66 px handle.
        contentParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(content, contentParams);
        // The handles are added after the content, so they draw on top of it and get touches
        // before it.
        deleteHandle = addHandle(R.drawable.sticker_ic_close, Gravity.LEFT | Gravity.TOP, handle);
        flipHandle = addHandle(R.drawable.sticker_ic_flip, Gravity.RIGHT | Gravity.TOP, handle);
        scaleHandle = addHandle(R.drawable.sticker_ic_scale, Gravity.RIGHT | Gravity.BOTTOM, handle);
        deleteHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerFrame.this);
            }
        });
        flipHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negating scaleX toggles the flip, so a second tap restores the original.
                StickerFrame.this.content.setScaleX(-StickerFrame.this.content.getScaleX());
            }
        });
        scaleHandle.setOnTouchListener(new ScaleTouchListener());
        // The detector is used only for double taps. onTouchEvent feeds it every event.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener() != null) {
                    listener().onDoubleTap(StickerFrame.this);
                }
                return true;
            }
        });
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // A new sticker starts unselected, with no border and hidden handles.
        setBorderVisibility(false);
    }

    public final ImageView addHandle(int drawable, int gravity, int size) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        addView(handle, new LayoutParams(size, size, gravity));
        return handle;
    }

    /**
     * The listener of the subclass, or null.
     */
    public abstract Listener listener();

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // A null foreground removes any border drawn earlier.
        GradientDrawable border = null;
        if (visible) {
            border = new GradientDrawable();
            border.setStroke(2, Color.WHITE);
        }
        content.setForeground(border);
        int handles = visible ? View.VISIBLE : View.GONE;
        deleteHandle.setVisibility(handles);
        flipHandle.setVisibility(handles);
        scaleHandle.setVisibility(handles);
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event before the switch, so a double tap is reported while the
        // drag logic still runs.
        gestureDetector.onTouchEvent(event);
        Listener listener = listener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                // Returning true on ACTION_DOWN is what makes the frame receive the later move and
                // up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, a frame at x 100 whose finger moves from raw x 300 to 320 ends at x
                // 120.
                setX(getX() + event.getRawX() - lastRawX);
                setY(getY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (listener != null) {
                    listener.onTouchMove(this);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                return true;
            // Other actions, ACTION_CANCEL among them, are consumed without a callback, so a
            // cancelled drag gets no onTouchUp.
            default:
                return true;
        }
    }

    /**
     * Scale follows the distance of the finger from the sticker's centre, rotation its angle.
     */
    public final class ScaleTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The centre is in parent coordinates. Scale and rotation use the view's default
            // centre pivot, so they leave it in place. The parent's screen offset is then added so
            // the centre can be compared with raw pointer coordinates.
            float centreX = getX() + getWidth() / 2f;
            float centreY = getY() + getHeight() / 2f;
            View parent = (View) getParent();
            if (parent != null) {
                int[] parentLocation = new int[2];
                parent.getLocationOnScreen(parentLocation);
                centreX += parentLocation[0];
                centreY += parentLocation[1];
            }
            float dx = event.getRawX() - centreX;
            float dy = event.getRawY() - centreY;
            // The finger's distance and angle from the centre drive the scale and the rotation.
            float distance = (float) Math.hypot(dx, dy);
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            Listener listener = listener();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The floor of 1 avoids dividing by zero when the touch starts on the centre.
                    startDistance = Math.max(distance, 1f);
                    startScale = getScaleX();
                    startAngle = angle;
                    startRotation = getRotation();
                    if (listener != null) {
                        listener.onScaleDown(StickerFrame.this);
                        listener.onRotateDown(StickerFrame.this);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Scale grows with the distance. For example, start scale 1 and start distance
                    // 100 with the finger now at 150 gives 1.5. Scale never drops below 0.2.
                    float scale = Math.max(0.2f, startScale * distance / startDistance);
                    setScaleX(scale);
                    setScaleY(scale);
                    // Rotation follows the change of angle. For example, a start angle of 45
                    // degrees and a current angle of 90 add 45 degrees to the starting rotation.
                    setRotation(startRotation + angle - startAngle);
                    // The handles keep their size on screen.
                    for (View handle : new View[]{deleteHandle, flipHandle, scaleHandle}) {
                        // The handles are children and inherit the frame's scale, so 1/scale
                        // cancels it. For example, a frame scale of 2 gives handle scale 0.5.
                        handle.setScaleX(1f / scale);
                        handle.setScaleY(1f / scale);
                    }
                    if (listener != null) {
                        // Each move reports both the scale and the rotate callback, in that order.
                        listener.onScaleMove(StickerFrame.this);
                        listener.onRotateMove(StickerFrame.this);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onScaleUp(StickerFrame.this);
                        listener.onRotateUp(StickerFrame.this);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
