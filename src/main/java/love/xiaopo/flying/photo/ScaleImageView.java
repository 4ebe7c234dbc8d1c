/*
 * Image view whose height follows its drawable's aspect ratio at the width it is offered. If there
 * is no drawable, or the drawable reports a non-positive intrinsic size, it measures the normal
 * way.
 */
package love.xiaopo.flying.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Keep the drawable's aspect ratio at the measured width
            int w = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored here, and multiplying before dividing keeps integer
            // precision: a 400x300 drawable at width 800 gets 300 * 800 / 400 = 600.
            setMeasuredDimension(w, drawable.getIntrinsicHeight() * w / drawable.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
