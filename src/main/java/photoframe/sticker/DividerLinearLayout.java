/*
 * Draws dividers between the visible children of a LinearLayout. During measurement it reserves
 * room for each divider by overwriting a child's leading margin, or its trailing margin for the
 * last child, with the divider's thickness. onDraw then paints the drawable into that gap. The
 * drawable, its padding and the show mode come from the style referenced by
 * vpiTabPageIndicatorStyle. Measurement and drawing both ask shouldDrawDividerAt, so the margins
 * and the painted strips land at the same indices.
 */
package photoframe.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import love.photo.frame.editor.R;

public final class DividerLinearLayout extends LinearLayout {
    /**
     * Index order matters: the constructor reads 0 as the drawable, 1 as showDividers and 2 as
     * dividerPadding.
     */
    public static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.divider, 
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    public Drawable divider;
    public int dividerWidth;
    public int dividerHeight;
    public int dividerPadding;
    public int showDividers;

    public DividerLinearLayout(Context context) {
        super(context);
        // With no attribute set, values come only from the style the theme supplies for this
        // attribute.
        final TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, R.attr.vpiTabPageIndicatorStyle, 0);
        // Routed through setDividerDrawable so that the cached width and height and the
        // willNotDraw flag follow the drawable.
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        // Treated as a bit mask, and shouldDrawDividerAt tests only bit 2.
        showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    /**
     * Paints a vertical strip dividerWidth wide starting at left, inset by the vertical padding
     * plus dividerPadding at both ends; e.g. height 100, paddings 5 and dividerPadding 10 give top
     * 15 and bottom 85.
     */
    public final void drawDivider(Canvas canvas, int left) {
        divider.setBounds(left, getPaddingTop() + dividerPadding,
                left + dividerWidth,
                getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    /**
     * Index 0 and index == child count are always false; otherwise the result is true only when
     * bit 2 is set and some earlier child is not GONE. Example: children A (GONE) and B at i=1
     * check only A, so the result is false.
     */
    public final boolean shouldDrawDividerAt(int i) {
        if (i == 0 || i == getChildCount()) {
            return false;
        }
        if ((showDividers & 2) != 0) {
            for (int i2 = i - 1; i2 >= 0; i2--) {
                if (getChildAt(i2).getVisibility() != GONE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec,
                                           int widthUsed, int parentHeightMeasureSpec,
                                           int heightUsed) {
        // The margin is assigned rather than added, so the divider's thickness replaces any margin
        // from XML before the superclass measures the child.
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
        if (shouldDrawDividerAt(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        // The trailing margin is set only on the last child and only when the end position
        // qualifies.
        if (index == count - 1 && shouldDrawDividerAt(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else {
                params.rightMargin = dividerWidth;
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without a drawable nothing is painted; setWillNotDraw usually skips this method in that
        // case anyway.
        if (divider != null) {
            final int orientation = getOrientation();
            if (orientation == VERTICAL) {
                final int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    final View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        final boolean drawDividerAt = shouldDrawDividerAt(i);
                        if (drawDividerAt) {
                            final int top = child.getTop();
                            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
                                    .getLayoutParams();
                            final int margin = params.topMargin;
                            // Steps back over the reserved margin; e.g. a child top of 120 with a
                            // margin of 4 gives a divider spanning 116 to 120 when dividerHeight
                            // is 4.
                            final int dividerTop = top - margin;
                            // Vertical dividers fill the reserved top margin.
                            divider.setBounds(getPaddingLeft() + dividerPadding, dividerTop,
                                    getWidth() - getPaddingRight() - dividerPadding, dividerTop + dividerHeight);
                            divider.draw(canvas);
                        }
                    }
                }
                if (shouldDrawDividerAt(count)) {
                    final View child = getChildAt(count - 1);
                    int dividerTop;
                    // With no last child, the trailing divider starts at the bottom padding edge;
                    // otherwise it starts right below the last child.
                    if (child == null) {
                        final int top = getHeight() - getPaddingBottom();
                        dividerTop = top;
                    } else {
                        dividerTop = child.getBottom();
                    }
                    divider.setBounds(getPaddingLeft() + dividerPadding, dividerTop,
                            getWidth() - getPaddingRight() - dividerPadding, dividerTop + dividerHeight);
                    divider.draw(canvas);
                }
            } else {
                final int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    final View child = getChildAt(i);
                    if (child != null && child.getVisibility() != GONE) {
                        final boolean drawDividerAt = shouldDrawDividerAt(i);
                        if (drawDividerAt) {
                            final int left = child.getLeft();
                            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
                                    .getLayoutParams();
                            final int margin = params.leftMargin;
                            final int dividerLeft = left - margin;
                            drawDivider(canvas, dividerLeft);
                        }
                    }
                }
                if (shouldDrawDividerAt(count)) {
                    final View child = getChildAt(count - 1);
                    int dividerLeft;
                    if (child == null) {
                        // With no last child, the divider is placed flush against the right
                        // padding.
                        final int left = getWidth() - getPaddingRight() - dividerWidth;
                        dividerLeft = left;
                    } else {
                        dividerLeft = child.getRight();
                    }
                    drawDivider(canvas, dividerLeft);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void setDividerDrawable(Drawable divider) {
        // Setting the same instance again returns early and avoids a needless layout pass.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // Drawing is turned off when there is no divider, and a relayout is requested so the
        // margins pick up the new size.
        setWillNotDraw(divider == null);
        requestLayout();
    }
}
