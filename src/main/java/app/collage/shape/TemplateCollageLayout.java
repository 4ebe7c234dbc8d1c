/*
 * Builds the list of photo cells for a collage template from a frame size and a style number fixed
 * at construction. createItems maps a position number to one hand-placed arrangement of
 * ItemCollage rectangles. Style 1 goes to the four-item builder, style 2 is laid out inline with
 * seven items, and any other style goes to the two-item builder. Each branch clears the inherited
 * items list and adds each new cell to it, after writing the cell's index, start point and size
 * into inherited scratch fields and into a new ItemCollage. It then returns that same list, or
 * null when the position matches no branch.
 */
package app.collage.shape;

import java.util.ArrayList;

import app.collage.path.CollagePaths;
import love.photo.frame.editor.Model.ItemCollage;

/**
 * The only state of its own is style. Every builder writes into fields and a list inherited from
 * CollageBase, so each call overwrites what the previous call left there. That includes the list
 * object an earlier caller received.
 */
public final class TemplateCollageLayout extends CollageBase {
    /**
     * Read by createItems on every call: 1 picks the four-item layouts, 2 the seven-item layouts,
     * and any other value the two-item layouts. It is final and set only in the constructor, so
     * one instance always builds from the same family. Only the position argument changes the
     * result between calls.
     */
    public final int style;

    // Layouts made of four items.
    private ArrayList createGridLayouts(int position) {
        // Empties the shared list before a branch refills it. The returned value is this same
        // inherited list object, not a copy. A caller still holding an earlier result therefore
        // sees it cleared and replaced. An unknown position leaves the list empty before null is
        // returned.
        items.clear();
        // Four equal full-height columns. With a frame 800 wide, quarterWidth is 200 and the cells
        // start at x 0, 200, 400 and 600, each 200 wide and frameHeight tall.
        if (position == 1) {
            float quarterWidth = frameWidth / 4;
            // The later cells in this branch read cellWidth rather than quarterWidth, so the two
            // must hold the same value. That is why the offsets cellWidth * 2 and cellWidth * 3
            // land on the quarter lines.
            cellWidth = quarterWidth;
            // No row split is used in this layout, so cellHeight is set to 0 rather than keeping a
            // row height left by an earlier call.
            cellHeight = 0;
            // The scratch fields receive each cell's values before it is built. Here the
            // constructor takes the same expressions directly, so after the branch the fields
            // simply hold the last cell's index, position and size.
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = quarterWidth;
            itemHeight = frameHeight;
            // The ItemCollage arguments are, in order, index, start x, start y, width and height.
            // They match the five scratch fields assigned just above.
            currentItem = new ItemCollage(0, 0, 0, quarterWidth, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(2, cellWidth * 2, 0, cellWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 3;
            itemX = cellWidth * 3;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(3, cellWidth * 3, 0, cellWidth, frameHeight);
            items.add(currentItem);


            // Every branch ends with an early return of the filled list, so the position checks
            // below are never evaluated once one matches.
            return items;
        }

        // Two-by-two grid of equal quarters, listed row by row: 0 top-left, 1 top-right, 2
        // bottom-left, 3 bottom-right. For a 1000 by 600 frame each cell is 500 by 300.
        if (position == 2) {
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 2f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            // The bottom-left cell starts at y cellHeight, so in a 600-tall frame the second row
            // begins at y 300.
            currentItem = new ItemCollage(2, 0, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);

            return items;
        }

        // Left column split into three stacked thirds (items 0 to 2) beside one full-height right
        // column (item 3). With frameHeight 900 the left cells start at y 0, 300 and 600.
        if (position == 3) {
            cellWidth = frameWidth / 2f;
            // Rows come in thirds and columns in halves. cellWidth fixes both the right column's
            // start and every width.
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = 0;
            itemY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, 0, cellHeight * 2, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 3;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            // Item 3 takes frameHeight instead of cellHeight, so it spans the height of all three
            // left-column cells.
            itemHeight = frameHeight;
            currentItem = new ItemCollage(3, cellWidth, 0, cellWidth, frameHeight);
            items.add(currentItem);

            return items;
        }

        // Mirror of position 3: item 0 is the full-height left half, and items 1 to 3 stack in
        // thirds down the right half.
        if (position == 4) {
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            // Using frameHeight here makes item 0 the tall left column opposite the three
            // right-hand thirds.
            currentItem = new ItemCollage(0, 0, 0, cellWidth, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth;
            itemY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth, cellHeight * 2, cellWidth, cellHeight);
            items.add(currentItem);

            return items;
        }

        // The top half is one full-width cell, and the bottom half holds three cells each a third
        // of the frame wide. cellWidth comes from thirds and cellHeight from halves, so for 900 by
        // 600 the lower cells are 300 by 300 at x 0, 300 and 600.
        if (position == 5) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 2f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            // Width frameWidth, not cellWidth, makes item 0 span all three columns below it.
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth * 2;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth * 2, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            return items;
        }

        // Position 5 flipped vertically. Item 0 is still the wide cell, but it now starts at y
        // cellHeight, and the three narrow cells sit in the top half. Index order therefore no
        // longer follows reading order.
        if (position == 6) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 2f;

            itemIndex = 0;
            itemX = 0;
            // Starting at cellHeight places the wide cell in the bottom half.
            itemY = cellHeight;
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, cellHeight, frameWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, 0, 0, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth, 0, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth * 2, 0, cellWidth, cellHeight);
            items.add(currentItem);


            return items;
        }

