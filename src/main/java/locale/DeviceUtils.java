package locale;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Locale;

/**
 * Device and view helpers: the device language, view snapshots and a drawable's alpha.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isVietnamese() {
        return "vi".equals(Locale.getDefault().getLanguage());
    }

    /** Draws the view as it is laid out into a new ARGB bitmap of its size. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int getDrawableAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }
}
