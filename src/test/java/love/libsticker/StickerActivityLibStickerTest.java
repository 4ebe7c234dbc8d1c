/*
 * Tests the sticker picker activity against a local content server. `startServer` serves a content
 * folder on a free port and points the static `AssetPaths.domainUrl` at it, and each test then
 * opens the activity with a relative list URL. `waitFor` lets the activity's background fetches
 * post back to the main looper until a condition holds. The tests check three things: that tabs
 * and grids follow the server's folders, that a tapped sticker comes back as a file, that a sorted
 * tab moves its category first, and that a failed image fetch leaves the picker open.
 */
package love.libsticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.util.AssetPaths;
import contentserver.ContentServer;
import photoframe.sticker.StickerGridFragment;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityLibStickerTest {
    public ContentServer server;
    public File content;

    @Before
    public void startServer() throws Exception {
        // Uses `stubs/content` under the working directory, or one level up when the tests run
        // from a module directory.
        content = new File("stubs/content").isDirectory() ? new File("stubs/content") : new File("../stubs/content");
        // Port 0 lets the system choose a free port, which `getPort` then reports.
        server = ContentServer.start(0, content);
        // `domainUrl` is a static value shared by all activities, so it must be set before the
        // activity is built.
        AssetPaths.domainUrl = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper by 20 ms and sleeping 20 ms of real time, so
        // about 4 s of looper time. It does not fail when time runs out; the caller's assertions
        // catch that.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // One more 50 ms of looper time runs work posted just after the condition became true.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    @Test
    public void listsServerCategoriesAndReturnsChosenStickerFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityLibSticker.class)
                .putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
        ActivityController<StickerActivityLibSticker> controller = Robolectric.buildActivity(StickerActivityLibSticker.class, intent).setup();
        StickerActivityLibSticker activity = controller.get();
        waitFor(() -> activity.stickerList != null);

        // One tab and one grid per folder the server holds, in its order.
        String[] folders = new File(content, "public/Sticker").list();
        // `File.list` has no set order, so the folder names are sorted to match the order the
        // activity shows.
        java.util.Arrays.sort(folders);
        assertEquals(folders.length, activity.stickerList.size());
        for (int i = 0; i < folders.length; i++) {
            assertEquals(folders[i], activity.stickerList.get(i).getFolder());
        }
        assertEquals(folders.length, activity.viewPager.getAdapter().getCount());
        assertEquals(folders.length, activity.tabIndicator.tabContainer.getChildCount());

        // A tap on the second sticker of the first grid returns that image as a file.
        StickerGridFragment grid = null;
        // Picks the grid whose sticker list is the very object of the first category (`==`), not
        // just an equal one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StickerGridFragment && ((StickerGridFragment) fragment).stickerList == activity.stickerList.get(0)) {
                grid = (StickerGridFragment) fragment;
            }
        }
        GridView gridView = grid.gridView;
        assertEquals(Integer.parseInt(activity.stickerList.get(0).getTotalImage()), gridView.getAdapter().getCount());
        // Position 1 is the second sticker, which the server stores as `2.webp`, so file names
        // count from 1.
        gridView.performItemClick(null, 1, 0);
        waitFor(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File sticker = new File(shadow.getResultIntent().getStringExtra("BUNDLE_KEY_STICKER_PATH"));
        // Compares bytes, so the returned path must hold exactly the server's file.
        assertArrayEquals(Files.readAllBytes(new File(content, "public/Sticker/" + folders[0] + "/2.webp").toPath()), Files.readAllBytes(sticker.toPath()));
    }

    @Test
    public void sortedTabMovesItsCategoryFirst() throws Exception {
        // Builds a separate content root with three one-image categories, so the expected order is
        // known: anime, hearts, tattoo.
        File folder = java.nio.file.Files.createTempDirectory("content").toFile();
        for (String name : new String[]{"anime", "hearts", "tattoo"}) {
            File dir = new File(folder, "public/Sticker/" + name);
            dir.mkdirs();
            Files.write(new File(dir, "1.webp").toPath(), new byte[]{1});
        }
        // The replacement server is stored in the same field, so `stopServer` shuts it down after
        // the test.
        server.stop();
        server = ContentServer.start(0, folder);
        AssetPaths.domainUrl = "http://127.0.0.1:" + server.getPort();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityLibSticker.class)
                .putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list")
                .putExtra("IS_SORT_TAB", true)
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", app.tabs.TabType.TATTOO)
                .putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 2);
        StickerActivityLibSticker activity = Robolectric.buildActivity(StickerActivityLibSticker.class, intent).setup().get();
        waitFor(() -> activity.stickerList != null);
        // Alphabetically tattoo is at index 2; with sorting on it moves to 0, and the others keep
        // their order after it (anime 1, hearts 2).
        assertEquals("tattoo", activity.stickerList.get(0).getFolder());
        assertEquals("anime", activity.stickerList.get(1).getFolder());
        // Even with index page 2 in the intent, the pager ends on page 0, where tattoo now sits.
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void failedFetchKeepsPickerOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivityLibSticker.class)
                .putExtra("BUNDLE_KEY_URL_STICKER", "api/webservice.php?action=get_sticker_list");
        StickerActivityLibSticker activity = Robolectric.buildActivity(StickerActivityLibSticker.class, intent).setup().get();
        waitFor(() -> activity.stickerList != null);
        // The server has no image 100 in the folder: the picker stays open and returns nothing.
        activity.onStickerClick(activity.stickerList.get(0), 99);
        // The end of loading is read from the loading view being hidden, because no result or
        // finish happens on failure.
        waitFor(() -> activity.loadingView.getVisibility() != android.view.View.VISIBLE);
        assertTrue(!activity.isFinishing());
        assertEquals(null, shadowOf(activity).getResultIntent());
    }
}
