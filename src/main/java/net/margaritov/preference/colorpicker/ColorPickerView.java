/*
 * Keeps the chosen colour as HSV floats plus an alpha byte, and draws a saturation/value square, a
 * vertical hue bar at its right and, when enabled, a horizontal alpha bar below. onSizeChanged
 * lays out the three rectangles from the width alone, and onDraw paints gradients and markers from
 * the current state. onTouchEvent picks the part hit at ACTION_DOWN, keeps mapping later moves to
 * that part clamped to its edges, and reports each change to the listener.
 */
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour: a saturation/value square, a hue bar at its right and, when shown, an alpha
 * bar below.
 */
public class ColorPickerView extends View {
    /**
     * Hue runs 0 to 360 and saturation and value 0 to 1; the start value of 0, 0, 1 is opaque
     * white.
     */
    public final float[] hsv = new float[]{0f, 0f, 1f};
    public int alpha = 0xff;
    public boolean alphaSliderVisible;
    public ColorPickerDialog.OnColorChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF svRect = new RectF();
    public final RectF hueRect = new RectF();
    public final RectF alphaRect = new RectF();
    /**
     * The part being dragged: 1 the square, 2 the hue bar, 3 the alpha bar.
     */
    public int dragging;

    public ColorPickerView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f);
        markerPaint.setColor(Color.DKGRAY);
    }

    public void setColor(int color) {
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int bar = width / 8;
        // The bar is an eighth of the width, and the square's side is the width less a bar and a
        // half-bar gap. For example, width 800 gives bar 100 and square 650, so the height is 650
        // without the alpha bar or 800 with it.
        int height = width - bar - bar / 2 + (alphaSliderVisible ? bar + bar / 2 : 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int bar = w / 8;
        float side = w - bar - bar / 2f;
        svRect.set(0, 0, side, side);
        hueRect.set(w - bar, 0, w, side);
        // The alpha bar sits half a bar below the square and spans the full width.
        alphaRect.set(0, side + bar / 2f, w, side + bar / 2f + bar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader saturation = new LinearGradient(svRect.left, 0, svRect.right, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        Shader value = new LinearGradient(0, svRect.top, 0, svRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        // A white-to-black vertical gradient multiplied by a white-to-hue horizontal one makes
        // saturation rise to the right and value fall downward.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven stops from 360 down to 0 degrees in steps of 60 put hue 360 at the top and 0
            // at the bottom, matching the marker and the touch mapping.
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);
        float x = svRect.left + hsv[1] * svRect.width();
        float y = svRect.top + (1f - hsv[2]) * svRect.height();
        canvas.drawCircle(x, y, 10f, markerPaint);
        float hueY = hueRect.top + (1f - hsv[0] / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left, hueY - 4, hueRect.right, hueY + 4, markerPaint);
        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(hsv);
            // Clearing the top byte gives the same colour fully transparent, so the bar fades from
            // transparent at the left to opaque at the right.
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
            float alphaX = alphaRect.left + alpha / 255f * alphaRect.width();
            canvas.drawRect(alphaX - 4, alphaRect.top, alphaX + 4, alphaRect.bottom, markerPaint);
        }
        paint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The part is chosen only at ACTION_DOWN, so a drag that leaves its rectangle keeps
            // changing the same part. A down outside every part sets 0 and the gesture is not
            // consumed.
            dragging = svRect.contains(x, y) ? 1 : hueRect.contains(x, y) ? 2 : alphaSliderVisible && alphaRect.contains(x, y) ? 3 : 0;
        }
        if (dragging == 1) {
            hsv[1] = clamp((x - svRect.left) / svRect.width());
            hsv[2] = 1f - clamp((y - svRect.top) / svRect.height());
        } else if (dragging == 2) {
            // The top maps to 360 and the bottom to 0; e.g. a quarter of the way down gives 360 ×
            // 0.75 = 270.
            hsv[0] = 360f * (1f - clamp((y - hueRect.top) / hueRect.height()));
        } else if (dragging == 3) {
            // Half-way across gives round(127.5) = 128.
            alpha = Math.round(255 * clamp((x - alphaRect.left) / alphaRect.width()));
        } else {
            return false;
        }
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        invalidate();
        return true;
    }

    public static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
