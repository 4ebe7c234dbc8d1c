package db;

import android.graphics.PointF;
import android.view.MotionEvent;

import love.photo.frame.editor.utils.ManagerCollage;

/**
 * State shared by the collage cells and the view that holds them, and the two-finger touch maths
 * they use.
 */
public final class CollageSettings {

    /** 1: the image view pans and zooms inside its cell; 2: the cell drags and rotates the photo. */
    public static int collageMode = 1;
    /** The same switch as collageMode, read by ImageViewCollage; ManagerCollage keeps both equal. */
    public static int collageType = 1;

    /** The touch handler of the collage on screen; collageListener is the same object. */
    public static ManagerCollage.TouchHandler touchHandler;
    public static ManagerCollage.TouchHandler collageListener;

    private CollageSettings() {
    }

    public static void setMode(int mode, ManagerCollage.TouchHandler handler) {
        collageMode = mode;
        collageType = mode;
        touchHandler = handler;
        collageListener = handler;
    }

    /** Distance between the first two pointers. */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Stores the midpoint of the first two pointers in out. */
    public static void midPoint(PointF out, MotionEvent event) {
        out.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /** Angle in degrees of the line from pointer 0 to pointer 1. */
    public static float rotation(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
