/*
 * Frame layout that holds one collage cell: an ImageViewCollage, an optional add-photo icon and a
 * black mask. It clips its drawing to a custom or rounded path. When CollageSettings.collageMode
 * is 2, the cell handles touch itself: one finger drags the image, and a second finger switches to
 * rotation with pinch scaling. Taps on the add-photo icon open the activity's image picker.
 * Bitmaps are first scaled to cover the cell with scaleBitmapToFill. Mode 1 then hands the result
 * to the image view, while mode 2 centres it with applyBitmap. bindViews must run before any
 * method that touches the child views.
 */
package love.photo.frame.editor.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import db.CollageSettings;

import common.BitmapReadyCallback;

import love.photo.frame.editor.Model.ItemCollage;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

import logging.Logger;

import photo.editor.callbacks.ActivityRunnable;

import helpers.UiHelper;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    public ImageViewCollage imageViewCollage;

    public ImageView iconAddPhotoView;
    public ImageView maskBlackView;
    public ItemCollage itemCollage;
    /**
     * Clip paths for onDraw. pathDefine has priority, then pathOneShape. pathDefault is rebuilt on
     * every draw when neither of the other two is set.
     */
    public Path pathDefault;
    public Path pathDefine;
    public Path pathDefineWithCorner;

    public Path pathOneShape;
    /**
     * ARGB colour ints used as the image background while the add-photo icon is pressed and after
     * it is released.
     */
    public int pressedColor = -65536;
    public int normalColor = -1;
    public ScaleGestureDetector scaleDetector;
    public float initialAngle = 0;
    public int layoutHeight = 0;
    /**
     * Scale factor from the previous onScale call. 0 means no factor has been recorded since the
     * last reset or bitmap change.
     */
    public float lastScaleFactor = 0;
    public PointF midPoint = new PointF();
    /**
     * onTouch compares touchMode against the literals 1, 2 and 3, which match these constants.
     */
    private static final int TOUCH_MODE_NONE = 1;
    private static final int TOUCH_MODE_DRAG = 2;
    private static final int TOUCH_MODE_ROTATE = 3;
    public int touchMode = TOUCH_MODE_NONE;

    public PointF imageStartPos = new PointF();
    public float radius = 0;
    /**
     * Last x and y given to setX and setY, kept so callers can read them back with getRealPx and
     * getRealPy.
     */
    public float realPx = 0;
    public float realPy = 0;
    public float initialRotation = 0;
    /**
     * Accumulated pinch scale, clamped to the range 0.1 to 8. It is applied to the image only
     * during rotate-mode moves.
     */
    public float scale = 1;
    public float space = 0;
    public PointF touchStartPoint = new PointF();
    public int layoutWidth = 0;

    public CollageItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer so the path clipping in onDraw is drawn by the software renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The touch listener and scale detector exist only in mode 2. onTouch calls scaleDetector
        // unconditionally, which is safe only because it is registered in that mode alone.
        if (CollageSettings.collageMode == 2) {
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(context, this);
        }
    }

    /**
     * Cover-scales the bitmap: it matches the cell width first, and if the height falls short,
     * matches the height instead. For example, a 400x300 cell and an 800x400 bitmap give 400x200,
     * which is too short, so the result is 600x300. Returns null if either argument is null. The
     * helper takes height before width.
     */
    public final Bitmap scaleBitmapToFill(Bitmap originalBitmap, CollageItemContainer itemCollage) {
        if (originalBitmap != null && itemCollage != null) {
            float newBitmapWidth = itemCollage.getLayoutParams().width;
            float newBitmapHeight = originalBitmap.getHeight() * newBitmapWidth / originalBitmap.getWidth();
            if (newBitmapHeight < (float) itemCollage.getLayoutParams().height) {
                newBitmapHeight = (float) itemCollage.getLayoutParams().height;
                newBitmapWidth = originalBitmap.getWidth() * newBitmapHeight / originalBitmap.getHeight();
            }

            Logger.log("WH", "w,h = " + newBitmapWidth + "\t" + newBitmapHeight);
            return helpers.UiHelper.getInstance().scaleBitmap(originalBitmap, (int) newBitmapHeight, (int) newBitmapWidth);
        } else {
            return null;
        }
    }

    /**
     * Resets scale, rotation and lastScaleFactor. It then sizes the image view to the bitmap and
     * centres it in the cell with integer division. For example, a 400x300 cell with a 600x300
     * bitmap gives x -100 and y 0. The bitmap is set as the background, not the image drawable.
     */
    public final void applyBitmap(Bitmap bitmap) {
        BitmapDrawable db = new BitmapDrawable(getResources(), bitmap);
        imageViewCollage.setScaleX(1);
        imageViewCollage.setScaleY(1);
        imageViewCollage.setRotation(0);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        imageViewCollage.getLayoutParams().width = w;
        imageViewCollage.getLayoutParams().height = h;

        imageViewCollage.setX(getLayoutParams().width / 2 - w / 2);
        imageViewCollage.setY(getLayoutParams().height / 2 - h / 2);
        imageViewCollage.setBackgroundDrawable(db);
        scale = 1;
        lastScaleFactor = 0;
    }

    /**
     * Mode 1 has no tap-to-add flow, so the icon is removed and nulled. Later null checks on
     * iconAddPhotoView rely on this.
     */
    public final void bindViews() {
        this.imageViewCollage = (ImageViewCollage) findViewById(R.id.imageViewCollage);
        this.iconAddPhotoView = (ImageView) findViewById(R.id.iconAddPhoto);
        this.maskBlackView = (ImageView) findViewById(R.id.maskBlack);
        if (CollageSettings.collageMode == 1) {
            removeView(iconAddPhotoView);
            iconAddPhotoView = null;
        }
        imageViewCollage.setCollageItemContainer(this);
    }

    /**
     * Rescales the original bitmap to the current cell size, then posts the update through
     * UiHelper rather than setting it directly. Nothing happens if there is no original bitmap.
     */
    public final void refreshBitmap() {
        Bitmap newBitmap = scaleBitmapToFill(imageViewCollage.getBitmapOrigin(), this);

        if (newBitmap != null) {
            BitmapReadyCallback b = new BitmapReadyCallback() {

                @Override
                public final void execute() {
                    imageViewCollage.setImageBitmap(newBitmap);
                    imageViewCollage.requestLayout();
                }
            };
            UiHelper.getInstance().postAction(b);
            Logger.log("ViewItemCollage", "onLayoutChange");
        }
    }

    public final void resetPosition() {
        // Runs only after the image view has been laid out with a non-zero size and has an
        // original bitmap, so it cannot centre against a zero-sized layout.
        if (imageViewCollage.getWidth() > 0 && imageViewCollage.getHeight() > 0 && imageViewCollage.getBitmapOrigin() != null) {
            applyBitmap(scaleBitmapToFill(imageViewCollage.getBitmapOrigin(), this));

            Logger.log("ViewItemCollage", "resetPositionImageViewCollageForFrame");
        }

    }

    /**
     * In mode 2, rotates 2 degrees counter-clockwise and snaps back to 0 once the angle passes
     * -360. In other modes it delegates to the image view's own rotateLeft.
     */
    public final void rotateMinus() {
        float rotation;
        if (this.imageViewCollage == null) {
            return;
        }
        if (CollageSettings.collageMode == 2) {
            rotation = this.imageViewCollage.getRotation() - 2.0f;
            if (rotation < -360.0f) {
                rotation = 0.0f;
            }
            this.imageViewCollage.setRotation(rotation);
            return;
        }
        this.imageViewCollage.rotateLeft();
    }

    /**
     * Mirror of rotateMinus: adds 2 degrees and snaps to 0 past 360. Outside mode 2 it delegates
     * to rotateRight.
     */
    public final void rotatePlus() {
        float rotation;
        if (this.imageViewCollage == null) {
            return;
        }
        if (CollageSettings.collageMode == 2) {
            rotation = this.imageViewCollage.getRotation() + 2.0f;
            if (rotation > 360.0f) {
                rotation = 0.0f;
            }
            this.imageViewCollage.setRotation(rotation);
            return;
        }
        this.imageViewCollage.rotateRight();
    }

    /**
     * The unscaled bitmap is stored as the origin even when scaling yields null, so later
     * refreshBitmap and resetPosition calls start from the full-size source. In mode 2, loading a
     * photo also removes the add-photo icon for good.
     */
    public void setImageBitmap(final Bitmap bitmap) {
        final Bitmap newBitmap = scaleBitmapToFill(bitmap, CollageItemContainer.this);
        imageViewCollage.setBitmapOrigin(bitmap);
        if (newBitmap == null) {
            return;
        }


        if (CollageSettings.collageMode == 1) {
            imageViewCollage.setImageBitmap(newBitmap);

        } else {
            applyBitmap(newBitmap);
            if (iconAddPhotoView != null) {
                removeView(iconAddPhotoView);
                iconAddPhotoView = null;
            }
        }
    }

    /**
     * The first flag chooses shown or hidden, and the second chooses whether to fade. Visibility
     * and animation change only when the state actually differs, so repeated calls do not restart
     * the fade.
     */
    public final void setMaskVisible(boolean paramBoolean1, boolean paramBoolean2) {

        if (paramBoolean1) {
            if (this.maskBlackView.getVisibility() != View.VISIBLE) {
                this.maskBlackView.setVisibility(View.VISIBLE);
                if (paramBoolean2)
                    this.maskBlackView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage));
            }
        } else {
            if (this.maskBlackView.getVisibility() != View.GONE) {
                this.maskBlackView.setVisibility(View.GONE);
                if (paramBoolean2)
                    this.maskBlackView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage));
            }
        }
    }

