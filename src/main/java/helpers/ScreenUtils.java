/*
 * Reads the screen's metrics from the system resources, without needing any Context.
 */
package helpers;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size and density.
 */
public final class ScreenUtils {
    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
