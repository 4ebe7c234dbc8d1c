/*
 * Builds the list of cells for one collage template, for a frame of the given width and height, as
 * ItemCollage objects each holding an index, a top-left corner and a size. The constructor fixes
 * the frame size and a layout group. getCollages sends the template number to one of three
 * builders, one per group, which produce eight, nine and six cells. Each builder empties the
 * inherited items list, then for every cell sets the inherited working fields (index, start point,
 * size, unit size), builds an ItemCollage from them and appends it. Some templates also pass a
 * CollagePaths constant to setTypePath or false to setCalculatePadding. Every call returns the
 * same list object, and a template number a builder does not know yields null with that list left
 * empty.
 */
package app.collage.shape;

import android.graphics.PointF;

import java.util.ArrayList;

import love.photo.frame.editor.Model.ItemCollage;
import app.collage.path.CollagePaths;

/**
 * Computes the cell rectangles of the collage templates; layoutType selects the group of templates.
 */
public final class CollageLayout extends CollageBase {
    /**
     * Fixed at construction. 0 selects the eight-cell builder, 1 the nine-cell builder, and every
     * other value, negatives included, the six-cell builder.
     */
    public final int layoutType;

    /**
     * Passes the frame size to the base constructor; every builder then reads width and height, so
     * cell positions and sizes come out in the same units as these two arguments. A zero width or
     * height gives zero-sized cells rather than an error, since the builders divide only by
     * constants.
     */
    public CollageLayout(float width, float height, int layoutType) {
        super(width, height);
        this.layoutType = layoutType;
    }

    /**
     * Returns the cells of template type within the group fixed by layoutType, or null when that
     * group has no such type. The raw list holds ItemCollage objects and is the same items list on
     * every call on this instance, so building another template clears and refills a list the
     * caller may still hold.
     */
    public final ArrayList getCollages(int type) {
        switch (layoutType) {
            case 0:
                // Group 0 accepts types 1 to 13, eight cells each.
                return buildCollagesType0(type);
            case 1:
                // Group 1 accepts types 1 to 16, nine cells each.
                return buildCollagesType1(type);
            default:
                // Group 2 serves layoutType 2 and any other value, and accepts types 1 to 15, six
                // cells each.
                return buildCollagesType2(type);
        }
    }