/**
 * Only affects the default rounded-rect clip. invalidate triggers onDraw to rebuild that path with
 * the new radius.
 */
public void setRadius(float paramFloat) {
        radius = paramFloat;
        invalidate();
    }




@Override
    public final void onDraw(Canvas paramCanvas) {
        if (pathDefine != null) {
            paramCanvas.clipPath(pathDefine);
        } else {
            if (pathOneShape != null) {
                paramCanvas.clipPath(pathOneShape);
                Logger.log("ViewItemCollage", "onDraw pathOneShape");
            } else {
                // Built from layoutWidth and layoutHeight saved in onLayout, so it stays empty
                // until the first layout.
                pathDefault = new Path();
                RectF localRectF = new RectF(0.0F, 0.0F, layoutWidth, layoutHeight);
                pathDefault.addRoundRect(localRectF, radius, radius, Path.Direction.CW);
                pathDefault.close();
                paramCanvas.clipPath(pathDefault);
            }
        }
        super.onDraw(paramCanvas);
    }

    @Override

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        // Stores the right and bottom edges as given. They equal width and height only when left
        // and top are 0.
        layoutWidth = right;
        layoutHeight = bottom;
    }

    public final void refreshLayout() {
        post(new LayoutRunnable());
    }

    /**
     * setX also updates realPx. The post defers the move until after the current message, for
     * example until layout has run.
     */
    public void setRealPx(float paramFloat) {
        this.realPx = paramFloat;
        post(new Runnable() {
            @Override
            public final void run() {
                setX(paramFloat);
            }
        });
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        Logger.log("ViewItemCollage", " scaleFactor = " + scaleFactor);


        // Don't let the object get too small or too large.

        if (lastScaleFactor != 0
                && (Math.signum(scaleFactor) != Math.signum(lastScaleFactor))) {
            lastScaleFactor = 0;
        } else {
            scale *= scaleFactor;
            scale = Math.max(0.1f, Math.min(scale, 8.0f));
            lastScaleFactor = scaleFactor;
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    public void setRealPy(float paramFloat) {
        this.realPy = paramFloat;
        post(new Runnable() {
            @Override
            public final void run() {
                setY(paramFloat);
            }
        });
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        this.itemCollage = (ItemCollage) tag;
    }

    public void setSpace(float paramFloat) {
        this.space = paramFloat;
    }

    @Override
    public void setX(float paramFloat) {
        this.realPx = paramFloat;
        super.setX(paramFloat);
    }

    @Override
    public void setY(float paramFloat) {
        this.realPy = paramFloat;
        super.setY(paramFloat);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // While a touch handler exists, it receives each event and the editor's scroll view is
        // locked so the gesture is not taken as a scroll.
        if (CollageSettings.touchHandler != null) {
            CollageSettings.touchHandler.setTouchAlpha(motionEvent);
            PhotoEditorActivity.lockScrollView.setScrollingEnabled(false);
        }

        // Tap flow for an empty cell. Down shrinks the icon and tints the background; up restores
        // them and opens the picker through the handler's callback, cast to PhotoEditorActivity.
        if (iconAddPhotoView != null && iconAddPhotoView.isShown()) {
            switch (motionEvent.getAction() & 255) {
                case 0:

                    CollageSettings.touchHandler.selectContainer(this);

                    iconAddPhotoView.setScaleX(0.8f);

                    iconAddPhotoView.setScaleY(0.8f);
                    imageViewCollage.setBackgroundColor(pressedColor);

                    break;
                case 1:

                    iconAddPhotoView.setScaleX(1f);

                    iconAddPhotoView.setScaleY(1f);
                    imageViewCollage.setBackgroundColor(normalColor);
                    if (CollageSettings.touchHandler != null && CollageSettings.touchHandler.manager.callback != null) {
                        PhotoEditorActivity activity = (PhotoEditorActivity) CollageSettings.touchHandler.manager.callback;
                        activity.runOnUiThread(new ActivityRunnable(activity, false));
                        activity.openImagePicker(false, 101, 1);
                    }
                    break;

            }
        }

        switch (motionEvent.getAction() & 255) {

            // Records the finger and image start positions and the starting rotation, then enters
            // drag mode.
            case MotionEvent.ACTION_DOWN:

                CollageSettings.touchHandler.hideEditorPanels();
                CollageSettings.touchHandler.selectContainer(this);

                touchStartPoint.set(motionEvent.getX(), motionEvent.getY());
                imageStartPos.set(imageViewCollage.getX(), imageViewCollage.getY());

                initialRotation = imageViewCollage.getRotation();

                touchMode = 2;

                break;
            case MotionEvent.ACTION_UP:
                touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Rotation mode starts only when the two fingers are more than 10 px apart. The
                // start angle is recorded either way.
                float pointerDistance = CollageSettings.spacing(motionEvent);
                if (pointerDistance > 10F) {
                    CollageSettings.midPoint(midPoint, motionEvent);
                    touchMode = 3;

                }
                initialAngle = CollageSettings.rotation(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag offset is the finger's travel added to the start position. For example, a
                // touch starting at (100,100) with the image at (-50,0), moved to (130,90), gives
                // translation (-20,-10).
                if (touchMode == 2) {
                    float mouseMoveDeltaY = motionEvent.getY() - touchStartPoint.y;
                    float mouseMoveDeltaX = (motionEvent.getX() - touchStartPoint.x) + imageStartPos.x;

                    imageViewCollage.setTranslationX(mouseMoveDeltaX);
                    imageViewCollage.setTranslationY(mouseMoveDeltaY + imageStartPos.y);
                } else if (touchMode == TOUCH_MODE_ROTATE) {
                    // New rotation is the start rotation plus the angle change between fingers.
                    // For example, a start of 10, 30 at pointer down and 50 now gives 30. The sign
                    // of each axis scale is kept, so a mirrored image stays mirrored while scale
                    // is applied.
                    float rotationAngle = CollageSettings.rotation(motionEvent);
                    imageViewCollage.setRotation(rotationAngle - initialAngle + initialRotation);
                    if (imageViewCollage.getScaleX() < 0) {
                        imageViewCollage.setScaleX(-scale);
                    } else {
                        imageViewCollage.setScaleX(scale);
                    }
                    if (imageViewCollage.getScaleY() < 0) {
                        imageViewCollage.setScaleY(-scale);
                    } else {
                        imageViewCollage.setScaleY(scale);
                    }
                }

                // Re-lays out both the cell and the image after every move so the new transform
                // shows.
                refreshLayout();
                imageViewCollage.requestLayout();
                imageViewCollage.invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 1;
                break;
        }
        // Every event also goes to the scale detector, which updates scale through onScale. That
        // value is applied on the next rotate-mode move.
        scaleDetector.onTouchEvent(motionEvent);
        return true;
    }

    public final class LayoutRunnable implements Runnable {
        LayoutRunnable() {
        }

        @Override
        public final void run() {
            requestLayout();
            invalidate();
        }
    }

    public ImageViewCollage getImageViewCollage() {
        return imageViewCollage;
    }

    public ItemCollage getItemCollage() {
        return itemCollage;
    }

    public Path getPathDefault() {
        return pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public float getRadius() {
        return radius;
    }

    public float getRealPx() {
        return realPx;
    }

    public float getRealPy() {
        return realPy;
    }

    public float getSpace() {
        return space;
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public void setItemCollage(ItemCollage itemCollage) {
        this.itemCollage = itemCollage;
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public void setPathDefine(Path pathDefine) {
        this.pathDefine = pathDefine;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
    }
}
