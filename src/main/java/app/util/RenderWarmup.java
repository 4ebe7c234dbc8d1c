package app.util;

import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Has no fields; building one leaves no state behind.
 */
public final class RenderWarmup {
    public RenderWarmup() {
        // Both objects are created and discarded
        new Matrix();
        new Paint(Paint.FILTER_BITMAP_FLAG);
    }
}
