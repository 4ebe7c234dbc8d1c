/*
 * Computes the cell rectangles of a photo collage for a canvas of a given width and height, as a
 * list of ItemCollage cells. The constructor passes the canvas size to CollageBase and keeps a
 * variant; createLayout picks one of two builders by that variant and, inside it, one hard-coded
 * arrangement by layout type. Each arrangement writes the inherited scratch fields (cellWidth,
 * cellHeight, index, offsetX, offsetY, itemWidth, itemHeight, currentItem) step by step, builds an
 * ItemCollage from them and appends it to the inherited items list, which is cleared first and
 * then returned itself. Some cells also get a CollagePaths path type or have padding calculation
 * switched off, and many arrangements use overlapping bounding boxes.
 */
package app.collage.shape;

import java.util.ArrayList;

import app.collage.path.CollagePaths;
import love.photo.frame.editor.Model.ItemCollage;

/**
 * All scratch state used below (width, height, items, cellWidth, cellHeight, index, offsetX,
 * offsetY, itemWidth, itemHeight, currentItem) is not declared here, so it comes from CollageBase
 * and keeps its last values between calls.
 */
public final class CollageLayout2 extends CollageBase {
    /**
     * Selects the builder: 0 means buildFirstSet, and any other value, negative ones included,
     * means buildSecondSet. It is public, final and set only in the constructor, so one instance
     * always uses the same set.
     */
    public final int variant;

    /**
     * The canvas size goes to CollageBase before the variant is stored. No range check is made on
     * the variant, because createLayout treats every non-zero value alike.
     */
    public CollageLayout2(float width, float height, int variant) {
        super(width, height);
        this.variant = variant;
    }

    /**
     * Dispatches on the stored variant and passes layoutType through unchanged. The result is the
     * shared items list, or null when the chosen set has no layout with that number.
     */
    @Override
    public final ArrayList createLayout(int layoutType) {
        // Only variant 0 is matched explicitly; for example, variant 1, 2 or -1 all reach
        // buildSecondSet through the default branch.
        switch (variant) {
            case 0:
                return buildFirstSet(layoutType);
            default:
                return buildSecondSet(layoutType);
        }
    }