        // Three rows a third tall: a full-width band on top, two half-width cells in the middle,
        // and another full-width band at the bottom. That bottom band is item 3, at y cellHeight *
        // 2.
        if (position == 7) {
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 2;
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, 0, cellHeight * 2, frameWidth, cellHeight);
            items.add(currentItem);

            return items;
        }

        // A left cell two rows tall beside two stacked right cells, above a full-width bottom
        // band. For frameHeight 900, item 0 is 600 tall and items 1 and 2 are 300 each, so both
        // columns meet the band at y 600.
        if (position == 8) {
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            // cellHeight * 2 covers two of the three rows, matching the combined height of items 1
            // and 2.
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight * 2);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 2;
            // Full width closes the bottom row under both columns.
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, 0, cellHeight * 2, frameWidth, cellHeight);
            items.add(currentItem);

            return items;
        }

        // Two columns with staggered splits. The left column is one third then two thirds, and the
        // right is two thirds then one third. For height 900 the left break is at y 300 and the
        // right break at y 600.
        if (position == 9) {
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight * 2);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(2, cellWidth, 0, cellWidth, cellHeight * 2);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth;
            itemY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth, cellHeight * 2, cellWidth, cellHeight);
            items.add(currentItem);

            return items;
        }

        // Two rows with staggered widths on a thirds grid. The top row is two thirds then one
        // third, and the bottom row is one third then two thirds. For width 900 the top break is
        // at x 600 and the bottom break at x 300.
        if (position == 10) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 2f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            // Width cellWidth * 2 gives the wide top cell, and item 1 then starts where it ends.
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth * 2, 0, cellWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 2;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, 0, cellHeight, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            // The bottom wide cell starts one third in, so its right edge reaches cellWidth * 3,
            // the frame width.
            currentItem = new ItemCollage(3, cellWidth, cellHeight, cellWidth * 2, cellHeight);
            items.add(currentItem);

            return items;
        }

        // Thirds in both directions. The left column, two thirds wide, holds a one-row cell over a
        // two-row cell. The right column, one third wide, holds a two-row cell over a one-row
        // cell. The four pieces tile the three-by-three grid exactly.
        if (position == 11) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, 0, cellHeight, cellWidth * 2, cellHeight * 2);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(2, cellWidth * 2, 0, cellWidth, cellHeight * 2);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth * 2;
            itemY = cellHeight * 2;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth * 2, cellHeight * 2, cellWidth, cellHeight);
            items.add(currentItem);

            return items;
        }


        // Thirds both ways: a one-cell square at the top-left, a two-by-two block to its right, a
        // two-row strip below the square, and a two-wide strip along the bottom right. The four
        // pieces tile the grid with no overlap.
        if (position == 12) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth * 2, cellHeight * 2);
            items.add(currentItem);

            itemIndex = 2;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(2, 0, cellHeight, cellWidth, cellHeight * 2);
            items.add(currentItem);


            itemIndex = 3;
            itemX = cellWidth;
            itemY = cellHeight * 2;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth, cellHeight * 2, cellWidth * 2, cellHeight);
            items.add(currentItem);

            return items;
        }

        // Eighths in both directions, and the boxes overlap. Item 0 covers columns 0 to 4 and rows
        // 0 to 5, item 1 columns 3 to 8 and rows 0 to 4. Item 2 covers columns 4 to 8 and rows 3
        // to 8, item 3 columns 0 to 5 and rows 4 to 8. Each box is paired with its own
        // CollagePaths constant.
        if (position == 13) {
            cellWidth = frameWidth / 8f;
            cellHeight = frameHeight / 8f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight * 5;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 4, cellHeight * 5);
            // The list stores a reference to this object, so setting the path just before add
            // produces the same stored item as setting it after.
            currentItem.setTypePath(CollagePaths.PATH_4_1);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 3;
            itemY = 0;
            itemWidth = cellWidth * 5;
            itemHeight = cellHeight * 4;
            currentItem = new ItemCollage(1, cellWidth * 3, 0, cellWidth * 5, cellHeight * 4);
            currentItem.setTypePath(CollagePaths.PATH_4_2);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 4;
            itemY = cellHeight * 3;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight * 5;
            currentItem = new ItemCollage(2, cellWidth * 4, cellHeight * 3, cellWidth * 4, cellHeight * 5);
            currentItem.setTypePath(CollagePaths.PATH_4_3);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 4;
            itemWidth = cellWidth * 5;
            itemHeight = cellHeight * 4;
            currentItem = new ItemCollage(3, 0, cellHeight * 4, cellWidth * 5, cellHeight * 4);
            currentItem.setTypePath(CollagePaths.PATH_4_4);
            items.add(currentItem);

            return items;
        }


        // Sixths in both directions, arranged as a pinwheel of overlapping boxes. Item 0 spans
        // columns 0 to 4 by rows 0 to 3, and item 1 columns 3 to 6 by rows 0 to 4. Item 2 spans
        // columns 2 to 6 by rows 3 to 6, and item 3 columns 0 to 3 by rows 2 to 6. For a 600 by
        // 600 frame item 1 starts at x 300 and is 300 by 400.
        if (position == 14) {
            cellWidth = frameWidth / 6f;
            cellHeight = frameHeight / 6f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight * 3;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 4, cellHeight * 3);
            currentItem.setTypePath(CollagePaths.PATH_4_5);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 3;
            itemY = 0;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 4;
            currentItem = new ItemCollage(1, cellWidth * 3, 0, cellWidth * 3, cellHeight * 4);
            currentItem.setTypePath(CollagePaths.PATH_4_6);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 2;
            itemY = cellHeight * 3;
            itemWidth = cellWidth * 4;
            itemHeight = cellHeight * 3;
            currentItem = new ItemCollage(2, cellWidth * 2, cellHeight * 3, cellWidth * 4, cellHeight * 3);
            currentItem.setTypePath(CollagePaths.PATH_4_7);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 2;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 4;
            currentItem = new ItemCollage(3, 0, cellHeight * 2, cellWidth * 3, cellHeight * 4);
            currentItem.setTypePath(CollagePaths.PATH_4_8);
            items.add(currentItem);


            return items;
        }


        // Fifths both ways. Two three-by-three boxes sit at the top-left and bottom-right (items 0
        // and 2) and share the single cell at column 2, row 2. Two two-by-two boxes fill the other
        // corners. Only items 0 and 2 receive a CollagePaths constant here.
        if (position == 15) {
            cellWidth = frameWidth / 5f;
            cellHeight = frameHeight / 5f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 3;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 3, cellHeight * 3);
            currentItem.setTypePath(CollagePaths.PATH_4_9);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 3;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, cellWidth * 3, 0, cellWidth * 2, cellHeight * 2);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 2;
            itemY = cellHeight * 2;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 3;
            currentItem = new ItemCollage(2, cellWidth * 2, cellHeight * 2, cellWidth * 3, cellHeight * 3);
            currentItem.setTypePath(CollagePaths.PATH_4_11);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 3;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(3, 0, cellHeight * 3, cellWidth * 2, cellHeight * 2);
            items.add(currentItem);

            return items;
        }

        // Same pieces as position 15 on the other diagonal. The two-by-two boxes sit top-left and
        // bottom-right. The three-by-three boxes, items 1 and 3, take the other corners, overlap
        // at column 2, row 2, and carry the paths.
        if (position == 16) {
            cellWidth = frameWidth / 5f;
            cellHeight = frameHeight / 5f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, cellHeight * 2);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 3;
            currentItem = new ItemCollage(1, cellWidth * 2, 0, cellWidth * 3, cellHeight * 3);
            currentItem.setTypePath(CollagePaths.PATH_4_14);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 3;
            itemY = cellHeight * 3;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(2, cellWidth * 3, cellHeight * 3, cellWidth * 2, cellHeight * 2);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 2;
            itemWidth = cellWidth * 3;
            itemHeight = cellHeight * 3;
            currentItem = new ItemCollage(3, 0, cellHeight * 2, cellWidth * 3, cellHeight * 3);
            currentItem.setTypePath(CollagePaths.PATH_4_16);
            items.add(currentItem);

            return items;
        }

        // Halves. Items 0 and 2 are the left and right full-height halves, and items 1 and 3 the
        // top and bottom full-width halves. Each box therefore overlaps two others by one
        // quadrant, and each has its own path constant.
        if (position == 17) {
            cellWidth = frameWidth / 2f;
            cellHeight = frameHeight / 2f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_17);
            items.add(currentItem);

            itemIndex = 1;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, 0, 0, frameWidth, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_18);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(2, cellWidth, 0, cellWidth, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_19);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, 0, cellHeight, frameWidth, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_20);
            items.add(currentItem);

            return items;
        }

        // Thirds both ways. Two-by-two boxes sit at the top-left (item 0) and bottom-right (item
        // 2), and two-by-one strips at the top-right (item 1) and bottom-left (item 3). Each strip
        // overlaps a box only within the middle column.
        if (position == 18) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 3f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, cellHeight * 2);
            currentItem.setTypePath(CollagePaths.PATH_4_21);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_22);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(2, cellWidth, cellHeight, cellWidth * 2, cellHeight * 2);
            currentItem.setTypePath(CollagePaths.PATH_4_23);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 2;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, 0, cellHeight * 2, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_24);
            items.add(currentItem);

            return items;
        }

        // Thirds across. Two full-height boxes, each two columns wide, start at x 0 and x
        // cellWidth and share the middle column. A top strip covers the left pair of columns and a
        // bottom strip the right pair. For width 900 the tall boxes span x 0 to 600 and 300 to
        // 900.
        if (position == 19) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_25);
            items.add(currentItem);

            itemIndex = 1;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, 0, 0, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_26);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(2, cellWidth, 0, cellWidth * 2, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_27);
            items.add(currentItem);

            itemIndex = 3;
            itemX = cellWidth;
            itemY = cellHeight * 2;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, cellWidth, cellHeight * 2, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_28);
            items.add(currentItem);

            return items;
        }


        // Tenths across, halves down. In the top row item 0 spans columns 0 to 5 and item 1 spans
        // 4 to 10. In the bottom row item 3 spans 0 to 6 and item 2 spans 5 to 10. For width 1000
        // the top boxes overlap between x 400 and 500, and the bottom ones between 500 and 600.
        if (position == 20) {
            cellWidth = frameWidth / 10f;
            cellHeight = frameHeight / 2f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 5;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 5, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_29);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 4;
            itemY = 0;
            itemWidth = cellWidth * 6;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth * 4, 0, cellWidth * 6, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_30);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 5;
            itemY = cellHeight;
            itemWidth = cellWidth * 5;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth * 5, cellHeight, cellWidth * 5, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_31);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth * 6;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, 0, cellHeight, cellWidth * 6, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_32);
            items.add(currentItem);

            return items;
        }

        // Thirds across, halves down. Each row holds two boxes two columns wide, one from x 0 and
        // one from x cellWidth, overlapping over the middle column. Items run top-left, top-right,
        // bottom-right, bottom-left.
        if (position == 21) {
            cellWidth = frameWidth / 3f;
            cellHeight = frameHeight / 2f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_33);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_34);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth;
            itemY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(2, cellWidth, cellHeight, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_35);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = cellWidth * 2;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(3, 0, cellHeight, cellWidth * 2, cellHeight);
            currentItem.setTypePath(CollagePaths.PATH_4_36);
            items.add(currentItem);

            return items;
        }


        // Tenths across and elevenths down, with all four boxes overlapping. Item 0 covers columns
        // 0 to 5 by rows 0 to 7, and item 1 columns 4 to 10 by rows 0 to 6. Item 2 covers columns
        // 5 to 10 by rows 4 to 11, and item 3 columns 0 to 6 by rows 6 to 11. Every item here is
        // given setCalculatePadding(false) before it is added.
        if (position == 22) {
            cellWidth = frameWidth / 10f;
            cellHeight = frameHeight / 11f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 5;
            itemHeight = cellHeight * 7;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 5, cellHeight * 7);
            currentItem.setTypePath(CollagePaths.PATH_4_37);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 4;
            itemY = 0;
            itemWidth = cellWidth * 6;
            itemHeight = cellHeight * 6;
            currentItem = new ItemCollage(1, cellWidth * 4, 0, cellWidth * 6, cellHeight * 6);
            currentItem.setTypePath(CollagePaths.PATH_4_38);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            itemIndex = 2;
            itemX = cellWidth * 5;
            itemY = cellHeight * 4;
            itemWidth = cellWidth * 5;
            itemHeight = cellHeight * 7;
            currentItem = new ItemCollage(2, cellWidth * 5, cellHeight * 4, cellWidth * 5, cellHeight * 7);
            currentItem.setTypePath(CollagePaths.PATH_4_39);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            itemIndex = 3;
            itemX = 0;
            itemY = cellHeight * 6;
            itemWidth = cellWidth * 6;
            itemHeight = cellHeight * 5;
            currentItem = new ItemCollage(3, 0, cellHeight * 6, cellWidth * 6, cellHeight * 5);
            currentItem.setTypePath(CollagePaths.PATH_4_40);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }

        // Reached only when position is outside 1 to 22. The list has already been cleared, so
        // callers get null and the shared list is left empty.
        return null;
    }

    // Layouts made of two items, often a full-frame background plus a shaped overlay.
    private ArrayList createShapeLayouts(int position) {
        // Clears the same shared list as the four-item builder, so its contents belong to
        // whichever builder ran last.
        items.clear();
        // Two full-height halves side by side. Unlike most branches, neither cellWidth nor
        // cellHeight is written, so both keep the values from the previous call.
        if (position == 1) {
            itemIndex = 0;
            itemX = 0;
            itemY = 0;

            itemWidth = frameWidth / 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth / 2, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            itemX = frameWidth / 2;
            itemY = 0;
            itemWidth = frameWidth / 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(1, frameWidth / 2, 0, frameWidth / 2, frameHeight);
            items.add(currentItem);

            return items;
        }

        // Two full-width halves stacked. The cell fields are again left as they were.
        if (position == 2) {
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight / 2f;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight / 2f);
            items.add(currentItem);

            itemIndex = 1;
            itemX = 0;
            itemY = frameHeight / 2f;
            itemWidth = frameWidth;
            itemHeight = frameHeight / 2f;
            currentItem = new ItemCollage(1, 0, frameHeight / 2f, frameWidth, frameHeight / 2f);
            items.add(currentItem);

            return items;
        }

        // Left cell two thirds wide and right cell one third. Only cellWidth is updated, so
        // cellHeight keeps its earlier value. For width 900 the split falls at x 600.
        if (position == 3) {
            cellWidth = frameWidth / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(1, cellWidth * 2, 0, cellWidth, frameHeight);
            items.add(currentItem);

            return items;
        }

        // Top cell one third tall, bottom cell two thirds. Only cellHeight is updated. For height
        // 900 the split falls at y 300.
        if (position == 4) {
            cellHeight = frameHeight / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = cellHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight);
            items.add(currentItem);

            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, 0, cellHeight, frameWidth, cellHeight * 2);
            items.add(currentItem);

            return items;
        }

        // Full-frame background (item 0) under a square RECT overlay near the top-left. The
        // overlay's size and offset both come from half the frame width, so the overlay stays
        // square whatever the frame height.
        if (position == 5) {
            // Both cell fields are zeroed first, so no value from an earlier call remains in them
            // while item 0 is built.
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            // For width 1000, cellWidth is 500 and the inset is 50, so the overlay is 450 by 450
            // at (50, 50). Its height uses the width-based cellWidth, not frameHeight.
            cellWidth = frameWidth / 2f;
            itemX = cellWidth / 10f;
            itemY = cellWidth / 10f;
            itemWidth = cellWidth - itemX;
            itemHeight = cellWidth - itemY;
            // The constructor repeats the expressions instead of reading itemX, itemY, itemWidth
            // and itemHeight. The stored item and the scratch fields agree only while both sets of
            // expressions stay alike.
            currentItem = new ItemCollage(1, cellWidth / 10f, cellWidth / 10f, cellWidth - cellWidth / 10f, cellWidth - cellWidth / 10f);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }


        // Background plus the same square overlay as position 5, moved to start at half the frame
        // width. The inset from the top is still one twentieth of the width. For width 1000 it is
        // 450 square at (500, 50).
        if (position == 6) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            cellWidth = frameWidth / 2f;
            itemIndex = 1;
            itemY = cellWidth / 10f;
            itemWidth = cellWidth - cellWidth / 10f;
            itemHeight = cellWidth - cellWidth / 10f;
            itemX = cellWidth;
            currentItem = new ItemCollage(1, cellWidth, cellWidth / 10f, cellWidth - cellWidth / 10f, cellWidth - cellWidth / 10f);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }


        // The square overlay moves down instead of across: x is the one-twentieth inset and y is
        // half the frame width. For width 1000 it is 450 square at (50, 500). Both coordinates
        // come from the width, not the height.
        if (position == 7) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            cellWidth = frameWidth / 2f;
            itemIndex = 1;
            itemX = cellWidth / 10f;
            itemWidth = cellWidth - cellWidth / 10f;
            itemHeight = cellWidth - cellWidth / 10f;
            itemY = cellWidth;
            currentItem = new ItemCollage(1, cellWidth / 10f, cellWidth, cellWidth - cellWidth / 10f, cellWidth - cellWidth / 10f);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }

        // Square overlay starting at half the frame width on both axes. It is built from a local
        // half instead of cellWidth. For width 1000 it is 450 square at (500, 500).
        if (position == 8) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            float half = frameWidth / 2f;
            itemWidth = half - half / 10f;
            itemHeight = half - half / 10f;
            itemX = half;
            itemY = half;
            // Passes itemIndex rather than the literal 1, so the assignment of itemIndex above
            // must stay ahead of this line.
            currentItem = new ItemCollage(itemIndex, half, half, half - half / 10f, half - half / 10f);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }

        // Background plus a RECT overlay filling the top half. It keeps a margin of one tenth of
        // the frame width on the left, top and right. For a 1000 by 1000 frame that is 800 by 400
        // at (100, 100), ending at the horizontal midline.
        if (position == 9) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            // The margin derives from the width only, so the top inset also scales with the
            // frame's width.
            float margin = frameWidth / 10f;
            itemX = margin;
            itemY = margin;
            itemWidth = frameWidth - margin * 2;
            itemHeight = frameHeight / 2f - margin;
            currentItem = new ItemCollage(1, margin, margin, frameWidth - margin * 2, frameHeight / 2f - margin);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);


            return items;
        }

        // Left-half version of position 9. The overlay is inset by the margin on the top, bottom
        // and left and ends at the vertical midline. For 1000 by 1000 it is 400 by 800 at (100,
        // 100).
        if (position == 10) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            float margin = frameWidth / 10f;
            itemX = margin;
            itemY = margin;
            itemWidth = frameWidth / 2f - margin;
            itemHeight = frameHeight - margin * 2;
            currentItem = new ItemCollage(1, margin, margin, frameWidth / 2f - margin, frameHeight - margin * 2);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }

        // Bottom-half version. The overlay starts at the horizontal midline and stops one margin
        // above the bottom edge. For 1000 by 1000 it is 800 by 400 at (100, 500).
        if (position == 11) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            float margin = frameWidth / 10f;
            itemX = margin;
            itemY = frameHeight / 2f;
            itemWidth = frameWidth - margin * 2;
            itemHeight = frameHeight / 2f - margin;
            currentItem = new ItemCollage(1, margin, frameHeight / 2f, frameWidth - margin * 2, frameHeight / 2f - margin);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }

        // Right-half version. The overlay starts at x equal to half the width and stops one margin
        // short of the right edge. For 1000 by 1000 it is 400 by 800 at (500, 100).
        if (position == 12) {
            cellWidth = cellHeight = 0;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            float margin = frameWidth / 10f;
            itemY = margin;
            itemWidth = frameWidth / 2f - margin;
            itemHeight = frameHeight - margin * 2;
            itemX = frameWidth / 2f;
            currentItem = new ItemCollage(1, frameWidth / 2f, margin, frameWidth / 2f - margin, frameHeight - margin * 2);
            currentItem.setTypePath(CollagePaths.RECT);
            items.add(currentItem);

            return items;
        }

        // Background plus a centred HEART overlay four fifths of the frame in each direction. For
        // 1000 by 800 the overlay is 800 by 640 at (100, 80).
        if (position == 13) {
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemWidth = frameWidth / 5f * 4;
            itemHeight = frameHeight / 5f * 4;
            // The offsets read itemWidth and itemHeight, so those two must be assigned first. The
            // centred start is half the leftover space on each axis.
            itemX = (frameWidth - itemWidth) / 2f;
            itemY = (frameHeight - itemHeight) / 2f;
            // The overlay goes into a separate local, so currentItem still refers to the
            // background item when this branch returns.
            ItemCollage overlay = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
            overlay.setTypePath(CollagePaths.HEART);
            items.add(overlay);

            return items;
        }


        // Centred CIRCLE overlay three fifths of the frame, with padding calculation turned off.
        // For 1000 by 800 it is 600 by 480 at (200, 160).
        if (position == 14) {
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            itemWidth = frameWidth / 5f * 3;
            itemHeight = frameHeight / 5f * 3;
            itemX = (frameWidth - itemWidth) / 2f;
            itemY = (frameHeight - itemHeight) / 2f;
            ItemCollage overlay = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
            overlay.setTypePath(CollagePaths.CIRCLE);
            overlay.setCalculatePadding(false);
            items.add(overlay);

            return items;
        }


        // Centred RECT overlay half the frame in each direction. For 1000 by 800 it is 500 by 400
        // at (250, 200). setCalculatePadding is not called for this overlay.
        if (position == 15) {
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);


            itemIndex = 1;
            itemWidth = frameWidth / 2f;
            itemHeight = frameHeight / 2f;
            itemX = (frameWidth - itemWidth) / 2f;
            itemY = (frameHeight - itemHeight) / 2f;
            ItemCollage overlay = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
            overlay.setTypePath(CollagePaths.RECT);
            items.add(overlay);

            return items;
        }

        // Sixths down. Two full-width boxes, each four sixths tall, start at the top and at two
        // sixths down, and they overlap over the middle third. Both carry path constants and have
        // padding calculation off.
        if (position == 16) {
            cellWidth = frameWidth / 6f;
            cellHeight = frameHeight / 6f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 4;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight * 4);
            currentItem.setTypePath(CollagePaths.PATH_2_1);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight * 2;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 4;
            currentItem = new ItemCollage(1, 0, cellHeight * 2, frameWidth, cellHeight * 4);
            currentItem.setTypePath(CollagePaths.PATH_2_2);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }

        // Same rectangles as position 16, expressed in thirds: each box is two thirds tall,
        // starting at the top and at one third down. For height 900 they span 0 to 600 and 300 to
        // 900. Only the path constants differ.
        if (position == 17) {
            cellHeight = frameHeight / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight * 2);
            currentItem.setTypePath(CollagePaths.PATH_2_3);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, 0, cellHeight, frameWidth, cellHeight * 2);
            currentItem.setTypePath(CollagePaths.PATH_2_4);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }

        // The rectangles match position 17 exactly; only the PATH_2_5 and PATH_2_6 constants
        // distinguish this layout.
        if (position == 18) {
            cellHeight = frameHeight / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight * 2);
            currentItem.setTypePath(CollagePaths.PATH_2_5);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);


            itemIndex = 1;
            itemX = 0;
            itemY = cellHeight;
            itemWidth = frameWidth;
            itemHeight = cellHeight * 2;
            currentItem = new ItemCollage(1, 0, cellHeight, frameWidth, cellHeight * 2);
            currentItem.setTypePath(CollagePaths.PATH_2_6);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }

        // Vertical counterpart of position 17. Two full-height boxes, each two thirds wide, start
        // at x 0 and at one third across, overlapping over the middle column. For width 900 they
        // span 0 to 600 and 300 to 900.
        if (position == 19) {
            cellWidth = frameWidth / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_2_7);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth * 2, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_2_8);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }

        // Same rectangles as position 19, paired with PATH_2_9 and PATH_2_10.
        if (position == 20) {
            cellWidth = frameWidth / 3f;
            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 2, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_2_9);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth;
            itemY = 0;
            itemWidth = cellWidth * 2;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(1, cellWidth, 0, cellWidth * 2, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_2_10);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }


        // Sixths across. Two full-height boxes, each four sixths wide, start at x 0 and at two
        // sixths. They match the rectangles of positions 19 and 20 but carry PATH_2_11 and
        // PATH_2_12.
        if (position == 21) {
            cellWidth = frameWidth / 6f;
            cellHeight = frameHeight / 6f;

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = cellWidth * 4;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, cellWidth * 4, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_2_11);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            itemIndex = 1;
            itemX = cellWidth * 2;
            itemY = 0;
            itemWidth = cellWidth * 4;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(1, cellWidth * 2, 0, cellWidth * 4, frameHeight);
            currentItem.setTypePath(CollagePaths.PATH_2_12);
            currentItem.setCalculatePadding(false);
            items.add(currentItem);

            return items;
        }


        // Background plus a centred hexagon overlay half the frame tall. The overlay's width is
        // derived from that height, not from the frame width.
        if (position == 22) {

            itemIndex = 0;
            itemX = 0;
            itemY = 0;
            itemWidth = frameWidth;
            itemHeight = frameHeight;
            currentItem = new ItemCollage(0, 0, 0, frameWidth, frameHeight);
            items.add(currentItem);

            itemIndex = 1;
            // hexagon width derived from its height (ratio 1000 / 866)
            cellWidth = 1000f * (frameHeight / 2f) / (866f);

            // cellHeight is assigned after cellWidth, but the width formula already uses
            // frameHeight / 2f directly, so the two lines do not depend on each other's order.
            cellHeight = frameHeight / 2f;

            itemWidth = cellWidth;
            itemHeight = cellHeight;


            // For a frame 1000 wide and 866 tall, cellHeight is 433 and cellWidth is 500. The
            // hexagon therefore starts at (250, 216.5), centred on both axes.
            itemX = (frameWidth - cellWidth) / 2f;
            itemY = (frameHeight - cellHeight) / 2f;

            // Built from cellWidth and cellHeight, which hold the same values as itemWidth and
            // itemHeight here, so the scratch fields describe the stored overlay.
            ItemCollage overlay = new ItemCollage(itemIndex, itemX, itemY, cellWidth, cellHeight);
            overlay.setTypePath(CollagePaths.HEXAGON_SHAPE_2);
            overlay.setCalculatePadding(false);
            items.add(overlay);

            return items;
        }
        // Positions outside 1 to 22 end here with null, and the list already emptied.
        return null;
    }

    /**
     * Entry point for building a layout. It routes on style and returns the shared items list
     * filled for the position, or null when that style has no such position.
     */
    @Override
    public final ArrayList createItems(int position) {
        // Only 1 and 2 are matched explicitly. Zero, negatives and any other number reach the
        // default branch and get the two-item layouts.
        switch (style) {
            case 1:
                return createGridLayouts(position);
            case 2:
                // Layouts made of seven items.
                items.clear();
                // Left column of three stacked thirds (items 0 to 2). To its right is a two-by-two
                // block of cells a third wide and half tall: 3 and 4 on top, 5 and 6 below. The
                // last column starts at frameWidth - cellWidth rather than 2 * cellWidth, so its
                // right edge lands on the frame edge; for width 900 both give 600.
                if (position == 1) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 1;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 2;
                    itemX = 0;
                    // The bottom cell is placed by subtracting from frameHeight, and the
                    // constructor then reads itemY, so this assignment must come first.
                    itemY = frameHeight - cellHeight;

                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, 0, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = cellWidth;
                    itemY = 0;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    // The height frameHeight / 2f is passed through itemHeight. The middle and
                    // right cells therefore break at the frame's vertical midline, not on the
                    // thirds grid used by the left column.
                    currentItem = new ItemCollage(3, itemX, itemY, cellWidth, itemHeight);
                    items.add(currentItem);


                    itemIndex = 4;
                    // Measuring back from the frame's right edge keeps this column flush with it
                    // even if the thirds do not add up exactly in float.
                    itemX = frameWidth - cellWidth;
                    itemY = 0;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth;
                    itemY = frameHeight / 2f;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(5, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight / 2f;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(6, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    return items;

                }


                // Mirror of position 1. The three stacked thirds move to the right column as items
                // 0 to 2. The half-height pairs fill the middle and left columns, with 3 and 5 in
                // the middle and 4 and 6 on the left.
                if (position == 2) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;

                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 1;
                    itemX = frameWidth - cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 2;
                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(3, itemX, itemY, cellWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = 0;
                    itemY = 0;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth;
                    itemY = frameHeight / 2f;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(5, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = 0;
                    itemY = frameHeight / 2f;

                    itemWidth = cellWidth;
                    itemHeight = frameHeight / 2f;
                    currentItem = new ItemCollage(6, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    return items;

                }


                // Three rows a third tall: three equal cells on top, then two half-width cells in
                // the middle row (3, 4) and two in the bottom row (5, 6). For 900 by 900 the lower
                // rows split at x 450, while the top row splits at 300 and 600.
                if (position == 3) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 2;

                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = 0;
                    itemY = cellHeight;
                    // frameWidth / 2f splits this row into halves, independent of the thirds used
                    // for the row above.
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);


                    itemIndex = 4;
                    itemX = frameWidth / 2f;
                    itemY = cellHeight;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth / 2f;
                    itemY = frameHeight - cellHeight;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    return items;

                }

                // Position 3 upside down. The three-cell row sits at the bottom as items 0 to 2,
                // the middle row still holds 3 and 4, and 5 and 6 are the half-width pair at the
                // top.
                if (position == 4) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 2;

                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);


                    itemIndex = 4;
                    itemX = frameWidth / 2f;
                    itemY = cellHeight;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth / 2f;
                    itemY = 0;
                    itemWidth = frameWidth / 2f;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    return items;

                }


                // A three-cell top row, one full-width band in the middle (item 3), and a
                // three-cell bottom row (items 4 to 6), all a third tall.
                if (position == 5) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 2;

                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = frameWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    return items;

                }

                // Two three-cell rows at the top (items 0 to 5) and a single full-width band along
                // the bottom (item 6).
                if (position == 6) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 2;

                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = frameWidth - cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = frameWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    return items;

                }

                // Quarters across and halves down. Item 0 is a full-height column a quarter wide,
                // and items 1 to 6 form a three-by-two grid in the remaining three quarters, top
                // row first. For width 800 the columns start at 0, 200, 400 and 600.
                if (position == 7) {
                    cellWidth = frameWidth / 4f;
                    cellHeight = frameHeight / 2f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = frameHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, frameHeight);
                    items.add(currentItem);


                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 2;

                    itemX = cellWidth * 2;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 3;
                    itemX = cellWidth * 3;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth * 2;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = cellWidth * 3;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    return items;

                }

                // Thirds. A left column of three stacked cells (0 to 2), one full-height middle
                // column (3), and a right column of three stacked cells (4 to 6) placed at
                // frameWidth - cellWidth.
                if (position == 8) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 1;

                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 2;

                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, 0, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 3;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = frameHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, cellWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = frameWidth - cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    return items;

                }


                // A full-width band across the top third (item 0) above a three-by-two grid of
                // third-size cells. Items 1, 3 and 4 make up the middle row and 2, 5 and 6 the
                // bottom row, so index order is not strictly row by row.
                if (position == 9) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = frameWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, frameWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 1;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, 0, cellHeight, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 2;

                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, 0, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = frameWidth - cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    return items;

                }


                // Full-height right column as item 0, then a two-by-three grid in the left two
                // thirds listed row by row. Items 1 and 2 are on top, 3 and 4 in the middle, and 5
                // and 6 at the bottom.
                if (position == 10) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;

                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = frameHeight;
                    // itemHeight holds frameHeight here, so this cell spans all three rows of the
                    // grid beside it.
                    currentItem = new ItemCollage(0, itemX, itemY, cellWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 1;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 2;

                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = 0;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    return items;

                }


                // Mirror of position 10. A full-height left column (item 0) sits beside a
                // two-by-three grid in the middle and right columns, listed row by row.
                if (position == 11) {
                    cellWidth = frameWidth / 3f;
                    cellHeight = frameHeight / 3f;

                    itemIndex = 0;
                    itemX = 0;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = frameHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, frameHeight);
                    items.add(currentItem);


                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 2;

                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);


                    itemIndex = 3;
                    itemX = cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(3, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = frameWidth - cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth - cellWidth;
                    itemY = frameHeight - cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    return items;

                }

                // Quarters across, halves down. The top row holds three cells at x 0, cellWidth
                // and frameWidth / 2, then comes a full-height last column (item 3), then three
                // cells in the bottom row. For width 800 the row cells start at 0, 200 and 400 and
                // the tall column at 600.
                if (position == 12) {
                    cellWidth = frameWidth / 4f;
                    cellHeight = frameHeight / 2f;

                    itemIndex = 0;
                    itemX = 0;

                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(0, 0, 0, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 1;
                    itemX = cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(1, cellWidth, 0, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 2;
                    itemX = frameWidth / 2f;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(2, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 3;
                    itemX = frameWidth - cellWidth;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = frameHeight;
                    // itemHeight is frameHeight, so the fourth-quarter column spans both rows.
                    currentItem = new ItemCollage(3, itemX, itemY, cellWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 4;
                    itemX = 0;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(4, itemX, itemY, itemWidth, itemHeight);
                    items.add(currentItem);

                    itemIndex = 5;
                    itemX = cellWidth;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(5, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    itemIndex = 6;
                    itemX = frameWidth / 2f;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    currentItem = new ItemCollage(6, itemX, itemY, cellWidth, cellHeight);
                    items.add(currentItem);

                    return items;

                }

                // Seven hexagon cells in a honeycomb: a centre column of three stacked cells and,
                // on each side, two cells shifted down by half a cell. The side columns are offset
                // three quarters of a cell width from the centre column, so neighbouring boxes
                // overlap by a quarter of a cell width.
                if (position == 13) {
                    // honeycomb of hexagons; width derived from height (ratio 1000 / 866)
                    cellHeight = frameHeight / 3f;
                    // For a frame 1000 by 866, cellHeight is about 288.67 and cellWidth about
                    // 333.33. That makes centerX about 333.33 and quarterWidth about 83.33.
                    cellWidth = 1000f * cellHeight / (866f);
                    // centerX centres one cell horizontally, and all three centre-column items
                    // share it.
                    float centerX = frameWidth / 2f - cellWidth / 2f;
                    float quarterWidth = cellWidth / 4f;

                    itemIndex = 0;
                    itemX = centerX;
                    itemY = 0;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage top = new ItemCollage(0, centerX, 0, cellWidth, cellHeight);
                    top.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(top);

                    itemIndex = 1;
                    itemX = centerX;
                    itemY = cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage middle = new ItemCollage(1, centerX, itemY, itemWidth, itemHeight);
                    middle.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(middle);

                    itemIndex = 2;
                    itemX = centerX;
                    itemY = cellHeight * 2;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage bottom = new ItemCollage(2, centerX, itemY, itemWidth, itemHeight);
                    bottom.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(bottom);


                    itemIndex = 3;
                    // The side cells are placed from the start X read back from the top item. With
                    // the example numbers, and top starting at centerX, the left column starts
                    // near 83.33 and sits at y about 144.33, half a cell lower than the top.
                    itemX = top.getStartX() - quarterWidth * 3;
                    itemY = cellHeight / 2f;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage leftUpper = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
                    leftUpper.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(leftUpper);

                    itemIndex = 4;
                    // The lower left cell reuses the upper one's X and adds one cell height to its
                    // Y, giving about 433 in the example. Reading these getters requires the upper
                    // item to exist, which fixes the construction order.
                    itemX = leftUpper.getStartX();
                    itemY = leftUpper.getStartY() + cellHeight;
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage leftLower = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
                    leftLower.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(leftLower);

                    itemIndex = 5;
                    // The right column starts at the top item's right edge minus one quarter
                    // width, about 583.33 in the example. The group then spans roughly 83.33 to
                    // 916.67 on a 1000-wide frame, symmetric about the centre.
                    itemX = top.getStartX() + cellWidth - quarterWidth;
                    itemY = leftUpper.getStartY();
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage rightUpper = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
                    rightUpper.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(rightUpper);


                    // Takes X from the right upper item and Y from the left lower item, so both
                    // lower side cells share one row.
                    itemIndex = 6;
                    itemX = rightUpper.getStartX();
                    itemY = leftLower.getStartY();
                    itemWidth = cellWidth;
                    itemHeight = cellHeight;
                    ItemCollage rightLower = new ItemCollage(itemIndex, itemX, itemY, itemWidth, itemHeight);
                    rightLower.setTypePath(CollagePaths.HEXAGON_SHAPE_7);
                    items.add(rightLower);

                    return items;

                }
                // Style 2 positions outside 1 to 13 return null here rather than falling into the
                // default branch, because this return ends the case.
                return null;
            default:

                // Every style other than 1 and 2 ends up here and uses the two-item layouts.
                return createShapeLayouts(position);
        }
    }


    /**
     * The width comes before the height, as in the other layout builders.
     */
    public TemplateCollageLayout(float frameWidth, float frameHeight, int style) {
        // Hands the frame size to CollageBase before style is stored.
        super(frameWidth, frameHeight);
        // Stored once. createItems switches on it on every call, so changing layout family needs a
        // new instance.
        this.style = style;
    }


}
