/*
 * A Glide target that turns a downloaded bitmap into the top compound drawable of one tab. The
 * icon is a square whose side is half of the indicator's layoutHeight, e.g. 120 gives 60 × 60. Any
 * exception is printed rather than thrown.
 */
package love.libsticker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class TabIconTarget extends SimpleTarget {
    public final TabIconIndicatorLibSticker.TabTextView tabView;
    public final TabIconIndicatorLibSticker sticker;

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        try {
            int size = sticker.layoutHeight / 2;
            Drawable bitmapDrawable = new BitmapDrawable(sticker.getContext().getResources(), bitmap);
            // setCompoundDrawables keeps a drawable's own bounds, so they must be set here or the
            // icon would not show at the intended size.
            bitmapDrawable.setBounds(0, 0, size, size);
            // The icon goes in the top slot; the left, right and bottom slots are cleared.
            tabView.setCompoundDrawables(null, bitmapDrawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TabIconTarget(TabIconIndicatorLibSticker tabIndicator, TabIconIndicatorLibSticker.TabTextView tabTextView) {
        this.sticker = tabIndicator;
        tabView = tabTextView;
    }
}
