/*
 * Image view that records its own width and height once, after its first global layout pass, and
 * exposes them through getters and setters. It starts with no bitmap. Until that first layout
 * finishes, the size fields read 0 unless a caller sets them.
 */
package love.photo.frame.editor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import logging.Logger;

public class FrameView extends AppCompatImageView {

    public int heightFrameView;

    public int widthFrameView;

    public FrameView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        setImageBitmap(null);
        // Size is only known after layout, so the listener is registered here rather than reading
        // getWidth in the constructor, where it would still be 0.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
    }

    public int getHeightFrameView() {
        return heightFrameView;
    }

    public int getWidthFrameView() {
        return widthFrameView;
    }

    public void setHeightFrameView(int paramInt) {
        heightFrameView = paramInt;
    }

    public void setWidthFrameView(int paramInt) {
        widthFrameView = paramInt;
    }

    /**
     * Runs on the first global layout, copies the measured size into the fields, logs it, then
     * unregisters itself so later layouts do not overwrite the values.
     */
    public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public final void onGlobalLayout() {
            widthFrameView = getWidth();
            heightFrameView = getHeight();
            Logger.log("PhotoEditorActivity2", new StringBuilder("widthFrameView = ").append(widthFrameView).toString());
            Logger.log("PhotoEditorActivity2", new StringBuilder("heightFrameView = ").append(heightFrameView).toString());
            // Removing the listener makes this a one-shot capture, so later size changes are not
            // tracked.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
