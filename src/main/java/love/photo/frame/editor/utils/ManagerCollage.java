/*
 * Builds and keeps the collage's cell views. There are two ways in: setupCollage decodes the
 * photos and picks a builder by how many photos there are, and rebuildContainers clears the cells
 * for frame mode. Both end in resizeAllViewItemCollage, which makes the number of containers match
 * the template's items and places each container through layoutContainer. Changes to corner and
 * space run that same layout again with defineIndex. The selected cell is marked by viewBorder,
 * which is kept above the cells. TouchHandler, which CollageSettings shares with the cells, passes
 * their selection and touches back here. Calls made off the main thread are posted to it.
 */
package love.photo.frame.editor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.collage.path.CollagePaths;
import app.collage.shape.CollageBase;
import app.collage.shape.CollageLayout;
import app.collage.shape.CollageLayout2;
import app.collage.shape.CollageShapes;
import app.collage.shape.TemplateCollageLayout;
import common.BitmapUtils;
import db.CollageSettings;
import ee.CollageCallback;
import love.photo.frame.editor.Model.ItemCollage;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.customview.CollageItemContainer;

/**
 * The collage canvas: one CollageItemContainer per cell of the current template, placed from the
 * cells that collageBuilder computes, inset by the space, rounded by the corner and clipped to the
 * cell's outline from CollageShapes.
 */
public class ManagerCollage extends FrameLayout {

    /**
     * Static, so the height of the last template laid out by any instance is what the rest of the
     * app sees. Only setPhotoBitmaps writes it.
     */
    public static int canvasHeight = 0;

    /**
     * Canvas size in pixels. cornerPx and spacePx are computed from it, and loadBitmap uses it as
     * its decode target once it is above zero.
     */
    public float maxWidth = 0;
    public float maxHeight = 0;
    /**
     * Gives the cell rectangles for a template index. While it is null, a layout call only stores
     * the index.
     */
    public CollageBase collageBuilder;
    /**
     * The template index laid out most recently. setCorner and setSpace lay that template out
     * again.
     */
    public int defineIndex = 1;
    /**
     * Cleared whenever the containers are removed, so it never points at a container that has been
     * taken off the canvas.
     */
    public CollageItemContainer selectedContainer;
    public CollageCallback callback;
    public Activity activity;
    /**
     * Kept in template item order: container i is placed from item i and gets bitmap i in
     * setPhotoBitmaps.
     */
    public final ArrayList<CollageItemContainer> containers = new ArrayList<>();
    /**
     * A copy of the list given to setupCollage, so later changes to the caller's list do not
     * affect it.
     */
    public final ArrayList<String> paths = new ArrayList<>();
    /**
     * Created with the field, so every cell shares this one handler from the moment the view
     * exists.
     */
    public final TouchHandler touchHandler = new TouchHandler(this);
    /**
     * The red outline for the selected cell. It is a child of this frame and is kept above every
     * container.
     */
    public View viewBorder;
    /**
     * Seek bar progress from 0 to MAX_PROGRESS_CORNER, turned into pixels by cornerPx. setCorner
     * does not clamp it.
     */
    public int corner = 0;
    /**
     * Seek bar progress from 0 to MAX_PROGRESS_SPACE, turned into pixels by spacePx. setSpace does
     * not clamp it.
     */
    public int space = 0;

    /**
     * These limits are what getMaxProgressCorner and getMaxProgressSpace return to the seek bars.
     */
    public static final int MAX_PROGRESS_CORNER = 100;
    public static final int MAX_PROGRESS_SPACE = 50;

    public ManagerCollage(Context context) {
        super(context);
        init();
    }

    public ManagerCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * When the context is itself the host activity and callback, both are set up even before
     * setupCollage is called.
     */
    private void init() {
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (getContext() instanceof CollageCallback) {
            callback = (CollageCallback) getContext();
        }
        // Clips each cell to this frame, so a cell with its radius or outline never draws outside
        // the canvas.
        setClipChildren(true);
        viewBorder = new View(getContext());
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(4, Color.RED);
        viewBorder.setBackground(border);
        viewBorder.setVisibility(View.GONE);
        // Starts at zero size and hidden. setCollageItemContainerIsSelected sizes and places it
        // once a cell is chosen.
        addView(viewBorder, new LayoutParams(0, 0));
    }

