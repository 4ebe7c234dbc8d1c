package love.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One sticker drawn by a StickerView: a drawable placed by a matrix.
 */
public class StickerItem {
    public final Matrix matrix = new Matrix();
    public Drawable drawable;

    public StickerItem(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * alpha runs from 0 (transparent) to 255 (opaque).
     */
    public StickerItem setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Drops the drawable, so the sticker cannot be drawn again.
     */
    public void recycle() {
        drawable = null;
    }
}
