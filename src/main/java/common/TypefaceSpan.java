/*
 * Text span that sets the paint's typeface both when text is measured and when it is drawn, so the
 * laid-out widths match the drawn glyphs.
 */
package common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that draws its text in the given typeface.
 */
public class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Only the typeface is changed; the paint's size and colour stay as they were.
     */
    public void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