    /**
     * Builds the eight-cell templates. Each of types 1 to 13 adds exactly eight cells whose index
     * runs from 0 to 7 in the order they are added; any other type returns null. Apart from type
     * 13, the cells are rectangles that, in a square frame, tile the frame without overlapping.
     */
    private ArrayList buildCollagesType0(int type) {
        // The list is cleared before the type is tested, so an unknown type still empties it
        // before null is returned. A list handed out by an earlier call is emptied here as well.
        items.clear();
        // Three rows, each a third of the height: thirds on the top and bottom rows, halves in the
        // middle row. For a 900 by 600 frame, unitWidth is 300 and unitHeight 200. The top cells
        // sit at x 0, 300 and 600. The middle cells are 450 wide at x 0 and 450 from y 200. The
        // bottom cells sit again at 0, 300 and 600, from y 400.
        if (type == 1) {
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            // Every cell is built the same way: index, startX, startY, itemWidth and itemHeight
            // are set, an ItemCollage is made from them and kept in currentItem, and it is
            // appended. Because these fields persist between calls, this branch sets each value
            // again before each cell.
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            // This first cell is built from unitWidth and unitHeight directly, which at this point
            // hold the same values as itemWidth and itemHeight.
            currentItem = new ItemCollage(index, startX, startY, unitWidth, unitHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            // width minus unitWidth puts the cell against the right edge; for a width of 900 this
            // is 600, the same as two units.
            startX = width - unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = unitHeight;
            // The middle row drops the third-width unit and splits the width in two, so cells 3
            // and 4 meet at the vertical centre line.
            itemWidth = width / 2.0f;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 2.0f;
            startY = unitHeight;
            itemWidth = width / 2.0f;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            // height minus unitHeight puts the bottom row against the lower edge: 600 minus 200
            // gives 400.
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = unitWidth;
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - unitWidth;
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 2) {
            // Four quadrants, each split in two, with the split direction alternating. The
            // top-left quadrant becomes two quarter-width columns, the top-right and bottom-left
            // become two quarter-height rows, and the bottom-right becomes two columns again. The
            // unit fields are set to zero and not read; every measure comes straight from width
            // and height.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            // For an 800 by 800 frame, cells 0 and 1 are 200 by 400, at x 0 and x 200.
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            // Cells 2 and 3 fill the top-right quadrant as two 400 by 200 rows, at y 0 and y 200.
            startX = width / 2.0f;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 2.0f;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            // Cells 4 and 5 repeat that row split in the bottom-left quadrant; height minus a
            // quarter places cell 5 at y 600 for an 800 frame.
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            // Cells 6 and 7 are two quarter-width columns in the bottom-right quadrant; the second
            // starts at width minus a quarter and so reaches the right edge.
            startX = width / 2.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width / 4.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 3) {
            // Three columns: thirds of the height on the left and right, halves in the middle.
            // Cells are listed column by column: indices 0 to 2 run down the left, 3 and 4 down
            // the middle, 5 to 7 down the right. With a 600 by 900 frame each side cell is 200 by
            // 300 and each middle cell 200 by 450.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height - height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 3.0f;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            // The right column starts at width minus a third, the same x as two thirds, and
            // repeats the three row positions of the left column.
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width - width / 3.0f;
            startY = height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width / 3.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 4) {
            // Three bands: a top and a bottom band each a quarter of the height, and a middle band
            // half the height. The top band is a half then two quarters, the middle band two
            // halves, and the bottom band two quarters then a half, so the wide cells sit at
            // opposite corners. For 800 by 800, cell 0 is 400 by 200 at the origin and cell 7 is
            // 400 by 200 at (400, 600).
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 2.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            // Cells 3 and 4 form the middle band: both start a quarter of the way down and are
            // half the height tall, ending at three quarters, where the bottom band begins.
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 2.0f;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width / 4.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 2.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 5){
            // Three columns, a quarter, a half and a quarter of the width. The left column holds a
            // half-height cell at the bottom and two quarter-height cells above it, listed
            // bottom-up. The right column mirrors it, with its half-height cell at the top. For
            // 800 by 800, cell 0 is 200 by 400 at (0, 400), cell 1 is 200 by 200 at (0, 200) and
            // cell 2 is 200 by 200 at the origin.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = height/2.0f;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = height/4.0f;
            itemWidth = width/4.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            // Cells 3 and 4 split the middle column into a top and a bottom half, spanning x 200
            // to 600 in the 800 example.
            startX = width/4.0f;
            startY = 0;
            itemWidth = width/2.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width/4.0f;
            startY = height/2.0f;
            itemWidth = width/2.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            // Cell 5 is the lowest quarter of the right column: 800 minus 200 gives 600 for both x
            // and y in the 800 example. Cell 6 sits just above it, and cell 7 fills the top half.
            startX = width - width/4.0f;
            startY = height - height/4.0f;
            itemWidth = width/4.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width - width/4.0f;
            startY = height/2.0f;
            itemWidth = width/4.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width/4.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 6){
            // unitWidth is two thirds of the width and is read only by the left block. Cells 0 to
            // 3 form a 2 by 2 grid of quarter-height cells, each half a unit wide, and cell 4
            // spans the full unit across the lower half. The right third holds three third-height
            // cells. For 900 by 800, unitWidth is 600, so cells 0 to 3 are 300 by 200 and cell 4
            // is 600 by 400 at (0, 400).
            unitWidth = width*2.0f/3.0f;
            // unitHeight is zero here and is not read; the heights come straight from height.
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth/2.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth/2.0f;
            startY = 0;
            itemWidth = unitWidth/2.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height/4.0f;
            itemWidth = unitWidth/2.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = unitWidth/2.0f;
            startY = height/4.0f;
            itemWidth = unitWidth/2.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = height/2.0f;
            itemWidth = unitWidth;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            // The right column begins at width minus a third, which equals unitWidth, so it
            // touches the left block: 900 minus 300 is 600.
            startX = width - width/3.0f;
            startY = 0;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width - width/3.0f;
            startY = height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width/3.0f;
            startY = height - height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 7) {
            // Two columns of four quarter-height rows, listed row by row, so even indices lie on
            // the left and odd ones on the right. For 800 by 800 each cell is 400 by 200, and cell
            // 5 sits at (400, 400).
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 2.0f;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 2.0f;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width / 2.0f;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 2.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 8) {
            // Four quarter-width columns in two half-height rows, listed row by row: indices 0 to
            // 3 across the top, 4 to 7 across the bottom. For 800 by 800 each cell is 200 by 400.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width / 2.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            // The last column is placed at width minus a quarter, the same x as three quarters:
            // 800 minus 200 is 600.
            startX = width - width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width / 4.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width / 2.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width / 4.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 9){
            // In the top two thirds of the height, cell 0 fills the left half and cells 1 to 4
            // form a 2 by 2 grid of quarter-width, third-height cells on the right half. The
            // bottom third holds three third-width cells. For 800 by 900, cell 0 is 400 by 600 and
            // cells 1 to 4 are 200 by 300.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width/2.0f;
            // Two thirds of the height, computed as a third times two. Cell 5 starts at height
            // minus a third, so cell 0's lower edge meets it at 600 in the 900 example.
            itemHeight = (height/3.0f)*2;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width/2.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width/4.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width/2.0f;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width - width/4.0f;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = height - height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width/3.0f;
            startY = height - height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width/3.0f;
            startY = height - height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 10){
            // A left column of three third-height cells. The remaining two thirds of the width
            // hold one half-height cell on top and a 2 by 2 grid of quarter-height cells below it.
            // For 900 by 800, cells 0 to 2 are 300 by 266.67, cell 3 is 600 by 400 at (300, 0),
            // and cells 4 to 7 are 300 by 200.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height - height/3.0f;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width/3.0f;
            startY = 0;
            // Twice a third of the width, so cell 3 runs from x equal to a third out to the right
            // edge, above the grid of cells 4 to 7.
            itemWidth = (width/3.0f)*2;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width/3.0f;
            startY = height/2.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width/3.0f;
            startY = height/2.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width/3.0f;
            startY = height - height/4.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width/3.0f;
            startY = height - height/4.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 11){
            // A top row of three third-width, third-height cells. Below it, the right half holds a
            // cell two thirds of the height tall, and the left half a 2 by 2 grid of
            // quarter-width, third-height cells. For 800 by 900, cell 3 is 400 by 600 at (400,
            // 300) and cells 4 to 7 are 200 by 300.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width/3.0f;
            startY = 0;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width/3.0f;
            startY = 0;
            itemWidth = width/3.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            // Cell 3 is added before the grid cells 4 to 7, so list order does not follow position
            // on the left-to-right axis here.
            startX = width/2.0f;
            startY = height/3.0f;
            itemWidth = width/2.0f;
            itemHeight = (height/3.0f)*2;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width/4.0f;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height - height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width/4.0f;
            startY = height - height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 12){
            // The left two-thirds column holds two stacked cells whose heights come from the
            // width, then a bottom row of two third-width cells. The right third holds four
            // quarter-height cells. In an 800 by 800 frame, width over 4 is 200, so cells 0 and 1
            // are 533.33 by 300 at y 0 and y 300, ending at 600, where the bottom row (800 minus
            // 200) begins. In other shapes, the first two cells scale with the width while the
            // rest scale with the height.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = (width/3.0f)*2;
            // Width over 4, times 3, over 2, which is three eighths of the width: 300 for a width
            // of 800.
            itemHeight = width/4.0f*3.0f/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            // unitHeight is set only now, after cell 0 was built, and it feeds cell 1's start and
            // height: 200 times 1.5 gives 300 in the 800 example.
            unitHeight = width/4.0f;
            index = 1;
            startX = 0;
            startY = unitHeight*3.0f/2.0f;
            itemWidth = (width/3.0f)*2;
            itemHeight = unitHeight*3.0f/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height - height/4.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width/3.0f;
            startY = height - height/4.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            // Cells 4 to 7 fill the right third from top to bottom in quarter-height steps, at y
            // 0, 200, 400 and 600 for a height of 800.
            startX = width - width/3.0f;
            startY = 0;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width/3.0f;
            startY = height/4.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width - width/3.0f;
            startY = height/2.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width/3.0f;
            startY = height - height/4.0f;
            itemWidth = width/3.0f;
            itemHeight = height/4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 13){
            // Each quadrant holds two cells with identical rectangles; only the CollagePaths
            // constant passed to setTypePath differs within a pair. For 800 by 600, cells 0 and 1
            // are both 400 by 300 at the origin, cells 2 and 3 at (400, 0), cells 4 and 5 at (0,
            // 300), and cells 6 and 7 at (400, 300).
            unitWidth = width/2.0f;
            unitHeight = height/2.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            // setTypePath is called after construction and before the cell is appended, so the
            // cell already carries its path when it enters the list.
            currentItem.setTypePath(CollagePaths.PATH_8_1);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            // Cell 1 repeats cell 0's rectangle exactly; PATH_8_2 is the only difference between
            // them.
            currentItem.setTypePath(CollagePaths.PATH_8_2);
            items.add(currentItem);

            index = 2;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_3);
            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_4);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_5);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_6);
            items.add(currentItem);

            index = 6;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_7);
            items.add(currentItem);

            index = 7;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_8);
            items.add(currentItem);

        } else {
            // An unknown type returns null, but the list was cleared at the top of the method, so
            // the shared items list is left empty.
            return null;
        }
        // Every accepted type returns the same items list, now holding eight cells.
        return items;
    }

    /**
     * Builds the nine-cell templates. Each of types 1 to 16 clears the list and adds exactly nine
     * cells; any other type returns null. Types 1 to 12 are rectangles with no path. Types 13 to
     * 16 include overlapping cells and set paths on some or all of them. Types 14 to 16 pass false
     * to setCalculatePadding for every cell, which types 1 to 13 never do.
     */
    private ArrayList buildCollagesType1(int type) {
        items.clear();
        // A frame cut at a quarter and three quarters in each direction: quarter-size corners,
        // half-width top and bottom middles, half-height side middles and a half-by-half centre,
        // listed row by row. For 800 by 800, the corners are 200 by 200, cell 1 is 400 by 200 at
        // (200, 0), cell 3 is 200 by 400 at (0, 200) and cell 4 is 400 by 400 at (200, 200).
        if (type == 1) {
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 4.0f;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 4.0f;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width / 4.0f;
            startY = height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 4.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width - width / 4.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);


        } else if (type == 2) {
            // Four quarter-height rows: the top row is split into thirds and the three rows below
            // it into halves. For 900 by 800, cells 0 to 2 are 300 by 200, and cells 3 to 8 are
            // 450 by 200 at y 200, 400 and 600.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 2.0f;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width / 2.0f;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width / 2.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 3) {
            // A pinwheel around a centre square. unitWidth and unitHeight are three quarters of
            // the frame, and each outer cell measures a quarter of the frame one way and half a
            // unit the other. For 800 by 800 both units are 600. Cells 0 and 1 are 300 by 200
            // along the top, cell 2 is 200 by 300 at (600, 0), cell 3 is 200 by 300 at (0, 200),
            // and cell 4 is the 400 by 400 centre at (200, 200).
            unitWidth = width * 3.0f / 4.0f;
            unitHeight = height * 3.0f / 4.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth / 2.0f;
            startY = 0;
            itemWidth = unitWidth / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = unitWidth;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 4.0f;
            startY = height / 4.0f;
            // Two thirds of three quarters is half the frame, so the centre cell spans from a
            // quarter to three quarters in each direction.
            itemWidth = unitWidth * 2.0f / 3.0f;
            itemHeight = unitHeight * 2.0f / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth;
            // Cell 5 continues the right column below cell 2, starting half a unit down (300 in
            // the 800 example) and 300 tall, so it ends at 600.
            startY = unitHeight / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            // Cell 6 ends at the bottom edge: 800 minus 300 gives y 500, directly below cell 3,
            // which ends at 500.
            startY = height - unitHeight / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 4.0f;
            startY = height - height / 4.0f;
            // The widths of cells 7 and 8 come from unitHeight: in the 800 square that is 300, so
            // cell 7 spans x 200 to 500, and cell 8 starts at 800 minus 300, which is 500, and
            // reaches the right edge.
            itemWidth = unitHeight / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width - unitWidth / 2.0f;
            startY = height - height / 4.0f;
            itemWidth = unitHeight / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 4) {
            // The top half holds a two-thirds-wide cell on the left and two quarter-height cells
            // in the right third. The bottom half holds two rows of three third-width cells. For
            // 900 by 800, cell 0 is 600 by 400 and each other cell is 300 by 200.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f * 2.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            // Width minus a third marks the right third: x 600 for a width of 900, directly beside
            // cell 0's 600-wide span.
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 3.0f;
            startY = height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 3.0f;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width / 3.0f;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 3.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            // keeps the size of the previous cell
            index = 8;
            // With a 900 by 800 frame the inherited size is 300 by 200, which puts cell 8 at (600,
            // 600) in the bottom-right corner.
            startX = width - width / 3.0f;
            startY = height - height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 5) {
            // A plain 3 by 3 grid listed row by row. For 900 by 900 every cell is 300 by 300, and
            // cell 4 is the centre one at (300, 300).
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 3.0f;
            startY = height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width / 3.0f;
            startY = height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height - height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 3.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width - width / 3.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 6) {
            // Three third-height rows: thirds on top, halves in the middle and quarters at the
            // bottom, giving 3 plus 2 plus 4 cells. For 800 by 900, the bottom cells are 200 by
            // 300 at x 0, 200, 400 and 600, from y 600.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 3.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 2.0f;
            startY = height / 3.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = height - height / 3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width / 4.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 2.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            // The last bottom cell starts at width minus a quarter, x 600 for a width of 800, so
            // the four quarters end at the right edge.
            startX = width - width / 4.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 7) {
            // Three columns: thirds down the left, halves down the middle and quarters down the
            // right, listed column by column. For 900 by 800, cells 5 to 8 are 300 by 200 at y 0,
            // 200, 400 and 600, from x 600.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height - height / 3.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 3.0f;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width - width / 3.0f;
            startY = height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width / 3.0f;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width - width / 3.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 8) {
            // Four quarter-width columns. The first three are split into two halves, each listed
            // top then bottom; the last is split into three thirds. For 800 by 900, cells 0 to 5
            // are 200 by 450, and cells 6 to 8 are 200 by 300 at x 600.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 4.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 2.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width / 2.0f;
            startY = height / 2.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            // The last column switches from halves to thirds: cells 6 to 8 are a third of the
            // height tall, at y 0, 300 and 600 for a height of 900.
            startX = width - width / 4.0f;
            startY = 0;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width / 4.0f;
            startY = height / 3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width - width / 4.0f;
            startY = height - height / 3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height / 3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 9) {
            // Four quarter-height rows: three rows of two halves, each listed left then right, and
            // a bottom row of three thirds. For 900 by 800, cells 0 to 5 are 450 by 200 and cells
            // 6 to 8 are 300 by 200 at y 600.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 2.0f;
            startY = 0;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 2.0f;
            startY = height / 4.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width / 2.0f;
            startY = height / 2.0f;
            itemWidth = width / 2.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width / 3.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width - width / 3.0f;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 10){
            // The columns of type 8 shifted one column right. Cells 0 to 5 fill the three
            // right-hand quarter columns as half-height pairs, and cells 6 to 8 split the leftmost
            // column into thirds, so index order does not follow x order. For 800 by 900, cell 0
            // starts at (200, 0) and cell 6 at the origin.
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = width/4.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width/4.0f;
            startY = height/2.0f;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width/2.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width/2.0f;
            startY = height/2.0f;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            // Cells 4 and 5 form the rightmost column, at width minus a quarter.
            startX = width - width/4.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width/4.0f;
            startY = height/2.0f;
            itemWidth = width/4.0f;
            itemHeight = height/2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            // Cells 6 to 8 are added last although they form the leftmost column: third-height
            // cells at x 0.
            startX = 0;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = 0;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = 0;
            startY = height - height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 11){
            // The left half holds two rows of two quarter-width, third-height cells. A bottom row
            // of four quarters spans the whole width, and cell 8 fills the right half above that
            // row. For 800 by 900, cells 0 to 7 are 200 by 300 and cell 8 is 400 by 600 at (400,
            // 0).
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width/4.0f;
            startY = 0;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width/4.0f;
            startY = height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = height - height/3.0f;
            itemWidth = width / 4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width/4.0f;
            startY = height - height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = width/2.0f;
            startY = height - height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = width - width/4.0f;
            startY = height - height/3.0f;
            itemWidth = width/4.0f;
            itemHeight = height/3.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width/2.0f;
            startY = 0;
            itemWidth = width/2.0f;
            // A third of the height times two, so cell 8 ends where the bottom row starts, at
            // height minus a third.
            itemHeight = height/3.0f*2;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 12) {
            // Two top rows of three thirds. In the bottom half, two stacked third-width cells sit
            // on the left, and one cell two thirds wide and half the height tall sits on the
            // right. For 900 by 800, cells 0 to 7 are 300 by 200 and cell 8 is 600 by 400 at (300,
            // 400).
            unitWidth = 0;
            unitHeight = 0;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width - width / 3.0f;
            startY = 0;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = width / 3.0f;
            startY = height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - width / 3.0f;
            startY = height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = height / 2.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 7;
            startX = 0;
            startY = height - height / 4.0f;
            itemWidth = width / 3.0f;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 8;
            startX = width / 3.0f;
            startY = height / 2.0f;
            // Twice a third of the width: x 300 to 900 in the 900 example, beside cells 6 and 7 on
            // the left.
            itemWidth = width / 3.0f * 2;
            itemHeight = height / 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        }else if (type == 13){
            // Three third-height rows on a width grid of twelfths, where neighbouring cells
            // overlap by one twelfth and each cell gets its own CollagePaths constant. For a width
            // of 1200 the unit is 100. The top row spans x 0 to 300, 200 to 1000 and 900 to 1200;
            // the middle row 0 to 400, 300 to 900 and 800 to 1200; the bottom row 0 to 500, 400 to
            // 800 and 700 to 1200.
            unitWidth = width/12.0f;
            unitHeight = height/3.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth*3;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_1);
            items.add(currentItem);

            index = 1;
            // Cell 1 starts at two twelfths, one unit before cell 0 ends at three.
            startX = unitWidth*2;
            startY = 0;
            itemWidth = unitWidth*8;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_2);
            items.add(currentItem);

            index = 2;
            // Cell 2 starts at nine twelfths, one unit before cell 1 ends at ten, and reaches the
            // right edge at twelve.
            startX = unitWidth*9;
            startY = 0;
            itemWidth = unitWidth*3;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_3);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = unitHeight;
            // The middle row moves the overlaps: 0 to 4, 3 to 9 and 8 to 12 twelfths.
            itemWidth = unitWidth*4;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_4);
            items.add(currentItem);

            index = 4;
            startX = unitWidth*3;
            startY = unitHeight;
            itemWidth = unitWidth*6;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_5);
            items.add(currentItem);

            index = 5;
            startX = unitWidth*8;
            startY = unitHeight;
            itemWidth = unitWidth*4;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_6);
            items.add(currentItem);

            index = 6;
            startX = 0;
            startY = unitHeight*2;
            // In the bottom row, 0 to 5, 4 to 8 and 7 to 12 twelfths, again overlapping by one
            // unit at each joint.
            itemWidth = unitWidth*5;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_7);
            items.add(currentItem);

            index = 7;
            startX = unitWidth*4;
            startY = unitHeight*2;
            itemWidth = unitWidth*4;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_8);
            items.add(currentItem);

            index = 8;
            startX = unitWidth*7;
            startY = unitHeight*2;
            itemWidth = unitWidth*5;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_9);
            items.add(currentItem);

        }else if (type == 14){
            // The same eight quadrant cells as group 0 type 13, with cell 0 given PATH_9_10
            // instead of PATH_8_1, plus a ninth cell over the centre, a third of the frame in each
            // direction. For 900 by 900, cells 0 to 7 are 450 by 450 quadrant rectangles, and the
            // centre cell is 300 by 300 at (300, 300), overlapping all four quadrants.
            unitWidth = width/2.0f;
            unitHeight = height/2.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_9_10);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            // Cells 1 to 7 carry the same PATH_8 constants as in group 0 type 13 on the same
            // rectangles; unlike there, each is passed false for setCalculatePadding before being
            // appended.
            currentItem.setTypePath(CollagePaths.PATH_8_2);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 2;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_3);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_4);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_5);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_6);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 6;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_7);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 7;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_8_8);
            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            // The unit fields switch to thirds for the centre cell and stay at thirds after the
            // method returns.
            unitWidth = width/3.0f;
            unitHeight = height/3.0f;
            index = 8;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;

            // The centre cell is held in a local variable rather than currentItem, so currentItem
            // still refers to cell 7 when the method returns.
            ItemCollage centerItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            centerItem.setTypePath(CollagePaths.PATH_9_11);
            centerItem.setCalculatePadding(false);

            items.add(centerItem);

        }else if (type == 15){
            // A centre cell with four corner cells and four edge cells around it, all given paths.
            // The centre cell spans 4.5 tenths of each side, so for a 1000 by 1000 frame it is 450
            // by 450. The offset from each edge to the centre cell is then 275.
            unitWidth = width/10.0f;
            unitHeight = height/10.0f;
            index = 0;
            itemWidth = unitWidth*4.5f;
            itemHeight = unitHeight*4.5f;

            // A tenth of the centre cell, used to place points at three and seven tenths along
            // each of its sides; for a side of 450 this gives 135 and 315.
            float rW = itemWidth/10.0f;
            float rH = itemHeight/10.0f;
            // offset that centres the middle cell
            float offsetX = width/2.0f - itemWidth/2.0f;
            float offsetY = height/2.0f - itemHeight/2.0f;

            startX = offsetX;
            startY = offsetY;

            // Cell 0 is built first because the edge and corner cells read its width and height
            // back, but it is appended last. The example figures below take each getter to return
            // the size given to the constructor.
            ItemCollage mItemCollage0 = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);
            mItemCollage0.setTypePath(CollagePaths.PATH_9_29);
            // Every cell of this template is passed false here, as in types 14 and 16.
            mItemCollage0.setCalculatePadding(false);

            // Points on the centre cell's outline, in that cell's own coordinates. leftUpper, at
            // (0, 135) in the 1000 example, is read below to size the corner cells.
            PointF topLeft = new PointF(rW*3.0f, 0);
            PointF topRight = new PointF(rW*7.0f, 0);
            PointF rightUpper = new PointF(itemWidth, rH*3.0f);
            PointF rightLower = new PointF(itemWidth, rH*7.0f);
            PointF bottomRight = new PointF(topRight.x, itemHeight);
            PointF bottomLeft = new PointF(topLeft.x, itemHeight);
            PointF leftLower = new PointF(0, rH*7.0f);
            PointF leftUpper = new PointF(0, rH*3.0f);

            index = 1;
            startX = 0;
            startY = 0;
            // Corner cell 1 is as wide as the offset and reaches 135 below it, so for 1000 by 1000
            // it is 275 by 410 at the origin, overlapping the top of left edge cell 8.
            itemWidth = leftUpper.x + offsetX;
            itemHeight = leftUpper.y + offsetY;
            ItemCollage mItemCollage1 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage1.setTypePath(CollagePaths.PATH_9_21);
            mItemCollage1.setCalculatePadding(false);
            items.add(mItemCollage1);

            index = 2;
            startX = offsetX;
            startY = 0;
            // Edge cell 2 is the strip above the centre cell: cell 0's width by the offset, which
            // is 450 by 275 at (275, 0) in the 1000 example.
            itemWidth = mItemCollage0.getWidth();
            itemHeight = offsetY;
            ItemCollage mItemCollage2 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage2.setTypePath(CollagePaths.PATH_9_22);
            mItemCollage2.setCalculatePadding(false);

            index = 3;
            // Cell 3 mirrors cell 1 across the vertical centre line: 1000 minus 275 gives x 725,
            // and its size comes from cell 1's getters.
            startX = width - (leftUpper.x + offsetX);
            startY = 0;
            itemWidth = mItemCollage1.getWidth();
            itemHeight = mItemCollage1.getHeight();
            ItemCollage mItemCollage3 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage3.setTypePath(CollagePaths.PATH_9_23);
            mItemCollage3.setCalculatePadding(false);
            items.add(mItemCollage3);

            index = 4;
            // The right edge cell starts where the centre cell ends (450 plus 275, so 725), is as
            // wide as the offset and as tall as cell 0.
            startX = mItemCollage0.getWidth() + offsetX;
            startY = offsetY;
            itemWidth = offsetX;
            itemHeight = mItemCollage0.getHeight();
            ItemCollage mItemCollage4 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage4.setTypePath(CollagePaths.PATH_9_24);
            mItemCollage4.setCalculatePadding(false);

            // The size is set before the start point because the start point is measured back from
            // the far edges: 1000 minus 275 and 1000 minus 410 give (725, 590).
            index = 5;
            itemWidth = mItemCollage1.getWidth();
            itemHeight = mItemCollage1.getHeight();
            startX = width - itemWidth;
            startY = height - itemHeight;
            ItemCollage mItemCollage5 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage5.setTypePath(CollagePaths.PATH_9_25);
            mItemCollage5.setCalculatePadding(false);
            items.add(mItemCollage5);

            // The bottom edge cell has cell 2's size and starts at height minus the offset, y 725
            // in the 1000 example, where the centre cell ends.
            index = 6;
            itemWidth = mItemCollage2.getWidth();
            itemHeight = mItemCollage2.getHeight();
            startX = offsetX;
            startY = height - offsetY;
            ItemCollage mItemCollage6 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage6.setTypePath(CollagePaths.PATH_9_26);
            mItemCollage6.setCalculatePadding(false);

            // The bottom-left corner has cell 1's size and sits against the bottom edge, at (0,
            // 590) in the 1000 example.
            index = 7;
            itemWidth = mItemCollage1.getWidth();
            itemHeight = mItemCollage1.getHeight();
            startX = 0;
            startY = height - itemHeight;
            ItemCollage mItemCollage7 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage7.setTypePath(CollagePaths.PATH_9_27);
            mItemCollage7.setCalculatePadding(false);
            items.add(mItemCollage7);

            // These unit values are not read again in this branch; they are simply what the shared
            // fields hold after the call.
            unitWidth = width/3.0f;
            unitHeight = height/3.0f;
            index = 8;
            // The left edge cell is the offset-wide strip beside the centre cell, sized from cell
            // 4, at (0, 275) in the 1000 example.
            startX = 0;
            startY = offsetY;
            itemWidth = mItemCollage4.getWidth();
            itemHeight = mItemCollage4.getHeight();
            ItemCollage mItemCollage8 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            mItemCollage8.setTypePath(CollagePaths.PATH_9_28);
            mItemCollage8.setCalculatePadding(false);

            // edge cells and the centre cell are added last
            items.add(mItemCollage2);
            items.add(mItemCollage4);
            items.add(mItemCollage6);
            items.add(mItemCollage8);
            // Because cell 0 is appended last, list positions do not match index values here: the
            // list order is 1, 3, 5, 7, 2, 4, 6, 8, 0, so position 8 holds index 0.
            items.add(mItemCollage0);
        }else if (type == 16){
            // Overlapping cells on a grid of sixths across and twelfths down. For 600 by 1200 both
            // units are 100: cell 0 is 200 by 400 at the origin, cells 1 and 2 are 200 by 500 at x
            // 200 and x 400, cell 3 is 300 by 600 at (300, 300), and cell 8 is 200 by 400 at (200,
            // 400). Paths are set only on cells 3, 7 and 8.
            unitWidth = width/6.0f;
            unitHeight = height/12.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth*2;
            itemHeight = unitHeight*4;

            ItemCollage item0 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item0.setCalculatePadding(false);
            items.add(item0);

            index = 1;
            startX = unitWidth*2;
            startY = 0;
            itemWidth = unitWidth*2;
            itemHeight = unitHeight*5;

            ItemCollage item1 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item1.setCalculatePadding(false);
            items.add(item1);

            index = 2;
            startX = unitWidth*4;
            startY = 0;
            // Cell 2 takes its size from cell 1's getters, so changing cell 1's size changes cell
            // 2's as well.
            itemWidth = item1.getWidth();
            itemHeight = item1.getHeight();

            ItemCollage item2 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item2.setCalculatePadding(false);
            items.add(item2);

            index = 3;
            itemWidth = unitWidth*3;
            itemHeight = unitHeight*6;
            // The size is set before startX because x is measured back from the right edge: 600
            // minus 300 gives 300 in the example.
            startX = width - itemWidth;
            startY = unitHeight*3;

            ItemCollage item3 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item3.setCalculatePadding(false);
            item3.setTypePath(CollagePaths.PATH_9_34);
            items.add(item3);

            index = 4;
            itemWidth = item3.getWidth();
            itemHeight = item3.getHeight();
            // Cells 4 and 5 take their size and x from the cell before them and sit against the
            // bottom edge, so in the example both are 300 by 600 at (300, 600).
            startX = item3.getStartX();
            startY = height - itemHeight;

            ItemCollage item4 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item4.setCalculatePadding(false);
            items.add(item4);

            index = 5;
            itemWidth = item4.getWidth();
            itemHeight = item4.getHeight();
            startX = item4.getStartX();
            startY = height - itemHeight;

            ItemCollage item5 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item5.setCalculatePadding(false);
            items.add(item5);

            index = 6;
            itemWidth = item5.getWidth();
            itemHeight = item5.getHeight();
            // Cells 6 and 7 keep that size but move to the left edge; cell 7 reads its y from cell
            // 6, so in the example both start at (0, 600).
            startX = 0;
            startY = height - itemHeight;

            ItemCollage item6 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item6.setCalculatePadding(false);
            items.add(item6);

            index = 7;
            startX = 0;
            startY = item6.getStartY();
            itemWidth = item6.getWidth();
            itemHeight = item6.getHeight();

            ItemCollage item7 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item7.setTypePath(CollagePaths.PATH_9_38);
            item7.setCalculatePadding(false);
            items.add(item7);

            index = 8;
            // Cell 8 sits in the middle of the frame, overlapping cells 1 and 6: 200 by 400 at
            // (200, 400) in the example.
            startX = unitWidth*2;
            startY = unitHeight*4;
            itemWidth = unitWidth*2;
            itemHeight = unitHeight*4;

            ItemCollage item8 = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            item8.setTypePath(CollagePaths.PATH_9_39);
            item8.setCalculatePadding(false);
            items.add(item8);

        } else {
            // An unknown type returns null after the list has already been emptied.
            return null;
        }
        // Every recognised type returns the shared items list, holding nine cells.
        return items;

    }

    /**
     * Builds the six-cell templates, used for layoutType 2 and any other value that is neither 0
     * nor 1. Types 1 to 15 each clear the list and add exactly six cells, with indices 0 to 5 in
     * the order they are added; any other type returns null. Types 1 to 12 are rectangles on
     * simple fractions of the frame, while types 13 to 15 overlap and give every cell a path.
     */
    private ArrayList buildCollagesType2(int type) {
        items.clear();
        // A 3 by 3 grid of thirds in which one 2 by 2 block, cell 3, takes the bottom-left corner;
        // the top row and the right column are single cells. For 900 by 900, cell 3 is 600 by 600
        // at (0, 300), and cells 4 and 5 are 300 by 300 at (600, 300) and (600, 600).
        if (type == 1) {
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = unitWidth * 2.0f;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            // Cell 3 is the 2 by 2 block: twice the unit in each direction, starting one unit
            // down.
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth * 2.0f;
            itemHeight = unitHeight * 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth * 2.0f;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth * 2.0f;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 2) {
            // The same pieces with the 2 by 2 block moved to the top-left. Cells 0 and 1 run along
            // the bottom row, and cells 2, 4 and 5 down the right column. For 900 by 900, cell 3
            // is 600 by 600 at the origin.
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = 0;
            // Cell 0 begins the bottom row, two units down, so list order starts at the bottom.
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = unitWidth * 2.0f;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth * 2.0f;
            itemHeight = unitHeight * 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth * 2.0f;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth * 2.0f;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 3) {
            // The block moves to the top-right: for 900 by 900, cell 3 is 600 by 600 at (300, 0).
            // Cells 2, 4 and 5 fill the left column, and cells 0 and 1 the rest of the bottom row,
            // listed right to left.
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = unitWidth * 2.0f;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth * 2.0f;
            itemHeight = unitHeight * 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 4) {
            // The block moves to the bottom-right. Cells 0 to 2 form the top row, cells 4 and 5
            // the left column below it, and for 900 by 900 cell 3 is 600 by 600 at (300, 300).
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = unitWidth * 2.0f;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth * 2.0f;
            itemHeight = unitHeight * 2.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 5) {
            // Two half-width columns by three third-height rows, listed row by row; for 800 by 900
            // each cell is 400 by 300.
            unitWidth = width / 2.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth;
            startY = unitHeight * 2.0f;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 6) {
            // Three third-width columns by two half-height rows, listed row by row; for 900 by 800
            // each cell is 300 by 400.
            unitWidth = width / 3.0f;
            unitHeight = height / 2.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = unitWidth * 2.0f;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth * 2.0f;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 7) {
            // The top half is split into two halves and the bottom half into four quarter-width
            // cells. For 800 by 800, cells 0 and 1 are 400 by 400, and cells 2 to 5 are 200 by 400
            // at x 0, 200, 400 and 600.
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = unitHeight;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = width / 4.0f;
            startY = unitHeight;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            // A quarter plus a half of the width: 200 plus 400 gives x 600 in the 800 example.
            startX = width / 4.0f + unitWidth;
            startY = unitHeight;
            itemWidth = width / 4.0f;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 8) {
            // The right half is split into two half-height cells and the left half into four
            // quarter-height strips, with the right cells listed first. For 800 by 800, cells 0
            // and 1 are 400 by 400 at x 400, and cells 2 to 5 are 400 by 200 at y 0, 200, 400 and
            // 600.
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            index = 0;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = height / 4.0f;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = 0;
            // A quarter plus a half of the height: the last strip starts at 200 plus 400, which is
            // y 600, for a height of 800.
            startY = height / 4.0f + unitHeight;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 9) {
            // Type 8 mirrored left to right: the half-height cells are on the left, and the four
            // quarter-height strips on the right, at x equal to unitWidth.
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = height / 4.0f;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth;
            startY = height / 4.0f + unitHeight;
            itemWidth = unitWidth;
            itemHeight = height / 4.0f;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 10) {
            // Type 7 mirrored top to bottom: cells 0 and 1 are the two halves of the lower half,
            // and cells 2 to 5 are quarter-width cells across the upper half. For 800 by 800,
            // quarterWidth is 200, and cell 5 starts at 400 plus 200, which is x 600.
            unitWidth = width / 2.0f;
            unitHeight = height / 2.0f;
            // quarterWidth is a local variable, so unlike the working fields it is not kept after
            // the call.
            float quarterWidth = width / 4.0f;
            index = 0;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = 0;
            itemWidth = quarterWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = quarterWidth;
            startY = 0;
            itemWidth = quarterWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = 0;
            itemWidth = quarterWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = unitWidth + quarterWidth;
            startY = 0;
            itemWidth = quarterWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 11) {
            // Third-size cells: one centred in the top row, two in the middle row meeting at the
            // vertical centre line, and three filling the bottom row. For 900 by 900, unitWidth is
            // 300. Cell 0 starts at 450 minus 150, which is x 300; cell 1 at 450 minus 300, which
            // is x 150; and cell 2 at x 450. The bottom row sits at x 0, 300 and 600, from y 600.
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = width / 2.0f - unitWidth / 2.0f;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 2.0f - unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width / 2.0f;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            // height minus unitHeight puts the bottom row against the lower edge.
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - unitWidth;
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 12) {
            // Type 11 flipped top to bottom: the centred single cell is in the bottom row, at
            // height minus a third, and the three full cells run along the top. For 900 by 900,
            // cell 0 sits at (300, 600).
            unitWidth = width / 3.0f;
            unitHeight = height / 3.0f;
            index = 0;
            startX = width / 2.0f - unitWidth / 2.0f;
            startY = height - unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 1;
            startX = width / 2.0f - unitWidth;
            // The middle row is the same as in type 11: cells 1 and 2 meet at width over 2.
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 2;
            startX = width / 2.0f;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 3;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

            index = 5;
            startX = width - unitWidth;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            items.add(currentItem);

        } else if (type == 13) {
            // Six overlapping cells on a grid of twelfths in both directions, each with its own
            // path. For 1200 by 1200 the unit is 100: cell 0 is 600 by 600 at the origin, cell 1
            // 800 by 500 at (400, 0), cell 2 700 by 1000 at (500, 0), cell 3 600 by 600 at (600,
            // 600), cell 4 800 by 500 at (0, 700) and cell 5 700 by 1000 at (0, 200).
            unitWidth = width / 12.0f;
            unitHeight = height / 12.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth * 6;
            itemHeight = unitHeight * 6;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_1);
            items.add(currentItem);

            index = 1;
            startX = unitWidth * 4;
            startY = 0;
            itemWidth = unitWidth * 8;
            itemHeight = unitHeight * 5;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_2);
            items.add(currentItem);

            index = 2;
            startX = unitWidth * 5;
            startY = 0;
            itemWidth = unitWidth * 7;
            itemHeight = unitHeight * 10;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_3);
            items.add(currentItem);

            index = 3;
            startX = unitWidth * 6;
            // Cells 3, 4 and 5 are cells 0, 1 and 2 reflected through the centre of the frame,
            // each reaching the far edges: 600 plus 600, 700 plus 500 and 200 plus 1000 all make
            // 1200.
            startY = unitHeight * 6;
            itemWidth = unitWidth * 6;
            itemHeight = unitHeight * 6;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_4);
            items.add(currentItem);

            index = 4;
            startX = 0;
            startY = unitHeight * 7;
            itemWidth = unitWidth * 8;
            itemHeight = unitHeight * 5;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_5);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = unitHeight * 2;
            itemWidth = unitWidth * 7;
            itemHeight = unitHeight * 10;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_6);
            items.add(currentItem);

        } else if (type == 14) {
            // Two overlapping cells, each three quarters of the frame, plus four quarter cells on
            // the main diagonal. For 800 by 800 the unit is 200: cell 0 is 600 by 600 at (0, 200),
            // cell 1 is 600 by 600 at (200, 0), and cells 2 to 5 are 200 by 200 at (0, 0), (200,
            // 200), (400, 400) and (600, 600).
            unitWidth = width / 4.0f;
            unitHeight = height / 4.0f;
            index = 0;
            startX = 0;
            startY = unitHeight;
            itemWidth = unitWidth * 3;
            itemHeight = unitHeight * 3;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_7);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = 0;
            itemWidth = unitWidth * 3;
            itemHeight = unitHeight * 3;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_8);
            items.add(currentItem);

            index = 2;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_9);
            items.add(currentItem);

            index = 3;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_10);
            items.add(currentItem);

            index = 4;
            startX = unitWidth * 2;
            startY = unitHeight * 2;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_11);
            items.add(currentItem);

            index = 5;
            startX = unitWidth * 3;
            startY = unitHeight * 3;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_12);
            items.add(currentItem);

        } else if (type == 15) {
            // The large cells sit at the origin and at one unit in from the top and left, and the
            // small cells run along the other diagonal, from the top-right to the bottom-left
            // corner. For 800 by 800, cells 2 to 5 sit at (600, 0), (400, 200), (200, 400) and (0,
            // 600).
            unitWidth = width / 4.0f;
            unitHeight = height / 4.0f;
            index = 0;
            startX = 0;
            startY = 0;
            itemWidth = unitWidth * 3;
            itemHeight = unitHeight * 3;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_13);
            items.add(currentItem);

            index = 1;
            startX = unitWidth;
            startY = unitHeight;
            itemWidth = unitWidth * 3;
            itemHeight = unitHeight * 3;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_14);
            items.add(currentItem);

            index = 2;
            startX = unitWidth * 3;
            startY = 0;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_15);
            items.add(currentItem);

            index = 3;
            startX = unitWidth * 2;
            startY = unitHeight;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_16);
            items.add(currentItem);

            index = 4;
            startX = unitWidth;
            startY = unitHeight * 2;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_17);
            items.add(currentItem);

            index = 5;
            startX = 0;
            startY = unitHeight * 3;
            itemWidth = unitWidth;
            itemHeight = unitHeight;
            currentItem = new ItemCollage(index, startX, startY, itemWidth, itemHeight);
            currentItem.setTypePath(CollagePaths.PATH_6_18);
            items.add(currentItem);

        } else {
            // An unknown type returns null, with the shared list already emptied.
            return null;
        }
        // Returned for types 1 to 15, each with six cells.
        return items;
    }

}
