/*
 * Checks the collage templates that ManagerCollage builders give for 2 to 9 photos. Each template
 * type that yields a layout must have one cell per photo, each index once and each cell inside the
 * canvas, and each count must offer more than one template. A second test spot-checks mirrored
 * cells on a square and a wide canvas.
 */
package app.collage.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import love.photo.frame.editor.Model.ItemCollage;
import love.photo.frame.editor.utils.ManagerCollage;

/** Every template of every photo count has that many cells, each index once, inside the square canvas. */
@RunWith(RobolectricTestRunner.class)
public class CollageLayoutsTest {

    @Test
    public void eachTemplateHasOneCellPerPhotoEachIndexOnceInsideTheCanvas() {
        for (int count = 2; count <= 9; count++) {
            CollageBase builder = ManagerCollage.builderFor(count, 900, 900);
            int templates = 0;
            // Types 1 to 99 are probed; a null layout means that number has no template, so gaps
            // are skipped.
            for (int type = 1; type < 100; type++) {
                ArrayList<ItemCollage> items = builder.createLayout(type);
                if (items == null) {
                    continue;
                }
                templates++;
                String where = count + " photos, template " + type;
                assertEquals(where, count, items.size());
                boolean[] seen = new boolean[count];
                for (int i = 0; i < count; i++) {
                    ItemCollage item = items.get(i);
                    // A repeated index fails here; count cells with count distinct indices means
                    // every index from 0 to count-1 appears once.
                    assertTrue(where, !seen[item.getIndex()]);
                    seen[item.getIndex()] = true;
                    // One pixel of slack on each side allows for rounded float edges: a cell
                    // starting at 600.4 with width 300.4 ends at 900.8 and passes.
                    assertTrue(where, item.getStartX() >= -1 && item.getStartX() + item.getWidth() <= 901);
                    assertTrue(where, item.getStartY() >= -1 && item.getStartY() + item.getHeight() <= 901);
                }
            }
            assertTrue(count + " photos", templates > 1);
        }
        // One photo is only checked to give a non-null layout.
        assertNotNull(ManagerCollage.builderFor(1, 10, 10).createLayout(1));
    }

    @Test
    public void mirroredCellsTakeTheRoomTheirTwinLeaves() {
        // 9 photos, template 15: the top-right corner ends at the right edge, as wide as the top-left one.
        ArrayList<ItemCollage> nine = ManagerCollage.builderFor(9, 1000, 1000).createLayout(15);
        // The 0.5 tolerance absorbs float rounding in the cell sizes.
        assertEquals(1000 - cell(nine, 1).getWidth(), cell(nine, 3).getStartX(), 0.5f);
        // 6 photos, template 13 on a wide canvas: cell 5 is as wide as its twin, cell 2.
        ArrayList<ItemCollage> six = ManagerCollage.builderFor(6, 1200, 600).createLayout(13);
        assertEquals(cell(six, 2).getWidth(), cell(six, 5).getWidth(), 0.5f);
    }

    private static ItemCollage cell(ArrayList<ItemCollage> items, int index) {
        for (ItemCollage item : items) {
            if (item.getIndex() == index) return item;
        }
        throw new AssertionError("no cell " + index);
    }
}
