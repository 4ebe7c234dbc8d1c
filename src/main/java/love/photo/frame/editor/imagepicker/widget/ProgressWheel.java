/*
 * Draws a fixed three-quarter arc with a 4 dp stroke, in the colour given to setBarColor. Nothing
 * in this class animates the arc.
 */
package love.photo.frame.editor.imagepicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc shown while the picker loads the device's images.
 */
public class ProgressWheel extends View {
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp turned into pixels; for example, density 2.0 gives an 8 px stroke.
        barPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by the full stroke width, so the outer half of the stroke stays
        // inside the view instead of being cut off at its edges.
        float inset = barPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees (12 o'clock) and sweeps 270 degrees clockwise, so it ends
        // at 9 o'clock and leaves the top-left quarter open.
        canvas.drawArc(bounds, -90, 270, false, barPaint);
    }
}
