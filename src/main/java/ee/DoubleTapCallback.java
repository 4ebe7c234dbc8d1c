package ee;

import android.view.View;

/**
 * Double tap on a sticker of the editor canvas.
 */
public interface DoubleTapCallback {
    void onDoubleTap(View view);
}
