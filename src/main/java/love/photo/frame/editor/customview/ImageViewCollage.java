/*
 * An image view for one collage cell that keeps a source bitmap (bitmapOrigin) and a displayed
 * copy (bitmap), and lets the user pan, pinch-zoom and, in collage type 2, rotate it through one
 * shared Matrix. A touch first passes a ray-casting test against the cell's polygon. If it is
 * inside, the view selects its container through CollageSettings.collageListener. Each ACTION_MOVE
 * rebuilds the matrix from savedMatrix plus the gesture delta, and constrainMatrix then applies
 * it. Button actions all go through setBITMAP_TRANSFORM. Because setImageBitmap resets the matrix
 * to identity, flips save and restore scale and translation around it.
 */
package love.photo.frame.editor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import ce.ImageTransform;

import db.CollageSettings;

import love.photo.frame.editor.utils.ManagerCollage;

import logging.Logger;

import helpers.UiHelper;

public class ImageViewCollage extends AppCompatImageView
  implements View.OnTouchListener {

  /**
   * The bitmap currently displayed; setImageBitmap is the only place in this class that assigns
   * it.
   */
  public Bitmap bitmap;
  /**
   * Source for every rescale, so rotations and flips are applied to it as well as to the displayed
   * bitmap.
   */
  public Bitmap bitmapOrigin;
  public CollageItemContainer collageItemContainer;
  public float startAngle = 0;
  public boolean autoFillBitmap = false;
  /**
   * Start coordinates of two fingers as x0, x1, y0, y1; non-null only after ACTION_POINTER_DOWN,
   * and rotation during a move requires it.
   */
  public float[] originCoords = null;
  /**
   * Filled from the right and bottom arguments of onLayout, which are positions in the parent;
   * they equal the view size only when left and top are 0.
   */
  public int widthImageView = 0;
  public int heightImageView = 0;
  /**
   * Polygon of the cell in view coordinates; while null, every touch counts as inside.
   */
  public PointF[] listPointOfPath = null;

  /**
   * Moves always start from savedMatrix and apply the total delta since the gesture began, so
   * small steps don't accumulate error.
   */
  public Matrix matrix = new Matrix();
  public PointF midPoint = new PointF();
  public int mode = NONE;
  /**
   * Finger spacing at ACTION_POINTER_DOWN, used as the base of the pinch scale ratio.
   */
  public float newDist = 1f;
  /**
   * Hold scale and translation between saveMatrixValues and restoreMatrixValues.
   */
  public PointF scaleXY = new PointF();
  public PointF translateXY = new PointF();
  public float rotateOld = 0;
  public Matrix savedMatrix = new Matrix();
  public PointF startPoint = new PointF();

  private static final int NONE = 0;
  private static final int TOUCH = 1;
  private static final int ZOOM = 2;

  public ImageViewCollage(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Collage type 1: the image fills its cell and can be panned and zoomed
    if (CollageSettings.collageType == 1) {
      setOnTouchListener(this);
      setScaleType(ImageView.ScaleType.MATRIX);
    }
  }

  /**
   * Rotations rotate bitmapOrigin, show a copy of it through fitOriginalBitmap (which resets the
   * matrix), then arm and run fitBitmapToView so the result covers the view. Flips keep the
   * current scale and translation by saving them before setImageBitmap and restoring them after.
   */
  private void setBITMAP_TRANSFORM(ImageTransform whichBitmap) {
    switch (whichBitmap) {
      case ROTATE_L:
        bitmapOrigin = rotateBitmap(bitmapOrigin, ImageTransform.ROTATE_L);
        fitOriginalBitmap();
        autoFillBitmap = true;
        fitBitmapToView();
        break;
      case ROTATE_R:
        bitmapOrigin = rotateBitmap(bitmapOrigin, ImageTransform.ROTATE_R);
        fitOriginalBitmap();
        autoFillBitmap = true;
        fitBitmapToView();
        break;
      case FLIP_V:
        saveMatrixValues();
        // Both bitmaps are flipped so a later rescale from bitmapOrigin keeps the flip.
        bitmap = flipBitmap(bitmap, ImageTransform.FLIP_V);
        bitmapOrigin = flipBitmap(bitmapOrigin, ImageTransform.FLIP_V);
        setImageBitmap(bitmap);
        restoreMatrixValues();
        break;
      case FLIP_H:
        saveMatrixValues();
        bitmap = flipBitmap(bitmap, ImageTransform.FLIP_H);
        bitmapOrigin = flipBitmap(bitmapOrigin, ImageTransform.FLIP_H);
        setImageBitmap(bitmap);
        restoreMatrixValues();
        break;
      case ZOOM_IN:
        // Adds 0.02 to the scale factor, e.g. 1.00 becomes 1.02.
        zoomBy(0.02f);
        break;
      case ZOOM_OUT:
        zoomBy(-0.02f);
        break;
    }
  }

  /**
   * Runs only while autoFillBitmap is set and always clears it. If the displayed bitmap at the
   * current scale is smaller than the view on either side, it scales bitmapOrigin to cover the
   * view. It first matches the width, then the height if that falls short. Example: view 400x300,
   * origin 1000x500 gives w 400, h 200; 200 < 300, so h becomes 300 and w 600. scaleBitmap takes
   * height before width.
   */
  public final void fitBitmapToView() {
    if (autoFillBitmap) {
      float[] fillValues = new float[9];
      matrix.getValues(fillValues);
      if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
        float width = bitmap.getWidth() * fillValues[Matrix.MSCALE_X];
        float height = bitmap.getHeight() * fillValues[Matrix.MSCALE_Y];
        Logger.log(ImageViewCollage.class.getSimpleName(), "autoFillBitmap width = " + width);
        Logger.log(ImageViewCollage.class.getSimpleName(), "autoFillBitmap height = " + height);
        Logger.log(ImageViewCollage.class.getSimpleName(), " ");
        if (width < widthImageView || height < heightImageView) {
          float w = widthImageView;
          float h = w * bitmapOrigin.getHeight() / bitmapOrigin.getWidth();
          if (h < heightImageView) {
            h = heightImageView;
            w = h * bitmapOrigin.getWidth() / bitmapOrigin.getHeight();
          }
          Logger.log(ImageViewCollage.class.getSimpleName(), "autoFillBitmap w = " + w);
          Logger.log(ImageViewCollage.class.getSimpleName(), "autoFillBitmap h = " + h);
          Logger.log(ImageViewCollage.class.getSimpleName(), " ");
          setImageBitmap(UiHelper.getInstance().scaleBitmap(bitmapOrigin, (int) h, (int) w));
        }
      }
      autoFillBitmap = false;
    }
  }

  /**
   * Downscales bitmapOrigin to cover the view when it is larger on either side, sizing it the same
   * way as fitBitmapToView. Example: origin 800x600 in a 400x300 view gives 400x300. A smaller
   * origin is shown unscaled.
   */
  public final void fitOriginalBitmap() {
    if (bitmapOrigin != null && bitmapOrigin.getWidth() > 0 && bitmapOrigin.getHeight() > 0) {
      float originHeight = bitmapOrigin.getHeight();
      float originWidth = bitmapOrigin.getWidth();
      if (originWidth > widthImageView || originHeight > heightImageView) {
        float w = widthImageView;
        float h = w * bitmapOrigin.getHeight() / bitmapOrigin.getWidth();
        if (h < heightImageView) {
          h = heightImageView;
          w = h * bitmapOrigin.getWidth() / bitmapOrigin.getHeight();
        }
        setImageBitmap(UiHelper.getInstance().scaleBitmap(bitmapOrigin, (int) h, (int) w));
      } else {
        setImageBitmap(bitmapOrigin);
      }
    }
  }

  /**
   * A negative scale on one axis mirrors the image, and createBitmap returns the result as a new
   * bitmap with filtering off.
   */
  public final Bitmap flipBitmap(Bitmap src, ImageTransform dir) {
    Matrix matrix = new Matrix();
    if (dir == ImageTransform.FLIP_V) matrix.postScale(1f, -1f);
    if (dir == ImageTransform.FLIP_H) matrix.postScale(-1f, 1f);
    Bitmap flippedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
    return flippedBitmap;
  }

  /**
   * A ±90 degree turn swaps the width and height of the returned bitmap.
   */
  public final Bitmap rotateBitmap(Bitmap src, ImageTransform dir) {
    Matrix matrix = new Matrix();
    if (dir == ImageTransform.ROTATE_R) matrix.postRotate(90);
    if (dir == ImageTransform.ROTATE_L) matrix.postRotate(-90);
    Bitmap rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
    return rotatedBitmap;
  }

  /**
   * Only scale and translation are captured; rotation and skew entries are not.
   */
  public final void saveMatrixValues() {
    float[] values = new float[9];
    matrix.getValues(values);
    scaleXY.set(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
    translateXY.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
  }

  /**
   * In collage type 1, keeps the image covering the view; then applies the matrix.
   */
  public final void constrainMatrix() {
    if (bitmap != null && CollageSettings.collageType == 1) {

      float[] values = new float[9];
      matrix.getValues(values);
      float width = bitmap.getWidth() * values[Matrix.MSCALE_X];
      float height = bitmap.getHeight() * values[Matrix.MSCALE_Y];
      // How far the scaled image may move left or up before its right or bottom edge enters the
      // view. Example: image width 600 in a 400 view allows -200, so -250 clamps to -200 and any
      // positive offset clamps to 0.
      float maxOffsetX = width - getWidth();
      float maxOffsetY = height - getHeight();

      if (values[Matrix.MTRANS_X] < 0 && Math.abs(values[Matrix.MTRANS_X]) > maxOffsetX) {
        values[Matrix.MTRANS_X] = -maxOffsetX;
      }

      if (values[Matrix.MTRANS_X] > 0) {
        values[Matrix.MTRANS_X] = 0;
      }

      if (values[Matrix.MTRANS_Y] < 0 && Math.abs(values[Matrix.MTRANS_Y]) > maxOffsetY) {
        values[Matrix.MTRANS_Y] = -maxOffsetY;
      }

      if (values[Matrix.MTRANS_Y] > 0) {
        values[Matrix.MTRANS_Y] = 0;
      }

      // An image smaller than the view goes back to scale 1; the translation was already clamped
      // above.
      if (width < getWidth() || height < getHeight()) {
        values[Matrix.MSCALE_X] = 1f;
        values[Matrix.MSCALE_Y] = 1f;
      }

      matrix.setValues(values);
    }

    // The matrix is applied in every collage type; only the clamping depends on type 1.
    setImageMatrix(matrix);
  }

  public final void restoreMatrixValues() {
    float[] values = new float[9];
    matrix.getValues(values);
    // Writes scale and translation into the current matrix; its other entries stay, which are
    // identity after setImageBitmap.
    values[Matrix.MTRANS_X] = translateXY.x;
    values[Matrix.MTRANS_Y] = translateXY.y;
    values[Matrix.MSCALE_X] = scaleXY.x;
    values[Matrix.MSCALE_Y] = scaleXY.y;
    matrix.setValues(values);
    setImageMatrix(matrix);
  }

  /**
   * Adds size to both scale factors. In collage type 1 the scale goes back to 1 when the image
   * would no longer cover the view; in collage type 2 it is kept at 0.1 or more.
   */
  public final void zoomBy(float size) {
    float[] values = new float[9];
    matrix.getValues(values);

    values[Matrix.MSCALE_X] += size;
    values[Matrix.MSCALE_Y] += size;
    if (CollageSettings.collageType == 1) {
      if (bitmap != null) {
        float currentHeight = bitmap.getHeight() * values[Matrix.MSCALE_Y];
        float currentWidth = bitmap.getWidth() * values[Matrix.MSCALE_X];
        // Example: a 400x300 bitmap in a 400x300 view at scale 0.98 is 392 wide, less than 400, so
        // the scale goes back to 1.
        if (currentWidth < widthImageView || currentHeight < heightImageView) {
          values[Matrix.MSCALE_X] = 1f;
          values[Matrix.MSCALE_Y] = 1f;
        }
      }
    } else if (CollageSettings.collageType == 2) {
      // Only the X scale is checked, and both axes are set to the floor together.
      if (values[Matrix.MSCALE_X] < 0.1f) {
        values[Matrix.MSCALE_X] = 0.1f;
        values[Matrix.MSCALE_Y] = 0.1f;
      }
    }

    Logger.log("TEST_ZOOM", "values[Matrix.MSCALE_X]   = " + values[Matrix.MSCALE_X]);

    matrix.setValues(values);
    setImageMatrix(matrix);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Only arms autoFillBitmap; the fit itself happens on the next ACTION_DOWN or rotation.
    if (changed) {
      autoFillBitmap = true;
      widthImageView = right;
      heightImageView = bottom;
      Logger.log(ImageViewCollage.class.getSimpleName(), "ImageViewCollage onLayout widthImageView = " + widthImageView);
      Logger.log(ImageViewCollage.class.getSimpleName(), "ImageViewCollage onLayout heightImageView = " + heightImageView);
      Logger.log(ImageViewCollage.class.getSimpleName(), " ");
    }
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // The listener is told about every event, before the hit test.
    if (CollageSettings.collageListener != null) {
      CollageSettings.collageListener.setTouchAlpha(event);
    }
    float newRot = 0;
    boolean pointInside = true;
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: {
        PointF[] points = listPointOfPath;
        PointF touchPoint = new PointF(event.getX(), event.getY());
        int canvasHeight = ManagerCollage.canvasHeight;
        // Ray casting: the touch counts only inside the cell's polygon
        if (points != null) {
          // j trails i, so each pass tests edge (j, i), and the first pass tests the closing edge
          // from the last vertex back to the first. An edge counts when it spans the touch's y
          // (one end below, the other at or above). t is the fraction along the edge where it
          // meets that y. The touch flips inside/outside when that crossing lies left of it.
          // Example: square (0,0),(100,0),(100,100),(0,100) with touch (50,50): only the left edge
          // crosses left of x 50, giving one crossing, so it is inside.
          int j = points.length - 1;
          pointInside = false;
          for (int i = 0; i < points.length; i++) {
            if (points[i].y < touchPoint.y && points[j].y >= touchPoint.y
                || points[j].y < touchPoint.y && points[i].y >= touchPoint.y) {
              if (points[i].x <= touchPoint.x || points[j].x <= touchPoint.x) {
                float t = (touchPoint.y - points[i].y) / (points[j].y - points[i].y);
                if ((points[j].x - points[i].x) * t + points[i].x < touchPoint.x) {
                  pointInside = !pointInside;
                }
              }
            }
            j = i;
          }
        }
        if (!pointInside) {
          Logger.log("CLICK", "Click ngoai vung");
          // The event is not consumed by this view, so the rest of that gesture is not handled
          // here.
          return false;
        }
        if (CollageSettings.collageListener != null) {
          CollageSettings.collageListener.selectContainer(collageItemContainer);
          CollageSettings.collageListener.hideEditorPanels();
        }
        // The fit may replace the bitmap and reset the matrix, so it must run before savedMatrix
        // takes its snapshot.
        fitBitmapToView();
        savedMatrix.set(matrix);
        startPoint.set(event.getX(), event.getY());
        mode = TOUCH;
        // Cleared so a one-finger move never takes the rotation path.
        originCoords = null;
      }
      break;
      case MotionEvent.ACTION_POINTER_DOWN:

        newDist = CollageSettings.spacing(event);

        // Zoom starts only above 10 px of spacing, which keeps the scale ratio away from a tiny
        // divisor; the start coordinates and angle are recorded either way.
        if (newDist > 10f) {
          savedMatrix.set(matrix);
          CollageSettings.midPoint(midPoint, event);
          mode = ZOOM;
        }

        originCoords = new float[4];
        originCoords[0] = event.getX(0);
        originCoords[1] = event.getX(1);
        originCoords[2] = event.getY(0);
        originCoords[3] = event.getY(1);

        startAngle = CollageSettings.rotation(event);
        break;
      case MotionEvent.ACTION_UP:
        break;
      case MotionEvent.ACTION_POINTER_UP:
        mode = NONE;
        originCoords = null;
        savedMatrix.set(matrix);
        // Continues the pan from the finger still down, so the image doesn't jump when one finger
        // lifts.
        int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
        startPoint.set(event.getX(remainingIndex), event.getY(remainingIndex));
        break;
      case MotionEvent.ACTION_MOVE:

        if (mode != ZOOM) {
          // Pan: restore the snapshot, then translate by the total movement since startPoint.
          matrix.set(savedMatrix);
          matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
        } else {
          float newDist = CollageSettings.spacing(event);
          if (newDist > 10f) {
            matrix.set(savedMatrix);
            // Example: fingers 100 px apart at pointer-down and 150 px now give scale 1.5 about
            // midPoint.
            float scale = (newDist / this.newDist);
            Logger.log(ImageViewCollage.class.getSimpleName(), " scale = " + scale);
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
          }
          if (originCoords != null && event.getPointerCount() >= 2 && CollageSettings.collageType == 2) {
            float newAngle = CollageSettings.rotation(event);
            newRot = newAngle - startAngle;
            float[] values = new float[9];
            matrix.getValues(values);
            float tx = values[Matrix.MTRANS_X];
            float ty = values[Matrix.MTRANS_Y];
            float sx = values[Matrix.MSCALE_X];
            // Rotation pivot: half the view size scaled by the X scale, plus the translation, for
            // both axes.
            float xc = (getWidth() / 2) * sx + tx;
            float yc = (getHeight() / 2) * sx + ty;
            matrix.postRotate(newRot, xc, yc);
            rotateOld = newRot;
            Logger.log(ImageViewCollage.class.getSimpleName(), "rotateOld : " + rotateOld);
          } else if (CollageSettings.collageType != 1) {
            matrix.set(savedMatrix);
            matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
          }
        }
      default:
        break;
    }
    // Every event that passes the hit test ends here, including ACTION_DOWN and ACTION_UP.
    constrainMatrix();
    return true;
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    super.setImageBitmap(bm);

    bitmap = bm;
    matrix.reset();
    setImageMatrix(matrix);
    if (CollageSettings.collageType == 1) {
      setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
    }
    Logger.log(ImageViewCollage.class.getSimpleName(), "setImageBitmap");
  }

  public final void flipHorizontal() {
    setBITMAP_TRANSFORM(ImageTransform.FLIP_H);
  }

  public final void flipVertical() {
    setBITMAP_TRANSFORM(ImageTransform.FLIP_V);
  }

  public Bitmap getBitmapOrigin() {
    return bitmapOrigin;
  }

  public CollageItemContainer getCollageItemContainer() {
    return collageItemContainer;
  }

  public PointF[] getListPointOfPath() {
    return listPointOfPath;
  }

  /**
   * Rotations rebuild the displayed bitmap from bitmapOrigin, so the current pan and zoom are not
   * kept.
   */
  public final void rotateLeft() {
    setBITMAP_TRANSFORM(ImageTransform.ROTATE_L);
  }

  public final void rotateRight() {
    setBITMAP_TRANSFORM(ImageTransform.ROTATE_R);
  }

  public final void zoomIn() {
    setBITMAP_TRANSFORM(ImageTransform.ZOOM_IN);
  }

  public final void zoomOut() {
    setBITMAP_TRANSFORM(ImageTransform.ZOOM_OUT);
  }

  /**
   * Arms fitBitmapToView for its next call.
   */
  public void setAutoFillBitmap(boolean autoFillBitmap) {
    this.autoFillBitmap = autoFillBitmap;
  }

  /**
   * Only stores the source; the displayed image changes after fitOriginalBitmap or a transform.
   */
  public void setBitmapOrigin(Bitmap bitmapOrigin) {
    this.bitmapOrigin = bitmapOrigin;
  }

  public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
    this.collageItemContainer = collageItemContainer;
  }

  /**
   * Passing null turns off the polygon hit test in onTouch.
   */
  public void setListPointOfPath(PointF[] listPointOfPath) {
    this.listPointOfPath = listPointOfPath;
  }
}