    // Layouts with five cells; returns null for an unknown layout type.
    private ArrayList buildFirstSet(int layoutType) {
        // The same items list is cleared and refilled on every call, and that list object is what
        // gets returned. A list returned by an earlier call is therefore emptied and overwritten
        // by the next call, and it is left empty if the next call returns null.
        items.clear();
        // Two half-width columns over three third-height rows: cells 0 to 3 fill the top two rows
        // as a 2×2 grid, and cell 4 spans the full width along the bottom row. For 600×600: cells
        // of 300×200 at (0,0), (300,0), (0,200) and (300,200), then a 600×200 cell at (0,400).
        if (layoutType == 1) {
            cellWidth = width / 2;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = 0;
            offsetY = cellHeight * 2;
            // The last cell uses the whole width instead of cellWidth, so the bottom row holds one
            // cell rather than two.
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 2) {
            // Third-based grid with two small cells top-left, a 2×2-cell block under them, and a
            // right column split in halves. For 600×600: 200×200 at (0,0) and (200,0), 400×400 at
            // (0,200), then 200×300 at (400,0) and (400,300).
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            // width / 3 * 2 equals 2 × cellWidth, so this block covers exactly the two left
            // columns of the grid.
            itemWidth = width / 3 * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth;
            // The right column is split at height / 2, not at the third lines, so its cells are
            // taller than cellHeight while still meeting the left part at the canvas edges.
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth * 2;
            offsetY = height / 2;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 3) {
            // Large 2×2-cell block in the top-left, two single cells stacked in the right column,
            // and a bottom row split into two halves. For 600×600: 400×400 at (0,0), 200×200 at
            // (400,0) and (400,200), then 300×200 at (0,400) and (300,400).
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth * 2;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight * 2;
            // The bottom row ignores the third-width grid and splits at width / 2, so both bottom
            // cells are wider than cellWidth.
            itemWidth = width / 2;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = width / 2;
            offsetY = cellHeight * 2;
            itemWidth = width / 2;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 4) {
            // Mirror of the previous shape turned about: a left third-width column split at half
            // height, a 2×2-cell block top-right, and two single cells under that block. For
            // 600×600: 200×300 at (0,0) and (0,300), 400×400 at (200,0), then 200×200 at (200,400)
            // and (400,400).
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth * 2;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 5) {
            // Top row split in two halves, two single cells down the left column, and a 2×2-cell
            // block bottom-right. For 600×600: 300×200 at (0,0) and (300,0), 200×200 at (0,200)
            // and (0,400), 400×400 at (200,200).
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = width / 2;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 6) {
            // Left half split into two half-height cells (indices 0 and 1) and right half split
            // into three third-height cells (indices 2 to 4). For 600×600: 300×300 at (0,0) and
            // (0,300); 300×200 at (300,0), (300,200) and (300,400).
            cellWidth = width / 2;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 7) {
            // Same grid as type 6 with the sides swapped: indices 0 and 1 are the half-height
            // cells in the right column, and indices 2 to 4 stack down the left column, so index
            // order no longer runs left to right.
            cellWidth = width / 2;
            cellHeight = height / 3;

            index = 0;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = height / 2;
            itemWidth = cellWidth;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = 0;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 8) {
            // Two quadrant-sized cells on top and three third-width cells sharing the bottom half.
            // For 600×600: 300×300 at (0,0) and (300,0); 200×300 at (0,300), (200,300) and
            // (400,300).
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            // The bottom row uses width / 3 directly because cellWidth holds the half width in
            // this branch.
            itemWidth = width / 3;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = width / 3;
            offsetY = cellHeight;
            itemWidth = width / 3;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = width / 3 * 2;
            offsetY = cellHeight;
            itemWidth = width / 3;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 9) {
            // Same pieces as type 8, flipped vertically: the two half-width cells sit in the
            // bottom half and come first in index order, and the three thirds fill the top half as
            // indices 2 to 4.
            cellWidth = width / 2;
            cellHeight = height / 2;
            // A local third width is needed here because cellWidth already holds the half width
            // used by the bottom cells.
            float thirdWidth = width / 3;

            index = 0;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = 0;
            itemWidth = thirdWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = thirdWidth;
            offsetY = 0;
            itemWidth = thirdWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = thirdWidth * 2;
            offsetY = 0;
            itemWidth = thirdWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 10) {
            // One full-height left half plus four quarter-height cells stacked in the right half.
            // For 600×600: 300×600 at (0,0), then 300×150 at y = 0, 150, 300 and 450, all at x =
            // 300.
            cellWidth = width / 2;
            cellHeight = height / 4;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            // height / 2 is the same as 2 × cellHeight here, so this cell starts right under the
            // second one.
            offsetY = height / 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            // height - cellHeight is 3 × cellHeight, which places the last quarter flush with the
            // bottom edge; for height 600 that is y = 450.
            offsetY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 11) {
            // Mirror of type 10: the four quarter-height cells stack down the left half as indices
            // 0 to 3, and index 4 is the full-height right half.
            cellWidth = width / 2;
            cellHeight = height / 4;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 12) {
            // Left half holds a third-height cell above a two-thirds-height cell; right half holds
            // three third-height cells. For 600×600: 300×200 at (0,0) and 300×400 at (0,200);
            // 300×200 at (300,0), (300,200) and (300,400).
            cellWidth = width / 2;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            // height - cellHeight equals 2 × cellHeight here, so the last right cell starts at y =
            // 400 for height 600.
            offsetY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 13) {
            // Four equal quadrants with a fifth cell centred over them that takes four fifths of
            // each side, so the fifth cell's box covers parts of all four quadrants.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            // Centring: the free space left by a 4/5 box is split evenly on both sides, which
            // gives an offset of one tenth of the size. For 600×600: size 480×480 and offset
            // (60,60), so the box spans 60 to 540.
            offsetX = (width - ((width / 5) * 4)) / 2;
            offsetY = (height - ((height / 5) * 4)) / 2;
            itemWidth = (width / 5) * 4f;
            itemHeight = (height / 5) * 4;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // Padding calculation is switched off only for this centred cell; the four quadrants
            // keep the default behaviour of ItemCollage.
            currentItem.setCalculatePadding(false);

            currentItem.setTypePath(CollagePaths.HEART);

            items.add(currentItem);

            return items;
        } else if (layoutType == 14) {
            // Four quadrants with a half-size cell centred over them and given the RECT path type;
            // padding calculation is left at its default for every cell. For 600×600 the centre
            // cell is 300×300 at (150,150).
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            // (width - width / 2) / 2 reduces to width / 4, so the centred box starts a quarter in
            // from each edge.
            offsetX = (width - (width / 2)) / 2;
            offsetY = (height - (height / 2)) / 2;
            itemWidth = width / 2f;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            return items;
        } else if (layoutType == 15) {
            // Four quadrants with a three-fifths cell centred over them and given the CIRCLE path
            // type. For 600×600 the centre box is 360×360 at (120,120): (600 - 360) / 2 = 120.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 4;
            offsetX = (width - ((width / 5) * 3)) / 2;
            offsetY = (height - ((height / 5) * 3)) / 2;
            itemWidth = (width / 5) * 3f;
            itemHeight = (height / 5) * 3;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.CIRCLE);

            items.add(currentItem);

            return items;
        } else if (layoutType == 16) {
            // Five bounding boxes on a third grid: a full-width top band, a full-height right
            // band, a full-width bottom band, a full-height left band, and the single centre cell.
            // Each corner cell of the grid falls inside two of these boxes, so what separates the
            // pieces is left to the path types PATH_5_1 to PATH_5_5 given to each cell.
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_1);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_2);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight * 2;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_3);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_4);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_5);

            items.add(currentItem);

            return items;
        } else if (layoutType == 17) {
            // Third-grid layout with overlapping boxes: a 2×2-cell block at the top-left, a single
            // cell at the top-right, a 2×2-cell block at the bottom-right, a single cell at the
            // bottom-left, and a single cell in the centre. The two large blocks both contain the
            // centre cell, which is also index 4 with its own path type.
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // Every cell in this branch has padding calculation switched off.
            currentItem.setCalculatePadding(false);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setCalculatePadding(false);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setCalculatePadding(false);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setCalculatePadding(false);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setCalculatePadding(false);

            // Only the centre cell uses PATH_5_55; the other four use PATH_RECT.
            currentItem.setTypePath(CollagePaths.PATH_5_55);

            items.add(currentItem);

            return items;
        } else if (layoutType == 18) {
            // Reflection of type 17 across the vertical axis: single cells at the top-left and
            // bottom-right corners, 2×2-cell blocks at the top-right and bottom-left, and the
            // centre cell, shared by both blocks, as index 4. For 600×600: 200×200 at (0,0),
            // 400×400 at (200,0), 200×200 at (400,400), 400×400 at (0,200), 200×200 at (200,200).
            cellWidth = width / 3;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth * 2;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // The centre cell gets PATH_5_66 while all others use PATH_RECT; every cell in this
            // branch has padding calculation switched off.
            currentItem.setTypePath(CollagePaths.PATH_5_66);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            return items;
        } else if (layoutType == 19) {
            // Quadrants are added in clockwise order here (top-left, top-right, bottom-right,
            // bottom-left), unlike types 13 to 15, and a fifth box covers the whole canvas. For
            // 600×600: 300×300 at (0,0), (300,0), (300,300) and (0,300), then 600×600 at (0,0).
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // The bottom-left quadrant uses PATH_RECT while the other three quadrants use RECT.
            currentItem.setTypePath(CollagePaths.PATH_RECT);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            // Index 4 spans the full canvas, so its box overlaps every quadrant; its shape comes
            // from PATH_5_6.
            index = 4;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_6);

            currentItem.setCalculatePadding(false);

            items.add(currentItem);

            return items;
        } else if (layoutType == 20) {
            // Four RECT quadrants in the same clockwise order as type 19, plus a centred half-size
            // cell with PATH_5_7; no cell switches off padding calculation here.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            // cellWidth and cellHeight are reassigned to quarters so that the centre box can be
            // written as one quarter in and two quarters wide. For 600×600: 150 and 150, giving a
            // 300×300 box at (150,150). These quarter values stay in the fields after return.
            cellWidth = width / 4;
            cellHeight = height / 4;

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_7);

            items.add(currentItem);
            return items;
        } else if (layoutType == 21) {
            // Quarter grid with five overlapping boxes laid out as a pinwheel: 3×2 quarters at
            // (0,0), 2×3 at (2,0), 3×2 at (1,2), 2×3 at (0,1), and a 2×2 centre at (1,1). For
            // 800×800 (200 per quarter): 600×400 at (0,0), 400×600 at (400,0), 600×400 at
            // (200,400), 400×600 at (0,200), 400×400 at (200,200).
            cellWidth = width / 4;
            cellHeight = height / 4;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_8);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 3;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_9);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_10);

            items.add(currentItem);

            index = 3;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 3;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_11);

            items.add(currentItem);

            index = 4;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // The centre box at one quarter in is covered in part by each of the four outer boxes,
            // so each cell carries its own path from PATH_5_8 to PATH_5_12.
            currentItem.setTypePath(CollagePaths.PATH_5_12);

            items.add(currentItem);

            return items;
        } else if (layoutType == 22) {
            // Width is cut into twelfths and height into halves; the top row has boxes 7 and 6
            // twelfths wide starting at 0 and 6, so they share one twelfth, and the bottom row has
            // boxes at 8, 3 and 0 twelfths, 4, 6 and 4 wide, again sharing one twelfth at each
            // seam. For width 1200: top 700 at x 0 and 600 at x 600; bottom 400 at x 800, 600 at x
            // 300, 400 at x 0.
            cellWidth = width / 12;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth * 7f;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // Each of the five boxes gets its own path, PATH_5_13 to PATH_5_17, which is what
            // divides the shared twelfths between neighbours.
            currentItem.setTypePath(CollagePaths.PATH_5_13);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 6;
            offsetY = 0;
            itemWidth = cellWidth * 6;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_14);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth * 8;
            offsetY = cellHeight;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_15);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth * 3;
            offsetY = cellHeight;
            itemWidth = cellWidth * 6;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_16);

            items.add(currentItem);

            index = 4;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_17);

            items.add(currentItem);
            return items;
        } else if (layoutType == 23) {
            // Width in twelfths, height in thirds: top row boxes of 5 and 8 twelfths starting at 0
            // and 4, a full-width middle band, and bottom boxes of 5 and 8 twelfths starting at 7
            // and 0. For 1200×600: top 500×200 at (0,0) and 800×200 at (400,0); middle 1200×200 at
            // (0,200); bottom 500×200 at (700,400) and 800×200 at (0,400).
            cellWidth = width / 12;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth * 5f;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_18);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 4;
            offsetY = 0;
            itemWidth = cellWidth * 8;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_19);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            // The full-width middle band uses PATH_RECT, while the top and bottom pairs, whose
            // boxes overlap by one twelfth, use PATH_5_18, PATH_5_19, PATH_5_21 and PATH_5_22.
            currentItem.setTypePath(CollagePaths.PATH_RECT);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth * 7;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth * 5f;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_21);

            items.add(currentItem);

            index = 4;
            offsetX = 0;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth * 8;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_22);

            items.add(currentItem);
            return items;
        } else if (layoutType == 24) {
            // Four plain quadrants with no path types, plus a centred cell with PATH_5_23 that
            // spans four sevenths of each side.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 3;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            // Sevenths replace the half grid for the centre cell only, and remain in cellWidth and
            // cellHeight after return.
            cellWidth = width / 7;
            cellHeight = height / 7;

            index = 4;
            // Half the canvas minus half the box width centres the box: for 700×700, cellWidth is
            // 100, the box is 400 wide and the offset is 350 - 200 = 150, so it spans 150 to 550.
            offsetX = width / 2 - (cellWidth * 4) / 2;
            offsetY = height / 2 - (cellHeight * 4) / 2;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight * 4;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_5_23);

            items.add(currentItem);
            return items;
        }
        // Reached for any layout type other than 1 to 24, zero and negatives included; items has
        // already been cleared by then.
        return null;
    }

    // Layouts with three cells; returns null for an unknown layout type.
    private ArrayList buildSecondSet(int layoutType) {
        // Clearing first keeps cells from an earlier call, of either set, out of the new list; the
        // returned object is the same shared list as in the other set.
        items.clear();
        // Three equal full-height columns. For 600×600: 200×600 at x = 0, 200 and 400. cellHeight
        // is set to 0 and not read in this branch.
        if (layoutType == 1) {
            cellWidth = width / 3;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 2) {
            // Three equal full-width rows. For 600×600: 600×200 at y = 0, 200 and 400. cellWidth
            // is set to 0 and not read here.
            cellWidth = 0;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight * 2;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 3) {
            // Three columns whose cells are each 90% of the height, stepped downwards: the first
            // touches the top, the second is centred, the third touches the bottom. For 600×600:
            // height 540 with y = 0, 300 - 270 = 30 and 600 - 540 = 60.
            cellWidth = width / 3;
            // height / 100 * 90 gives 90% of the height; for 600 this is 6 × 90 = 540.
            cellHeight = height / 100 * 90;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            // Half the canvas height minus half the cell height centres the middle column
            // vertically.
            offsetY = height / 2 - cellHeight / 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth * 2;
            // height - cellHeight aligns the third column with the bottom edge.
            offsetY = height - cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 4) {
            // Three columns of falling height, all aligned with the bottom edge: 100%, 95% and 85%
            // of the canvas height. For height 600: cellHeight is 6, so heights are 600, 570 and
            // 510 with y = 0, 30 and 90.
            cellWidth = width / 3;
            cellHeight = height / 100;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            itemWidth = cellWidth;
            // offsetY is worked out after itemHeight on purpose, since it is taken from the new
            // height; swapping the two lines would place the cell by the height of the previous
            // cell.
            itemHeight = cellHeight * 95;
            offsetY = height - itemHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            itemWidth = cellWidth;
            // Same order rule as for the middle column: 85 hundredths first, then the offset that
            // pins the cell to the bottom, 600 - 510 = 90 for height 600.
            itemHeight = cellHeight * 85;
            offsetX = cellWidth * 2;
            offsetY = height - itemHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 5) {
            // Left half split into two half-height cells, right half one full-height cell.
            // cellWidth and cellHeight are zeroed and not read in this branch.
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = width / 2;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 6) {
            // Left half one full-height cell (index 0), right half split into two half-height
            // cells (indices 1 and 2).
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = width / 2;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = width / 2;
            offsetY = height / 2;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 7) {
            // Top half one full-width cell, bottom half split into two half-width cells.
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = width / 2;
            offsetY = height / 2;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 8) {
            // Top half split into two half-width cells, bottom half one full-width cell.
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = width / 2;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 9) {
            // A two-thirds-wide full-height cell on the left and a third-wide right column split
            // in halves. For 600×600: 400×600 at (0,0), 200×300 at (400,0) and (400,300).
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 3 * 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = width / 3 * 2;
            offsetY = 0;
            itemWidth = width / 3;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = width / 3 * 2;
            offsetY = height / 2;
            itemWidth = width / 3;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 10) {
            // Mirror of type 9: the third-wide column with two half-height cells is on the left as
            // indices 0 and 1, and the two-thirds-wide full-height cell is on the right as index
            // 2.
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 3;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width / 3;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = width / 3;
            offsetY = 0;
            itemWidth = width / 3 * 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 11) {
            // Full-height left half, with the right half split at two thirds of the height. For
            // 600×600: 300×600 at (0,0), 300×400 at (300,0) and 300×200 at (300,400).
            cellWidth = width / 2;
            cellHeight = height / 3;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 12) {
            // Left third split into a third-height cell above a two-thirds-height cell, and a
            // two-thirds-wide full-height cell on the right. For 600×600: 200×200 at (0,0),
            // 200×400 at (0,200), 400×600 at (200,0).
            cellWidth = 0;
            cellHeight = 0;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 3;
            itemHeight = height / 3;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 3;
            itemWidth = width / 3;
            itemHeight = height / 3 * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            offsetX = width / 3;
            offsetY = 0;
            itemWidth = width / 3 * 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            return items;
        } else if (layoutType == 13) {
            // Two full-width halves with a heart-shaped cell centred over both. cellWidth and
            // cellHeight are not assigned in this branch or in types 14 to 17, so they keep
            // whatever an earlier call left in them.
            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            // The size is set before the offsets because the offsets are taken from it; for
            // 600×600 the heart box is 480×480 at (60,60).
            itemWidth = (width / 5) * 4f;
            itemHeight = (height / 5) * 4;
            offsetX = (width - itemWidth) / 2;
            offsetY = (height - itemHeight) / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.HEART);

            items.add(currentItem);

            return items;
        } else if (layoutType == 14) {
            // Two full-width halves with a circle-shaped cell centred over them, three fifths of
            // each side. For 600×600: 360×360 at (120,120).
            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            itemWidth = (width / 5) * 3f;
            itemHeight = (height / 5) * 3;
            offsetX = (width - itemWidth) / 2;
            offsetY = (height - itemHeight) / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.CIRCLE);

            items.add(currentItem);

            return items;
        } else if (layoutType == 15) {
            // Two full-height halves side by side with the same centred three-fifths circle as
            // type 14 over the middle seam.
            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = width / 2;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            itemWidth = (width / 5) * 3f;
            itemHeight = (height / 5) * 3;
            offsetX = (width - itemWidth) / 2;
            offsetY = (height - itemHeight) / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.CIRCLE);

            items.add(currentItem);

            return items;
        } else if (layoutType == 16) {
            // Two full-width halves with a half-size RECT cell centred over them. For 600×600 the
            // centre box is 300×300 at (150,150), straddling the seam at y = 300.
            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = height / 2;
            itemWidth = width;
            itemHeight = height / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            itemWidth = width / 2;
            itemHeight = height / 2;
            // As in the other centred cells, the offsets depend on itemWidth and itemHeight and so
            // must follow them.
            offsetX = (width - itemWidth) / 2;
            offsetY = (height - itemHeight) / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            return items;
        } else if (layoutType == 17) {
            // Two full-height halves with the same centred half-size RECT cell as type 16, here
            // straddling the vertical seam.
            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 1;
            offsetX = width / 2;
            offsetY = 0;
            itemWidth = width / 2;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            items.add(currentItem);

            index = 2;
            itemWidth = width / 2;
            itemHeight = height / 2;
            offsetX = (width - itemWidth) / 2;
            offsetY = (height - itemHeight) / 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.RECT);

            items.add(currentItem);

            return items;
        } else if (layoutType == 18) {
            // Each remaining type from here to 36 uses half-canvas or full-canvas bounding boxes
            // that overlap, and relies on its PATH_3_ path types to shape the pieces. Here: left
            // half and right half, both full height, then the bottom half at full width, which
            // overlaps the lower part of both columns.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_1);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_2);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_3);

            items.add(currentItem);
            return items;
        } else if (layoutType == 19) {
            // Top half at full width, then the left and right halves at full height; both columns
            // overlap the top band.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_4);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_5);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_6);

            items.add(currentItem);
            return items;
        } else if (layoutType == 20) {
            // Top and bottom halves at full width, then the right half at full height, which
            // overlaps both bands.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_7);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_8);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_9);

            items.add(currentItem);
            return items;
        } else if (layoutType == 21) {
            // Left half at full height, then top and bottom halves at full width, both of which
            // overlap the left column.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_10);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_11);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_12);

            items.add(currentItem);
            return items;
        } else if (layoutType == 22) {
            // Sixths of width and height: a full-width box four sixths tall, a box four wide and
            // three tall from row 3, and a box three wide and four tall from column 3, row 2. For
            // 600×600: 600×400 at (0,0), 400×300 at (0,300), 300×400 at (300,200).
            cellWidth = width / 6;
            cellHeight = height / 6;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight * 4;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_13);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = cellHeight * 3;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight * 3;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_14);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth * 3;
            offsetY = cellHeight * 2;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 4;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_15);

            items.add(currentItem);
            return items;
        } else if (layoutType == 23) {
            // Left half at full height, top half at full width, and a box covering the whole
            // canvas, which overlaps both.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_16);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_17);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_18);

            items.add(currentItem);
            return items;
        } else if (layoutType == 24) {
            // Whole canvas, then top half at full width, then right half at full height; the first
            // box contains the other two.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_19);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_20);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_21);

            items.add(currentItem);
            return items;
        } else if (layoutType == 25) {
            // Whole canvas, then right half at full height, then bottom half at full width.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_22);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_23);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_24);

            items.add(currentItem);
            return items;
        } else if (layoutType == 26) {
            // Left half at full height, then the whole canvas, then the bottom half at full width.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_25);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_26);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_27);

            items.add(currentItem);
            return items;
        } else if (layoutType == 27) {
            // Left half at full height, the top-right quadrant, and the bottom half at full width;
            // the bottom band overlaps the lower part of the left column.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_28);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_29);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_30);

            items.add(currentItem);
            return items;
        } else if (layoutType == 28) {
            // Left half at full height, top half at full width, and the bottom-right quadrant;
            // only the quadrant stays outside the left column.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_31);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_32);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_33);

            items.add(currentItem);
            return items;
        } else if (layoutType == 29) {
            // Top half at full width, right half at full height, and the bottom-left quadrant.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_34);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_35);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_36);

            items.add(currentItem);
            return items;
        } else if (layoutType == 30) {
            // Top-left quadrant, right half at full height, and bottom half at full width; the
            // bottom band overlaps the lower part of the right column.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_37);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_38);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_39);

            items.add(currentItem);
            return items;
        } else if (layoutType == 31) {
            // Top half, whole canvas, bottom half. Types 31 and 32 build the same boxes and differ
            // only in their path types.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_40);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_41);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_42);

            items.add(currentItem);
            return items;
        } else if (layoutType == 32) {
            // Same boxes as type 31 with paths PATH_3_43 to PATH_3_45.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_43);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_44);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_45);

            items.add(currentItem);
            return items;
        } else if (layoutType == 33) {
            // Left half, whole canvas, right half. Types 33 to 36 build these same boxes and
            // differ only in their path types.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_46);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_47);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_48);

            items.add(currentItem);
            return items;
        } else if (layoutType == 34) {
            // Same boxes as type 33 with paths PATH_3_49 to PATH_3_51.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_49);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_50);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_51);

            items.add(currentItem);
            return items;
        } else if (layoutType == 35) {
            // Same boxes as type 33 with paths PATH_3_52 to PATH_3_54.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_52);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_53);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_54);

            items.add(currentItem);
            return items;
        } else if (layoutType == 36) {
            // Same boxes as type 33 with paths PATH_3_55 to PATH_3_57.
            cellWidth = width / 2;
            cellHeight = height / 2;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_55);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_56);

            items.add(currentItem);

            index = 2;
            offsetX = cellWidth;
            offsetY = 0;
            itemWidth = cellWidth;
            itemHeight = height;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_57);

            items.add(currentItem);
            return items;
        } else if (layoutType == 37) {
            // Fifths of width and sixths of height: two boxes three fifths wide and five sixths
            // tall starting at x = 0 and x = 2 fifths, so they share the middle fifth, and a
            // full-width box two sixths tall from row 4, which overlaps their lower sixth. For
            // 500×600: 300×500 at (0,0), 300×500 at (200,0), 500×200 at (0,400).
            cellWidth = width / 5;
            cellHeight = height / 6;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 5;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_58);

            items.add(currentItem);

            index = 1;
            offsetX = cellWidth * 2;
            offsetY = 0;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 5;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_59);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight * 4;
            itemWidth = width;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_60);

            items.add(currentItem);
            return items;
        } else if (layoutType == 38) {
            // Full-width boxes over sixths of the height: rows 0–1, rows 1–4 and rows 4–5, so the
            // middle box overlaps one sixth of each outer box. For height 600: 200 tall at y 0,
            // 400 tall at y 100, 200 tall at y 400. cellWidth is set to width but not read here.
            cellWidth = width;
            cellHeight = height / 6;

            index = 0;
            offsetX = 0;
            offsetY = 0;
            itemWidth = width;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_61);

            items.add(currentItem);

            index = 1;
            offsetX = 0;
            offsetY = cellHeight;
            itemWidth = width;
            itemHeight = cellHeight * 4;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_62);

            items.add(currentItem);

            index = 2;
            offsetX = 0;
            offsetY = cellHeight * 4;
            itemWidth = width;
            itemHeight = cellHeight * 2;

            currentItem = new ItemCollage(index, offsetX, offsetY, itemWidth, itemHeight);

            currentItem.setTypePath(CollagePaths.PATH_3_63);

            items.add(currentItem);
            return items;
        }
        // Reached for any layout type other than 1 to 38, after items has been cleared.
        return null;
    }
}
