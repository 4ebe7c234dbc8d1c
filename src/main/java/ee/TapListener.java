package ee;

import android.view.View;

/**
 * Told of a tap on a view.
 */
public interface TapListener {
    void onViewTap(View view);
}