    /**
     * Collage mode: photos from paths, one per cell, in the template that fits their count. The
     * cells pan and zoom their photo (mode 1).
     */
    public void setupCollage(Activity host, int size, ArrayList<String> photoPaths, int cornerProgress, int mode, int index, CollageCallback collageCallback) {
        // These replace whatever init took from the context.
        activity = host;
        callback = collageCallback;
        corner = cornerProgress;
        paths.clear();
        // A null list is treated like an empty one. That gives zero photos, so builderFor returns
        // its single full-canvas cell.
        if (photoPaths != null) {
            paths.addAll(photoPaths);
        }
        // Set before the photos are decoded, so loadBitmap decodes to this size and not to the
        // previous canvas size or the screen width.
        maxWidth = size;
        maxHeight = size;
        // The existing params are changed in place, so the square size takes effect the next time
        // the view is laid out.
        if (getLayoutParams() != null) {
            getLayoutParams().width = size;
            getLayoutParams().height = size;
        }
        // Each photo is decoded here on the calling thread. A file that cannot be read adds null,
        // and that cell stays empty.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (String path : paths) {
            bitmaps.add(loadBitmap(path));
        }
        // The builder is chosen by how many paths there are, not by how many bitmaps decoded, so
        // the template always has one cell per selected photo.
        setPhotoBitmaps(bitmaps, builderFor(paths.size(), size, size), mode, index);
    }

    /** One cell per bitmap in template index of builder; mode as in CollageSettings. */
    public void setPhotoBitmaps(final ArrayList<Bitmap> bitmaps, final CollageBase builder, final int mode, final int index) {
        // View work has to run on the main thread. From any other thread the same call is posted
        // with the same arguments and this call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    setPhotoBitmaps(bitmaps, builder, mode, index);
                }
            });
            return;
        }
        // The mode is applied before the cells are rebuilt, so new cells are created while that
        // mode is already set.
        CollageSettings.setMode(mode, touchHandler);
        removeContainers();
        collageBuilder = builder;
        maxWidth = builder.width;
        maxHeight = builder.height;
        canvasHeight = (int) builder.height;
        // This creates or trims the containers to the template's cell count before any bitmap is
        // assigned.
        resizeAllViewItemCollage(index);
        // Extra bitmaps are ignored and extra cells stay empty; null bitmaps are skipped. For
        // example, 3 bitmaps in a 4-cell template leave the last cell without a photo.
        for (int i = 0; i < bitmaps.size() && i < containers.size(); i++) {
            if (bitmaps.get(i) != null) {
                containers.get(i).setImageBitmap(bitmaps.get(i));
            }
        }
    }

    /** The builder whose templates have count cells: 2/4/7 TemplateCollageLayout, 3/5 CollageLayout2, 6/8/9 CollageLayout. */
    public static CollageBase builderFor(int count, float width, float height) {
        // Counts of 2 to 9 each get a multi-cell builder. The third argument picks a builder
        // variant and is passed on unchanged.
        switch (count) {
            case 2:
                return new TemplateCollageLayout(width, height, 0);
            case 3:
                return new CollageLayout2(width, height, 1);
            case 4:
                return new TemplateCollageLayout(width, height, 1);
            case 5:
                return new CollageLayout2(width, height, 0);
            case 6:
                return new CollageLayout(width, height, 2);
            case 7:
                return new TemplateCollageLayout(width, height, 2);
            case 8:
                return new CollageLayout(width, height, 0);
            case 9:
                return new CollageLayout(width, height, 1);
            // Any other count (0, 1, negative or above 9) gets a single cell covering the whole
            // canvas.
            default:
                return new CollageBase(width, height) {
                    @Override
                    public java.util.ArrayList getCollages(int type) {
                        // items is the builder's own list and is cleared each time, so repeated
                        // calls return one item and the list does not grow. The type argument is
                        // ignored.
                        items.clear();
                        items.add(new ItemCollage(0, 0, 0, this.width, this.height));
                        return items;
                    }
                };
        }
    }

    /** Frame mode: the cells take photos one by one through their add icon (mode 2). */
    public void rebuildContainers(int count, int index) {
        // Frame mode always uses mode 2, whatever mode the collage used before.
        CollageSettings.setMode(2, touchHandler);
        removeContainers();
        defineIndex = index;
        // Without a builder from an earlier setupCollage, the canvas is left with no cells. Only
        // the index is kept for later.
        if (collageBuilder != null) {
            resizeAllViewItemCollage(index);
        }
    }

    public void applyLayout(int index) {
        defineIndex = index;
        if (collageBuilder != null) {
            resizeAllViewItemCollage(index);
        }
    }

    /**
     * Only containers are removed; viewBorder stays a child and is hidden with the selection
     * cleared.
     */
    private void removeContainers() {
        for (CollageItemContainer container : containers) {
            removeView(container);
        }
        containers.clear();
        selectedContainer = null;
        viewBorder.setVisibility(View.GONE);
    }

    private CollageItemContainer newContainer() {
        // Inflating with this frame as the parent, but not attaching it, gives the container
        // FrameLayout params. layoutContainer casts to those params.
        CollageItemContainer container = (CollageItemContainer) LayoutInflater.from(getContext()).inflate(R.layout.item_collage_container, this, false);
        container.bindViews();
        // Inserted at the border's index, which places each new cell just below viewBorder, so the
        // outline stays drawn over every cell.
        addView(container, indexOfChild(viewBorder));
        containers.add(container);
        return container;
    }

    /**
     * Lays every cell out for template index of collageBuilder, keeping each cell's photo. Work
     * that arrives off the main thread is posted to it.
     */
    public void resizeAllViewItemCollage(final int index) {
        // Setters such as setCorner may be called from any thread. Off the main thread this call
        // reposts itself and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    resizeAllViewItemCollage(index);
                }
            });
            return;
        }
        // The index is stored even when there is no builder, so a later applyLayout or setCorner
        // lays out that template.
        defineIndex = index;
        if (collageBuilder == null) {
            return;
        }
        // createLayout is called for every layout, including corner and space changes, so the cell
        // rectangles are always taken fresh from the builder.
        ArrayList<ItemCollage> items = collageBuilder.createLayout(index);
        if (items == null) {
            return;
        }
        // Extra containers are removed from the end, so the first cells keep their photos when the
        // template has fewer cells. For example, 5 containers and 3 items leaves containers 0 to
        // 2.
        while (containers.size() > items.size()) {
            CollageItemContainer last = containers.remove(containers.size() - 1);
            removeView(last);
        }
        // Cells that are missing are added at the end with no photo.
        while (containers.size() < items.size()) {
            newContainer();
        }
        for (int i = 0; i < items.size(); i++) {
            layoutContainer(containers.get(i), items.get(i));
        }
        // The selection is applied again so that the outline takes the selected cell's new size
        // and position.
        if (selectedContainer != null) {
            setCollageItemContainerIsSelected(selectedContainer);
        }
        // Runs after every container has its new size and outline.
        refreshContainers();
    }

    private void layoutContainer(CollageItemContainer container, ItemCollage item) {
        // isCalculatePadding decides whether the space is applied to this item. When it is, the
        // inset comes off all four sides.
        float inset = item.isCalculatePadding() ? spacePx() : 0;
        // Edges are rounded, not truncated, so neighbouring cells meet without a seam.
        int left = Math.round(item.getStartX() + inset);
        int top = Math.round(item.getStartY() + inset);
        // Worked example: startX 270, width 270, inset 43.2 gives left round(313.2)=313 and right
        // round(496.8)=497, so w=184. The next cell at startX 540 starts at 583, leaving an 86 px
        // gap, about twice the inset, while the canvas edge gets a single inset. Math.max keeps at
        // least 1 px when the inset eats the whole cell.
        float w = Math.max(1, Math.round(item.getStartX() + item.getWidth() - inset) - left);
        float h = Math.max(1, Math.round(item.getStartY() + item.getHeight() - inset) - top);
        // The item is kept on the container as its tag, so other code can read back the cell's
        // geometry from it.
        container.setTag(item);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.width = (int) w;
        params.height = (int) h;
        container.setLayoutParams(params);
        container.setX(left);
        container.setY(top);
        container.setSpace(inset);
        container.setRadius(cornerPx());
        // Both outlines are cleared first, so a cell whose type changes does not keep the previous
        // template's shape.
        container.pathDefine = null;
        container.pathOneShape = null;
        int type = item.getTypePath();
        // Circle, heart and hexagon are set as pathOneShape; every other shaped type is set as
        // pathDefine through shapePath.
        if (type == CollagePaths.CIRCLE) {
            Path circle = new Path();
            circle.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
            container.pathOneShape = circle;
        } else if (type == CollagePaths.HEART) {
            container.pathOneShape = CollageShapes.heartShape(w, h);
        } else if (type == CollagePaths.HEXAGON_SHAPE_2 || type == CollagePaths.HEXAGON_SHAPE_7) {
            // A flat-topped hexagon: the top and bottom edges run from a quarter to three quarters
            // of the width, and the side points sit at half the height on the left and right
            // edges.
            Path hexagon = new Path();
            hexagon.moveTo(w / 4, 0);
            hexagon.lineTo(w * 3 / 4, 0);
            hexagon.lineTo(w, h / 2);
            hexagon.lineTo(w * 3 / 4, h);
            hexagon.lineTo(w / 4, h);
            hexagon.lineTo(0, h / 2);
            hexagon.close();
            container.pathOneShape = hexagon;
        } else if (type != 0 && type != CollagePaths.RECT && type != CollagePaths.PATH_RECT) {
            container.pathDefine = shapePath(type, w, h, container);
        }
        // Only a cell that already has a photo is redrawn for its new size and shape. Empty cells
        // wait until a photo is set.
        if (container.getImageViewCollage().getBitmapOrigin() != null) {
            container.refreshBitmap();
        }
    }

    /**
     * The outline for a PATH_n_m name, in the cell's own coordinates; null keeps the rounded
     * rectangle. The table is rebuilt from the geometry: each name takes the outline with which the
     * cells of the templates that use it best tile the canvas.
     */
    public static Path shapePath(int type, float w, float h, CollageItemContainer c) {
        // w and h are the cell's size after the inset, so each outline scales with the cell.
        // Several names share one outline function.
        switch (type) {
            case CollagePaths.PATH_2_1:
                return CollageShapes.halfTopCut(w, h, c);
            case CollagePaths.PATH_2_2:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_2_3:
                return CollageShapes.fifthTopCut(w, h, c);
            case CollagePaths.PATH_2_4:
                return CollageShapes.halfRightBottomCut(w, h, c);
            case CollagePaths.PATH_2_5:
                return CollageShapes.halfTopCut(w, h, c);
            case CollagePaths.PATH_2_6:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_2_7:
                return CollageShapes.thirdRightTrapezoid(w, h, c);
            case CollagePaths.PATH_2_8:
                return CollageShapes.thirtyPercentBottom(w, h, c);
            case CollagePaths.PATH_2_9:
                return CollageShapes.halfBottomCutLeft(w, h, c);
            case CollagePaths.PATH_2_10:
                return CollageShapes.bottomLeftDiagonal(w, h, c);
            case CollagePaths.PATH_2_11:
                return CollageShapes.halfBottomCutLeft(w, h, c);
            case CollagePaths.PATH_2_12:
                return CollageShapes.bottomLeftDiagonal(w, h, c);
            case CollagePaths.PATH_3_1:
                return CollageShapes.sixthTrapezoidLeft(w, h, c);
            case CollagePaths.PATH_3_2:
                return CollageShapes.halfTopCut(w, h, c);
            case CollagePaths.PATH_3_3:
                return CollageShapes.diagonalBottomLeft(w, h, c);
            case CollagePaths.PATH_3_4:
                return CollageShapes.halfTopBottomSplit(w, h, c);
            case CollagePaths.PATH_3_5:
                return CollageShapes.halfRightBottomCut(w, h, c);
            case CollagePaths.PATH_3_6:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_3_7:
                return CollageShapes.halfBottomCutLeft(w, h, c);
            case CollagePaths.PATH_3_8:
                return CollageShapes.halfTopNotch(w, h, c);
            case CollagePaths.PATH_3_9:
                return CollageShapes.halfLeftDiagonalRising(w, h, c);
            case CollagePaths.PATH_3_10:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_3_11:
                return CollageShapes.fifthBottomNotch(w, h, c);
            case CollagePaths.PATH_3_12:
                return CollageShapes.thirtyPercentBottom(w, h, c);
            case CollagePaths.PATH_3_13:
                return CollageShapes.halfTopCut(w, h, c);
            case CollagePaths.PATH_3_14:
                return CollageShapes.thirdTopLeftTriangle(w, h, c);
            case CollagePaths.PATH_3_15:
                return CollageShapes.quarterTopLeftCut(w, h, c);
            case CollagePaths.PATH_3_16:
                return CollageShapes.halfDiagonalBottomRight(w, h, c);
            case CollagePaths.PATH_3_17:
                return CollageShapes.halfTopBottomSplit(w, h, c);
            case CollagePaths.PATH_3_18:
                return CollageShapes.diagonalBottomLeft(w, h, c);
            case CollagePaths.PATH_3_19:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_3_20:
                return CollageShapes.halfTopBottomSplit(w, h, c);
            case CollagePaths.PATH_3_21:
                return CollageShapes.halfLeftDiagonalRising(w, h, c);
            case CollagePaths.PATH_3_22:
                return CollageShapes.diagonalTopBottom(w, h, c);
            case CollagePaths.PATH_3_23:
                return CollageShapes.halfLeftDiagonalRising(w, h, c);
            case CollagePaths.PATH_3_24:
                return CollageShapes.diagonalHalfTopRight(w, h, c);
            case CollagePaths.PATH_3_25:
                return CollageShapes.halfDiagonalBottomRight(w, h, c);
            case CollagePaths.PATH_3_26:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_3_27:
                return CollageShapes.diagonalHalfTopRight(w, h, c);
            case CollagePaths.PATH_3_28:
                return CollageShapes.halfTopCut(w, h, c);
            case CollagePaths.PATH_3_29:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_3_30:
                return CollageShapes.bottomLeftDiagonal(w, h, c);
            case CollagePaths.PATH_3_31:
                return CollageShapes.halfRightBottomCut(w, h, c);
            case CollagePaths.PATH_3_32:
                return CollageShapes.halfBottomRightPoint(w, h, c);
            case CollagePaths.PATH_3_33:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_3_34:
                return CollageShapes.halfBottomCutLeft(w, h, c);
            case CollagePaths.PATH_3_35:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_3_36:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_3_37:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_3_38:
                return CollageShapes.fifthTopCut(w, h, c);
            case CollagePaths.PATH_3_39:
                return CollageShapes.halfTopNotch(w, h, c);
            case CollagePaths.PATH_3_40:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_3_41:
                return CollageShapes.halfRightPeak(w, h, c);
            case CollagePaths.PATH_3_42:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_3_43:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_3_44:
                return CollageShapes.halfRightPeak(w, h, c);
            case CollagePaths.PATH_3_45:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_3_46:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_3_47:
                return CollageShapes.halfTopBottomCut(w, h, c);
            case CollagePaths.PATH_3_48:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_3_49:
                return CollageShapes.diagonalBottomLeft(w, h, c);
            case CollagePaths.PATH_3_50:
                return CollageShapes.diagonalTopBottom(w, h, c);
            case CollagePaths.PATH_3_51:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_3_52:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_3_53:
                return CollageShapes.halfTopBottomCut(w, h, c);
            case CollagePaths.PATH_3_54:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_3_55:
                return CollageShapes.diagonalTopBottom(w, h, c);
            case CollagePaths.PATH_3_56:
                return CollageShapes.halfTopRightCut(w, h, c);
            case CollagePaths.PATH_3_57:
                return CollageShapes.diagonalBottomLeft(w, h, c);
            case CollagePaths.PATH_3_58:
                return CollageShapes.twoThirdsTrapezoid(w, h, c);
            case CollagePaths.PATH_3_59:
                return CollageShapes.fifthSlantedBottom(w, h, c);
            case CollagePaths.PATH_3_60:
                return CollageShapes.threeFifthsPeak(w, h, c);
            case CollagePaths.PATH_3_61:
                return CollageShapes.fifthTopCut(w, h, c);
            case CollagePaths.PATH_3_62:
                return CollageShapes.quarterTopRightCut(w, h, c);
            case CollagePaths.PATH_3_63:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_4_1:
                return CollageShapes.fifthTopHexagon(w, h, c);
            case CollagePaths.PATH_4_2:
                return CollageShapes.fifthHexagonLeft(w, h, c);
            case CollagePaths.PATH_4_3:
                return CollageShapes.fifthHexagonRising(w, h, c);
            case CollagePaths.PATH_4_4:
                return CollageShapes.fifthZigzag(w, h, c);
            case CollagePaths.PATH_4_5:
                return CollageShapes.halfQuadBottom(w, h, c);
            case CollagePaths.PATH_4_6:
                return CollageShapes.thirdTrapezoidBottom(w, h, c);
            case CollagePaths.PATH_4_7:
                return CollageShapes.thirdTopCutRight(w, h, c);
            case CollagePaths.PATH_4_8:
                return CollageShapes.quarterTrapezoidBottom(w, h, c);
            case CollagePaths.PATH_4_9:
                return CollageShapes.thirdTopRightCut(w, h, c);
            case CollagePaths.PATH_4_11:
                return CollageShapes.thirdLeftNotch(w, h, c);
            case CollagePaths.PATH_4_14:
                return CollageShapes.bottomTrapezoidRight(w, h, c);
            case CollagePaths.PATH_4_16:
                return CollageShapes.thirdTopHexagon(w, h, c);
            case CollagePaths.PATH_4_17:
                return CollageShapes.halfDiagonalBottomRight(w, h, c);
            case CollagePaths.PATH_4_18:
                return CollageShapes.halfTopBottomSplit(w, h, c);
            case CollagePaths.PATH_4_19:
                return CollageShapes.halfLeftDiagonalRising(w, h, c);
            case CollagePaths.PATH_4_20:
                return CollageShapes.diagonalHalfTopRight(w, h, c);
            case CollagePaths.PATH_4_21:
                return CollageShapes.thirtyPercentTop(w, h, c);
            case CollagePaths.PATH_4_22:
                return CollageShapes.thirtyPercentBottom(w, h, c);
            case CollagePaths.PATH_4_23:
                return CollageShapes.halfSplitBottomRight(w, h, c);
            case CollagePaths.PATH_4_24:
                return CollageShapes.thirtyPercentNotch(w, h, c);
            case CollagePaths.PATH_4_25:
                return CollageShapes.thirdHexagonBottom(w, h, c);
            case CollagePaths.PATH_4_26:
                return CollageShapes.halfTopBottomSplit(w, h, c);
            case CollagePaths.PATH_4_27:
                return CollageShapes.slantedTopCorner(w, h, c);
            case CollagePaths.PATH_4_28:
                return CollageShapes.diagonalHalfTopRight(w, h, c);
            case CollagePaths.PATH_4_29:
                return CollageShapes.seventhTrapezoidTop(w, h, c);
            case CollagePaths.PATH_4_30:
                return CollageShapes.fifthTopNotch(w, h, c);
            case CollagePaths.PATH_4_31:
                return CollageShapes.fifthBottomNotch(w, h, c);
            case CollagePaths.PATH_4_32:
                return CollageShapes.sixthRightTrapezoid(w, h, c);
            case CollagePaths.PATH_4_33:
                return CollageShapes.halfBottomCutLeft(w, h, c);
            case CollagePaths.PATH_4_34:
                return CollageShapes.bottomLeftDiagonal(w, h, c);
            case CollagePaths.PATH_4_35:
                return CollageShapes.thirtyPercentBottom(w, h, c);
            case CollagePaths.PATH_4_36:
                return CollageShapes.thirdRightTrapezoid(w, h, c);
            case CollagePaths.PATH_4_37:
                return CollageShapes.twoThirdsTrapezoid(w, h, c);
            case CollagePaths.PATH_4_38:
                return CollageShapes.sixthTrapezoidUpRight(w, h, c);
            case CollagePaths.PATH_4_39:
                return CollageShapes.seventhTopSlant(w, h, c);
            case CollagePaths.PATH_4_40:
                return CollageShapes.fifthTrapezoidTop(w, h, c);
            case CollagePaths.PATH_5_1:
                return CollageShapes.thirdTrapezoidTop(w, h, c);
            case CollagePaths.PATH_5_2:
                return CollageShapes.tenthHexagonLeft(w, h, c);
            case CollagePaths.PATH_5_3:
                return CollageShapes.thirdTopTrapezoid(w, h, c);
            case CollagePaths.PATH_5_4:
                return CollageShapes.thirdTopRightTrapezoid(w, h, c);
            case CollagePaths.PATH_5_5:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_5_6:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_5_7:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_5_8:
                return CollageShapes.thirdBottomNotch(w, h, c);
            case CollagePaths.PATH_5_9:
                return CollageShapes.slantedTopCorner(w, h, c);
            case CollagePaths.PATH_5_10:
                return CollageShapes.twoThirdsTopTrapezoid(w, h, c);
            case CollagePaths.PATH_5_11:
                return CollageShapes.thirdHexagonBottom(w, h, c);
            case CollagePaths.PATH_5_12:
                return CollageShapes.halfCenterPeakBottom(w, h, c);
            case CollagePaths.PATH_5_13:
                return CollageShapes.seventhTrapezoidTop(w, h, c);
            case CollagePaths.PATH_5_14:
                return CollageShapes.sixthTopNotch(w, h, c);
            case CollagePaths.PATH_5_15:
                return CollageShapes.bottomTrapezoidRight(w, h, c);
            case CollagePaths.PATH_5_16:
                return CollageShapes.tenthTrapezoidRight(w, h, c);
            case CollagePaths.PATH_5_17:
                return CollageShapes.thirdTopRightCut(w, h, c);
            case CollagePaths.PATH_5_18:
                return CollageShapes.seventhTrapezoidTop(w, h, c);
            case CollagePaths.PATH_5_19:
                return CollageShapes.sixthTopNotch(w, h, c);
            case CollagePaths.PATH_5_21:
                return CollageShapes.sixthTopNotch(w, h, c);
            case CollagePaths.PATH_5_22:
                return CollageShapes.seventhTrapezoidTop(w, h, c);
            case CollagePaths.PATH_5_23:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_5_55:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_5_66:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_6_1:
                return CollageShapes.diagonalTopBottom(w, h, c);
            case CollagePaths.PATH_6_2:
                return CollageShapes.eighthFourPoint(w, h, c);
            case CollagePaths.PATH_6_3:
                return CollageShapes.tenthBottomTriangle(w, h, c);
            case CollagePaths.PATH_6_4:
                return CollageShapes.diagonalBottomLeft(w, h, c);
            case CollagePaths.PATH_6_5:
                return CollageShapes.eighthBottomPoint(w, h, c);
            case CollagePaths.PATH_6_6:
                return CollageShapes.fourSeventhsLeft(w, h, c);
            case CollagePaths.PATH_6_7:
                return CollageShapes.thirdBottomZigzag(w, h, c);
            case CollagePaths.PATH_6_8:
                return CollageShapes.halfBottomRightPoint(w, h, c);
            case CollagePaths.PATH_6_9:
                return CollageShapes.sixthTrapezoidLeft(w, h, c);
            case CollagePaths.PATH_6_10:
                return CollageShapes.halfTopNotch(w, h, c);
            case CollagePaths.PATH_6_11:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_6_12:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_6_13:
                return CollageShapes.thirdComplexBottom(w, h, c);
            case CollagePaths.PATH_6_14:
                return CollageShapes.thirdZigzagBottom(w, h, c);
            case CollagePaths.PATH_6_15:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_6_16:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_6_17:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_6_18:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_8_1:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_8_2:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_8_3:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_8_4:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_8_5:
                return CollageShapes.diagonalTopBottom(w, h, c);
            case CollagePaths.PATH_8_6:
                return CollageShapes.diagonalBottomLeft(w, h, c);
            case CollagePaths.PATH_8_7:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_8_8:
                return CollageShapes.diagonalBottomFull(w, h, c);
            case CollagePaths.PATH_9_1:
                return CollageShapes.thirtyPercentNotch(w, h, c);
            case CollagePaths.PATH_9_2:
                return CollageShapes.seventhTrapezoidTop(w, h, c);
            case CollagePaths.PATH_9_3:
                return CollageShapes.thirdTopNotch(w, h, c);
            case CollagePaths.PATH_9_4:
                return CollageShapes.fourthTrapezoid(w, h, c);
            case CollagePaths.PATH_9_5:
                return CollageShapes.sixthTrapezoidRight(w, h, c);
            case CollagePaths.PATH_9_6:
                return CollageShapes.quarterTopNotch(w, h, c);
            case CollagePaths.PATH_9_7:
                return CollageShapes.fifthLeftTrapezoid(w, h, c);
            case CollagePaths.PATH_9_8:
                return CollageShapes.quarterTrapezoidTop(w, h, c);
            case CollagePaths.PATH_9_9:
                return CollageShapes.fifthTopNotch(w, h, c);
            case CollagePaths.PATH_9_10:
                return CollageShapes.diagonalHalfRight(w, h, c);
            case CollagePaths.PATH_9_11:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_9_21:
                return CollageShapes.fifthTopCut(w, h, c);
            case CollagePaths.PATH_9_22:
                return CollageShapes.thirtyPercentBottom(w, h, c);
            case CollagePaths.PATH_9_23:
                return CollageShapes.halfDiagonalBottomRight(w, h, c);
            case CollagePaths.PATH_9_24:
                return CollageShapes.thirdTopRightCut(w, h, c);
            case CollagePaths.PATH_9_25:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_9_26:
                return CollageShapes.bottomNotchCenter(w, h, c);
            case CollagePaths.PATH_9_27:
                return CollageShapes.halfLeftBottomNotch(w, h, c);
            case CollagePaths.PATH_9_28:
                return CollageShapes.quarterTopRightCut(w, h, c);
            case CollagePaths.PATH_9_29:
                return CollageShapes.thirdLeftNotch(w, h, c);
            case CollagePaths.PATH_9_34:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_9_38:
                return CollageShapes.quarterHexagonCut(w, h, c);
            case CollagePaths.PATH_9_39:
                return CollageShapes.quarterHexagonCut(w, h, c);
            default:
                return null;
        }
    }

    /**
     * Worked example: corner 40 on a 1080 px canvas gives 40*1080/400 = 108 px. At the maximum of
     * 100 the radius is 270 px, a quarter of the short side.
     */
    public float cornerPx() {
        return corner * Math.min(maxWidth, maxHeight) / 400f;
    }

    /**
     * Worked example: space 20 on a 1080 px canvas gives 20*1080/500 = 43.2 px per side. At the
     * maximum of 50 it is 108 px, a tenth of the short side.
     */
    public float spacePx() {
        return space * Math.min(maxWidth, maxHeight) / 500f;
    }

    /**
     * For each cell, ShrinkScaleTask runs on the next pass of the message loop and ResetScaleTask
     * runs 50 ms later. refreshLayout runs right away, before either task.
     */
    public void refreshContainers() {
        for (CollageItemContainer container : containers) {
            post(new ShrinkScaleTask(container));
            postDelayed(new ResetScaleTask(container), 50);
            // Called during this loop, before either posted task has run.
            container.refreshLayout();
        }
        invalidate();
    }

    /**
     * The outline shows only when it is asked for and a cell is actually selected. Unlike
     * selection itself, this ignores the collage mode.
     */
    public void updateContainerSelection(boolean selected) {
        viewBorder.setVisibility(selected && selectedContainer != null ? View.VISIBLE : View.GONE);
    }

    public void setCollageItemContainerIsSelected(CollageItemContainer container) {
        selectedContainer = container;
        if (container == null) {
            viewBorder.setVisibility(View.GONE);
            return;
        }
        // The outline copies the cell's layout size and its real position, so it covers the cell
        // exactly after every layout.
        LayoutParams params = (LayoutParams) viewBorder.getLayoutParams();
        params.width = container.getLayoutParams().width;
        params.height = container.getLayoutParams().height;
        viewBorder.setLayoutParams(params);
        viewBorder.setX(container.getRealPx());
        viewBorder.setY(container.getRealPy());
        // Only collage mode outlines the selected cell; its save leaves the outline out.
        viewBorder.setVisibility(CollageSettings.collageMode == 1 ? View.VISIBLE : View.GONE);
        // Makes the outline the last child, so it draws over the cells.
        viewBorder.bringToFront();
    }

    public View getViewBorder() {
        return viewBorder;
    }

    /**
     * Decodes the photo at path no larger than the canvas needs, turned upright by its EXIF
     * orientation. Null when it can't be read.
     */
    public Bitmap loadBitmap(String path) {
        // A null path returns null, and setPhotoBitmaps then leaves that cell empty.
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The first decode reads only the image size. A size of zero or less means the file is not
        // an image that BitmapFactory can read.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // The target is the larger side of the canvas, or the screen width before the canvas has a
        // size.
        int target = maxWidth > 0 ? (int) Math.max(maxWidth, maxHeight) : getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles only while the shorter side would stay at or above the target.
        // Example: 4000x3000 with target 1080 gives 3000/2=1500 (double to 2), then 3000/4=750
        // (stop), so the photo decodes at 2000x1500.
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Turned upright after decoding, from the orientation stored in the file.
        return BitmapUtils.fixOrientation(bitmap, path);
    }

    /**
     * 0 degrees or a null bitmap returns the same object; any other angle returns a new, filtered
     * bitmap and leaves the input as it was.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotating by an angle that is not a multiple of 90 makes the new bitmap larger than the
        // original, to hold the turned corners.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A colour and a bitmap background replace each other, since both set this frame's background.
     */
    public void setBackgroundColorCollage(int color) {
        setBackgroundColor(color);
    }

    /**
     * The bitmap is stretched to the frame's size by BitmapDrawable's default drawing.
     */
    public void setBackgroundBitmapCollage(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public int getCorner() {
        return corner;
    }

    public int getSpace() {
        return space;
    }

    /**
     * These return the upper bounds used by the corner and space seek bars.
     */
    public int getMaxProgressCorner() {
        return MAX_PROGRESS_CORNER;
    }

    public int getMaxProgressSpace() {
        return MAX_PROGRESS_SPACE;
    }

    /**
     * Each progress change lays every cell out again with the template in defineIndex, and keeps
     * each cell's photo.
     */
    public void setCorner(int progress) {
        corner = progress;
        resizeAllViewItemCollage(defineIndex);
    }

    public void setSpace(int progress) {
        space = progress;
        resizeAllViewItemCollage(defineIndex);
    }

    /** In the editor, a cell that holds a photo brings up the cell tools. */
    public void onCellSelected(CollageItemContainer container) {
        // Frame mode (2) opens the tools in mode 1, and any other mode opens them in mode 2. The
        // tools open only for an editor host that has bottomTools and for a cell that holds a
        // photo.
        if (callback instanceof PhotoEditorActivity && ((PhotoEditorActivity) callback).bottomTools != null
                && container.getImageViewCollage().getBitmapOrigin() != null) {
            ((PhotoEditorActivity) callback).bottomTools.show(CollageSettings.collageMode == 2 ? 1 : 2);
        }
    }

    /** Hides the panels of the host screen while a cell is touched; the base view has none. */
    public void onCellTouched() {
    }

    /** Shared with the cells through CollageSettings: selection and touch feedback. */
    public static class TouchHandler {
        /**
         * The frame this handler reports to. The handler is created with it and never changes.
         */
        public final ManagerCollage manager;

        public TouchHandler(ManagerCollage manager) {
            this.manager = manager;
        }

        /**
         * The outline fades to half opacity while a finger is down and comes back on up or cancel.
         * Moves leave it unchanged.
         */
        public void setTouchAlpha(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                manager.viewBorder.setAlpha(0.5f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                manager.viewBorder.setAlpha(1f);
            }
        }

        /**
         * The outline is placed before the tools are shown, so the tools open with the new cell
         * already marked.
         */
        public void selectContainer(CollageItemContainer container) {
            manager.setCollageItemContainerIsSelected(container);
            manager.onCellSelected(container);
        }

        /**
         * Passes the touch on to onCellTouched, which does nothing in this class.
         */
        public void hideEditorPanels() {
            manager.onCellTouched();
        }
    }
}
