/*
 * Handles the sticker editor closing, with or without changes. Both paths mark stickers as
 * changed, remove the sticker editing view from the activity's layout, show the sticker panel and
 * request a redraw of the effect view. When items change, each sticker first gets a local matrix
 * equal to the inverse of the effect view's transform times its own matrix, and the list then
 * replaces the activity's stickers.
 */
package love.photo.frame.editor.activities;

import android.graphics.Matrix;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import love.photo.frame.editor.R;

import wd.ItemListener;
import wd.Sticker;
import wd.StickerTransform;

public final class MirrorOverlayListener implements ItemListener {

    public final MirrorEffectActivity activity;

    public MirrorOverlayListener(MirrorEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOverlayHidden() {
        activity.stickersChanged = true;
        activity.stickerLayout.removeView(activity.stickerView);
        activity.effectView.postInvalidate();
        activity.stickerPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemsChanged(ArrayList<Sticker> items) {
        for (Sticker sticker : items){
            Matrix m = activity.effectView.transform;
            // map the sticker's matrix into the effect view's untransformed space
            StickerTransform transform = new StickerTransform(m);
            m.invert(transform);
            // preConcat applies the sticker matrix first, so a point goes through the sticker
            // matrix and then through the inverse view transform.
            transform.preConcat(sticker.matrix);
            sticker.localMatrix = transform;
        }

        activity.stickers = items;
        activity.stickersChanged = true;
        if (activity.stickerLayout == null) {
            activity.stickerLayout = (RelativeLayout) activity.findViewById(R.id.layout_mirror_activity);
        }
        activity.stickerLayout.removeView(activity.stickerView);
        activity.stickerPanel.setVisibility(View.VISIBLE);
        activity.stickerPanel.bringToFront();
        activity.effectView.postInvalidate();
    }
}
