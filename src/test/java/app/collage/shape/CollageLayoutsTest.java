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
                    assertTrue(where, !seen[item.getIndex()]);
                    seen[item.getIndex()] = true;
                    assertTrue(where, item.getStartX() >= -1 && item.getStartX() + item.getWidth() <= 901);
                    assertTrue(where, item.getStartY() >= -1 && item.getStartY() + item.getHeight() <= 901);
                }
            }
            assertTrue(count + " photos", templates > 1);
        }
        assertNotNull(ManagerCollage.builderFor(1, 10, 10).createLayout(1));
    }
}
