package viewutil;

import android.view.View;
import android.view.ViewGroup;

import helpers.ViewRecycler;

/**
 * Frees a fragment's view tree when the fragment's view is destroyed.
 */
public final class ViewUtils {

    /**
     * Clears the view and, for a group, its children. A failure is only logged.
     */
    public static void release(View view) {
        if (view == null) {
            return;
        }
        try {
            ViewRecycler.clearView(view);
            if (view instanceof ViewGroup) {
                ViewRecycler.clearViewGroup((ViewGroup) view);
            }
        } catch (Throwable error) {
            ViewRecycler.logError(error.getMessage());
        }
    }
}
