package love.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a list of stickers over its children. The selected (handling) sticker gets a border and
 * its corner icons when those are shown.
 */
public class StickerView extends FrameLayout {

    /**
     * Told about sticker operations; the editor's listener implements none.
     */
    public interface OnStickerOperationListener {
    }

    public final List<StickerItem> stickers = new ArrayList<>();
    public final List<StickerIcon> icons = new ArrayList<>();
    public StickerItem handlingSticker;
    public OnStickerOperationListener onStickerOperationListener;
    public boolean locked;
    public boolean constrained;
    public boolean showIcons;
    public boolean showBorder;
    public float minScaleWidth;
    public float zoomLayoutScale = 1f;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        setWillNotDraw(false);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * Returns false when the sticker is not in this view.
     */
    public boolean remove(StickerItem sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        invalidate();
        return true;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * The smallest on-screen width a sticker may be zoomed down to.
     */
    public void setMinScaleWidth(float minScaleWidth) {
        this.minScaleWidth = minScaleWidth;
    }

    /**
     * The scale of the zoom layout around this view; icons are drawn at 1/scale so that they keep
     * their size on screen.
     */
    public void setZoomLayoutScale(float scale) {
        this.zoomLayoutScale = scale;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            if (sticker.drawable != null) {
                sticker.draw(canvas);
            }
        }
        StickerItem sticker = handlingSticker;
        if (sticker == null || sticker.drawable == null || locked) {
            return;
        }
        RectF bounds = new RectF(sticker.drawable.getBounds());
        sticker.matrix.mapRect(bounds);
        if (showBorder) {
            canvas.drawRect(bounds, borderPaint);
        }
        if (showIcons) {
            for (StickerIcon icon : icons) {
                icon.x = (icon.gravity == StickerIcon.RIGHT_TOP || icon.gravity == StickerIcon.RIGHT_BOTTOM) ? bounds.right : bounds.left;
                icon.y = (icon.gravity == StickerIcon.LEFT_BOTTOM || icon.gravity == StickerIcon.RIGHT_BOTTOM) ? bounds.bottom : bounds.top;
                int half = (int) (icon.getWidth() / 2f / zoomLayoutScale);
                icon.drawable.setBounds((int) icon.x - half, (int) icon.y - half, (int) icon.x + half, (int) icon.y + half);
                icon.drawable.draw(canvas);
            }
        }
    }
}
