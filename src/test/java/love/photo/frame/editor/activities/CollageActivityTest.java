/*
 * Tests the collage screen and the editor's collage panel, using photos that are each one solid
 * colour. `photos` writes PNGs into a temporary folder. `intent` builds the extras the collage
 * screen reads, and `open` runs the screen until it is idle. Each cell's photo is identified by
 * the colour of its centre pixel, so the checks show which photo sits in which cell after layout
 * changes, loading by id, saving and rotation. Position and size checks use each cell's real
 * offset and layout params.
 */
package love.photo.frame.editor.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.editor.EditorType;
import app.util.Prefs;
import love.photo.frame.editor.R;
import love.photo.frame.editor.customview.CollageItemContainer;
import picker.PickedImage;

/** Collage, Scrapbook and Square from the Tools tab, and the editor's collage tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    /**
     * Three clearly different colours, one per photo; `photos(count)` indexes this array, so
     * `count` can be at most 3.
     */
    static final int[] COLORS = {Color.rgb(220, 30, 30), Color.rgb(30, 200, 40), Color.rgb(30, 50, 220)};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Every test runs with the premium flag set in `Prefs`.
        Prefs.saveBoolean("is_premium_user", true);
    }

    static Bitmap solid(int color) {
        // A 120 × 90 bitmap filled with one colour, so any pixel shows which photo it is.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    ArrayList<PickedImage> photos(int count) throws Exception {
        ArrayList<PickedImage> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = temp.newFile("p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                solid(COLORS[i]).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The ids start at 100, matching the 100, 101, 102 that the tests put in
            // `photo_id_list`.
            list.add(new PickedImage(100 + i, file.getName(), file.getPath()));
        }
        return list;
    }

    static Intent intent(long[] ids, boolean scrapBook, boolean shape) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putExtra("photo_id_list", ids);
        // An all-zero orientation entry for each id, the same length as the id list.
        intent.putExtra("photo_orientation_list", new int[ids.length]);
        intent.putExtra("is_scrap_book", scrapBook);
        intent.putExtra("is_shape", shape);
        return intent;
    }

    static CollageActivity open(Intent intent) {
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // Runs what the screen posted during setup, such as photo loading, before the test reads
        // the cells.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static int photoColor(CollageItemContainer cell) {
        // Samples the centre of the kept source bitmap, not the drawn view.
        Bitmap origin = cell.getImageViewCollage().getBitmapOrigin();
        return origin.getPixel(origin.getWidth() / 2, origin.getHeight() / 2);
    }

    static float[] box(CollageItemContainer cell) {
        // Returns { x, y, width, height }, using the cell's real offset and its layout-param size.
        return new float[]{cell.getRealPx(), cell.getRealPy(), cell.getLayoutParams().width, cell.getLayoutParams().height};
    }

    static void click(RecyclerView list, int position) {
        // `getChildAt` counts attached children, so it matches the adapter position only while the
        // list is scrolled to its start.
        list.getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static boolean near(int expected, int actual) {
        // Each channel may differ by less than 40, so a saved picture passes without matching
        // exactly: (220,30,30) against (200,45,35) differs by 20, 15 and 5 and passes.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void collageOfThreePhotosFillsThreeCellsAndAnotherLayoutRearrangesThem() throws Exception {
        Intent intent = intent(new long[]{100, 101, 102}, false, false);
        intent.putExtra("selected_image_path", photos(3));
        CollageActivity activity = open(intent);

        assertEquals(3, activity.collageView.containers.size());
        float[][] before = new float[3][];
        for (int i = 0; i < 3; i++) {
            CollageItemContainer cell = activity.collageView.containers.get(i);
            assertEquals(COLORS[i], photoColor(cell));
            // A width of 120 shows the source bitmap is kept at full size.
            assertEquals(120, cell.getImageViewCollage().getBitmapOrigin().getWidth());
            before[i] = box(cell);
        }

        // Picks layout 3; the photos must stay in their cells in order while at least one cell's
        // box changes.
        click(activity.layoutList, 3);
        assertEquals(3, activity.collageView.currentCollageIndex);
        boolean moved = false;
        for (int i = 0; i < 3; i++) {
            CollageItemContainer cell = activity.collageView.containers.get(i);
            assertEquals(COLORS[i], photoColor(cell));
            moved |= !java.util.Arrays.equals(before[i], box(cell));
        }
        assertTrue(moved);
    }

    @Test
    public void scrapbookLoadsItsPhotosByIdAndSquareShowsItsPhotoTwice() throws Exception {
        long[] ids = {7, 8};
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            solid(COLORS[i]).compress(Bitmap.CompressFormat.PNG, 100, png);
            byte[] bytes = png.toByteArray();
            // Scrapbook receives only ids, so each MediaStore content URI gets a supplier that
            // builds a fresh stream of that PNG on every open.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ids[i]), () -> new ByteArrayInputStream(bytes));
        }
        CollageActivity scrapbook = open(intent(ids, true, false));
        assertEquals(2, scrapbook.collageView.containers.size());
        assertEquals(COLORS[0], photoColor(scrapbook.collageView.containers.get(0)));
        assertEquals(COLORS[1], photoColor(scrapbook.collageView.containers.get(1)));

        Intent square = intent(new long[]{100}, false, true);
        // Square takes one path as a plain string, not a list of picked images.
        square.putExtra("selected_image_path", photos(1).get(0).path);
        CollageActivity shape = open(square);
        // One photo fills two cells; the second is the overlay and must be narrower than the whole
        // collage.
        assertEquals(2, shape.collageView.containers.size());
        assertEquals(COLORS[0], photoColor(shape.collageView.containers.get(0)));
        assertEquals(COLORS[0], photoColor(shape.collageView.containers.get(1)));
        CollageItemContainer overlay = shape.collageView.containers.get(1);
        assertTrue(overlay.getLayoutParams().width < shape.collageView.getWidth());
    }

    @Test
    public void backgroundColourAndPatternApply() throws Exception {
        Intent intent = intent(new long[]{100, 101}, false, false);
        intent.putExtra("selected_image_path", photos(2));
        CollageActivity activity = open(intent);
        activity.findViewById(R.id.btn_collage_background).performClick();
        shadowOf(getMainLooper()).idle();

        // Background tab 1 opens the pattern panel with the first pattern adapter; its entry 2
        // sets the red collage colour with no shader.
        click(activity.backgroundList, 1);
        assertEquals(View.VISIBLE, activity.patternPanel.getVisibility());
        assertSame(activity.patternAdapters.get(0), activity.patternList.getAdapter());
        click(activity.patternList, 2);
        assertEquals(activity.getColor(R.color.collage_bg_red), activity.collageView.patternPaint.getColor());
        assertNull(activity.collageView.patternPaint.getShader());

        // Tab 2 swaps in the second adapter, and its entries paint with a shader instead of a flat
        // colour.
        click(activity.backgroundList, 2);
        assertSame(activity.patternAdapters.get(1), activity.patternList.getAdapter());
        click(activity.patternList, 0);
        assertNotNull(activity.collageView.patternPaint.getShader());

        // Tab 0 goes back to plain white with the shader removed.
        click(activity.backgroundList, 0);
        assertNull(activity.collageView.patternPaint.getShader());
        assertEquals(Color.WHITE, activity.collageView.patternPaint.getColor());
    }

    @Test
    public void saveWritesThePictureOfThePhotosAndOpensShare() throws Exception {
        Intent intent = intent(new long[]{100, 101, 102}, false, false);
        intent.putExtra("selected_image_path", photos(3));
        CollageActivity activity = open(intent);
        activity.findViewById(R.id.btn_collage_save).performClick();
        shadowOf(getMainLooper()).idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePhotoActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        for (int i = 0; i < 3; i++) {
            CollageItemContainer cell = activity.collageView.containers.get(i);
            // The centre of each cell, in view coordinates, is read from the saved file, so the
            // check relies on the picture being written at the view's size.
            int x = (int) (cell.getRealPx() + cell.getLayoutParams().width / 2f);
            int y = (int) (cell.getRealPy() + cell.getLayoutParams().height / 2f);
            assertTrue("cell " + i, near(COLORS[i], saved.getPixel(x, y)));
        }
    }

    @Test
    public void addMoreOffersAVideoAndAFailedVideoSaysSo() throws Exception {
        Intent intent = intent(new long[]{100, 101}, false, false);
        intent.putExtra("selected_image_path", photos(2));
        CollageActivity activity = open(intent);
        activity.findViewById(R.id.btn_collage_add_more).performClick();
        // The add-more click must show its dialog at once, before any idle.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Choosing the video closes the dialog, and the toast then reports that the video failed.
        dialog.findViewById(R.id.tvWatchVideo).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.collage_video_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAReadablePhotoTheScreenCloses() {
        // Neither the empty path list nor id 55, which has no registered stream, gives a readable
        // photo, so the screen finishes during setup.
        Intent intent = intent(new long[]{55}, false, false);
        intent.putExtra("selected_image_path", new ArrayList<PickedImage>());
        assertTrue(open(intent).isFinishing());
    }

    @Test
    public void editorCollageToolsChangeTheCells() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (PickedImage image : photos(3)) {
            paths.add(image.path);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_COLLAGE);
        // Grid style 3 and image index 0, with three paths, so three cells are expected.
        intent.putExtra("BUNDLE_KEY_GRID_STYLE", 3);
        intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
        intent.putExtra("BUNDLE_KEY_LIST_IMG_PICK", paths);
        Prefs.saveBoolean("ISSHOW", false);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Polls for up to 10 s of real time, idling the looper, until the panel exists and three
        // cells are loaded; timing out is left to the assertions below.
        long end = System.currentTimeMillis() + 10000;
        while ((editor.collagePanel == null || editor.collageView.containers.size() < 3) && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertEquals(3, editor.collageView.containers.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(COLORS[i], photoColor(editor.collageView.containers.get(i)));
        }
        CollageItemContainer cell = editor.collageView.containers.get(0);
        float[] before = box(cell);

        editor.collagePanel.spaceSeekBar.setProgress(20);
        shadowOf(getMainLooper()).idle();
        cell = editor.collageView.containers.get(0);
        // A spacing of 20 must make the first cell narrower and move it right.
        assertTrue(box(cell)[2] < before[2] && box(cell)[0] > before[0]);

        // Corners start square (radius 0) and must become rounded at corner progress 50.
        assertEquals(0f, cell.getRadius(), 0f);
        editor.collagePanel.cornerSeekBar.setProgress(50);
        shadowOf(getMainLooper()).idle();
        assertNotEquals(0f, editor.collageView.containers.get(0).getRadius(), 0f);

        // Touching a cell selects it and brings up the cell tools; a quarter turn turns its photo.
        CollageItemContainer touched = editor.collageView.containers.get(1);
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN at (5, 5) falls inside the second cell's image, so that cell becomes the
        // selected one.
        touched.getImageViewCollage().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
        assertSame(touched, editor.collageView.selectedContainer);
        assertEquals(View.VISIBLE, editor.bottomTools.layoutTools.getVisibility());
        Bitmap origin = touched.getImageViewCollage().getBitmapOrigin();
        editor.bottomTools.onClick(editor.bottomTools.btnRotateR);
        shadowOf(getMainLooper()).idle();
        // A quarter turn swaps the source bitmap's sides: 120 × 90 becomes 90 × 120.
        assertEquals(origin.getHeight(), touched.getImageViewCollage().getBitmapOrigin().getWidth());
        assertEquals(origin.getWidth(), touched.getImageViewCollage().getBitmapOrigin().getHeight());
    }
}
