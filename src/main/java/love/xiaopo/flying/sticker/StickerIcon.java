package love.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker; a tap on it runs its action.
 * gravity: 0 left top, 1 right top, 2 left bottom, 3 right bottom.
 */
public class StickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent action;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }
}
