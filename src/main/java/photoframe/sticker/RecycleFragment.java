/*
 * A fragment base that, when its view is destroyed, clears the root view and, if the root is a
 * group, its children through ViewRecycler, then requests garbage collection. If clearing throws,
 * the message is logged and the superclass teardown still runs, but the collection request is
 * skipped.
 */
package photoframe.sticker;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import helpers.ViewRecycler;

public class RecycleFragment extends Fragment {
    @Override
    public final void onDestroyView() {
        View view = this.getView();
        if (view != null) {
            try {
                ViewRecycler.clearView(view);
                if (view instanceof ViewGroup) {
                    ViewRecycler.clearViewGroup((ViewGroup) view);
                }
            } catch (Throwable error) {
                ViewRecycler.logError(error.getMessage());
                super.onDestroyView();
                return;
            }
        }
        System.gc();
        super.onDestroyView();
    }
}
