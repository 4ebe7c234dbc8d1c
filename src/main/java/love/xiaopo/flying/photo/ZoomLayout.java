/*
 * Frame layout that turns pinch gestures into a zoom level between 1 and 8 and reports it to a
 * ZoomListener. Its ScaleGestureDetector is handed, together with this layout, to the
 * ZoomTouchListener installed as touch listener, and calls back into onScaleBegin, onScale and
 * onScaleEnd. Outside code sets the offsets dx and dy and uses dispatchTouch to signal zoom start
 * and end. clampTranslation then applies the scale and the clamped offsets to the first child.
 */
package love.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import logging.Logger;

import zoom.ZoomListener;
import zoom.ZoomTouchListener;

public class ZoomLayout extends FrameLayout
    implements ScaleGestureDetector.OnScaleGestureListener {

  public float dx;
  public float dy;
  public ZoomListener listener;
  public boolean touchEnabled = true;
  /**
   * Last accepted pinch factor. It is 0 before any pinch and after a sign mismatch, and onScaleEnd
   * passes it to the listener.
   */
  public float lastScaleFactor = 0f;
  public int touchMode = 1;
  public float prevDx = 0;
  public float prevDy = 0;
  public float scale = 1f;
  public float focusX = 0;
  public float focusY = 0;

  public ZoomLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    dx = 0f;
    dy = 0f;
    final ScaleGestureDetector detector = new ScaleGestureDetector(context, this);
    setOnTouchListener(new ZoomTouchListener(this, detector));
  }

  public void setListener(ZoomListener listener) {
    this.listener = listener;
  }

  public float getPrevDx() {
    return prevDx;
  }

  public float getPrevDy() {
    return prevDy;
  }

  /**
   * Mode 1 reports zoom start and mode 2 reports zoom end. Any other mode is ignored, and nothing
   * happens when no listener is set.
   */
  private void setTouch(final int mode) {
    if (listener == null) {
      return;
    }
    /*
       Touch for sticker
      */
    if (mode == 1) {
      listener.onZoomStart();
    } else if (mode == 2) {
      listener.onZoomEnd();
    }
  }

  public static void dispatchTouch(final ZoomLayout layout,
      final int mode) {
    layout.setTouch(mode);
  }

  @Override
  public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {

    Logger.w("ZoomLayout", "onScaleBegin");

    return true;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
    float scaleFactor = scaleGestureDetector.getScaleFactor();
    Logger.w("ZoomLayout", "onScale" + scaleFactor);


    // A factor is applied only when no previous one is recorded or its sign matches the previous
    // one. A mismatch resets lastScaleFactor to 0, so the next call is accepted.
    if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
      scale *= scaleFactor;
      // Keeps the cumulative scale within 1 to 8: at scale 4, a factor of 3 gives 12, which is
      // clamped to 8.
      scale = Math.max(1.0f, Math.min(scale, 8.f));
      if (listener != null) {
        listener.onZooming(scale);
      }
      lastScaleFactor = scaleFactor;
    } else {
      lastScaleFactor = 0;
    }

    return true;
  }


  @Override
  public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    Logger.w("ZoomLayout", "onScaleEnd");
    if (listener != null) {
      listener.onZoomScaleEnd(lastScaleFactor, getPrevDx(), getPrevDy());
    }
  }

  public float getDx() {
    return dx;
  }

  public float getDy() {
    return dy;
  }

  public void setDx(float dx) {
    this.dx = dx;
  }

  public void setDy(float dy) {
    this.dy = dy;
  }

  public void setLastScale(float factor) {
    this.scale = factor;
  }

  public void setEnableTouch(boolean touch) {
    this.touchEnabled = touch;
  }

  public final void clampTranslation() {
    // Asks ancestors not to intercept the following touch events, so an enclosing scroller does
    // not take over the gesture.
    getParent().requestDisallowInterceptTouchEvent(true);
    // Keep the scaled child from being dragged past its own edges
    float maxDx =
        ((getChildAt(0).getWidth() - getChildAt(0).getWidth() / scale) / 2) * scale;
    // Both bounds work the same way: a 100px wide child at scale 2 gives (100 - 50) / 2 * 2 = 50,
    // so dx is held within -50 to 50. At scale 1 the bound is 0, so no offset survives.
    float maxDy =
        ((getChildAt(0).getHeight() - (getChildAt(0).getHeight() / scale)) / 2)
            * scale;
    dx = Math.min(Math.max(dx, -maxDx), maxDx);
    dy = Math.min(Math.max(dy, -maxDy), maxDy);
    Logger.w("ZoomLayout", "Width: " + getChildAt(0).getWidth() + ", scale " + scale + ", dx " + dx + ", max " + maxDx);
    // Scale and offsets are applied only to the first child, which must exist or these calls fail.
    View vi = getChildAt(0);
    vi.setScaleX(scale);

    vi.setScaleY(scale);
    vi.setTranslationX(dx);
    vi.setTranslationY(dy);
  }
}
