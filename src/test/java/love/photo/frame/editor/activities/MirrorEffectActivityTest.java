/*
 * Covers the mirror screen under Robolectric with native graphics. Before each case a 400x200
 * photo, red on its left half and blue on its right, is written to a temp PNG and opened with a
 * MAX_SIZE of 1024. The case then waits for currentBitmap. Cases render the picture via
 * renderPicture and sample pixels to see the mode and border. Borders are fetched from
 * AssetPaths.domainUrl, once from a file URI and once from a local HTTP server that stalls. The
 * static AssetPaths values the cases change are captured per instance and restored after each
 * case. The helpers waitFor and writePng are public static, and the filter effects test reuses
 * them.
 */
package love.photo.frame.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.AssetPaths;
import love.photo.frame.editor.R;

/** Mirror screen: the picked photo mirrored, mode and border, save with and without watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorEffectActivityTest {
    /**
     * Filled by openMirror before each case; the instance is new for every case.
     */
    public MirrorEffectActivity activity;
    /**
     * Captured when the instance is built, before any case changes the static, so
     * restoreAssetPaths can put back the value the application started with.
     */
    public final String domainUrl = AssetPaths.domainUrl;
    public final int borderCount = AssetPaths.borderCountValue;

    @After
    public void restoreAssetPaths() {
        AssetPaths.domainUrl = domainUrl;
        AssetPaths.borderCountValue = borderCount;
    }

    /**
     * Alternates 20 ms of main-looper time with 20 ms of real sleep, so both posted work and
     * background threads make progress. It stops after 250 rounds, about 5 s of sleep, without
     * failing; callers assert afterwards. The final 50 ms idle runs work posted just as the
     * condition turned true.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void writePng(Bitmap bitmap, File file) throws Exception {
        // mkdirs lets callers write into folders that do not exist yet, such as border/ under a
        // fresh temp directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A 400x200 photo, red on its left half and blue on its right half. */
    @Before
    public void openMirror() throws Exception {
        // Blue first, then columns 0..199 painted red, so x < 200 is red and x >= 200 is blue.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = File.createTempFile("picked", ".png");
        writePng(photo, file);
        // Border count 3 sets how many entries the border list offers; the cases pick the one at
        // adapter position 1.
        AssetPaths.borderCountValue = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MirrorEffectActivity.class)
                .putExtra("selectedImagePath", file.getAbsolutePath()).putExtra("MAX_SIZE", 1024);
        activity = Robolectric.buildActivity(MirrorEffectActivity.class, intent).setup().get();
        waitFor(() -> activity.currentBitmap != null);
    }

    @Test
    public void pickedPhotoOpensMirrored() {
        // Width 400 shows the mirrored picture keeps the photo's width. In the default mode x=390
        // is red, though the photo is blue there, because the left half is copied onto the right.
        Bitmap picture = activity.renderPicture();
        assertEquals(400, picture.getWidth());
        // The default mode keeps the left half and mirrors it onto the right.
        assertEquals(Color.RED, picture.getPixel(10, 100));
        assertEquals(Color.RED, picture.getPixel(390, 100));
    }

    @Test
    public void modeAndBorderChangeThePicture() throws Exception {
        activity.findViewById(R.id.btn_mirror_modes).performClick();
        activity.findViewById(R.id.mirror_mode_right).performClick();
        // After choosing the right-half mode, x=10 turns blue, the right half mirrored onto the
        // left.
        assertEquals(Color.BLUE, activity.renderPicture().getPixel(10, 100));

        // Border 1 of the content server: a green frame 10 px wide around a clear middle.
        File server = Files.createTempDirectory("content").toFile();
        Bitmap border = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        border.eraseColor(Color.GREEN);
        for (int x = 10; x < 390; x++) {
            for (int y = 10; y < 190; y++) {
                border.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        // Saved as border/1.webp under the served folder, the path the screen builds for border 1
        // from domainUrl.
        writePng(border, new File(server, "border/1.webp"));
        AssetPaths.domainUrl = server.toURI().toString();
        pickFirstBorder();
        waitFor(() -> activity.effectView.overlayBitmap != null);

        Bitmap picture = activity.renderPicture();
        // x=2 lies inside the 10 px green band. x=200 lies in the clear middle, which shows the
        // right-mode picture, blue everywhere.
        assertEquals(Color.GREEN, picture.getPixel(2, 100));
        assertEquals(Color.BLUE, picture.getPixel(200, 100));
    }

    /**
     * Opens the border panel and clicks the item at adapter position 1. The manual measure and
     * layout are needed because a RecyclerView that has never laid out has no view holders, and
     * findViewHolderForAdapterPosition would return null.
     */
    public void pickFirstBorder() {
        activity.findViewById(R.id.btn_mirror_borders).performClick();
        RecyclerView list = activity.findViewById(R.id.mirror_border_list);
        list.measure(1000, 200);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    @Test
    public void aSlowBorderDoesNotHoldTheScreen() throws Exception {
        Bitmap green = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The latch holds every HTTP response until released or 5 s pass, so the border download
        // is stuck while the click returns.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port; the chosen one is read back into domainUrl
        // below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseHeaders().set("Content-Type", "image/webp");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            AssetPaths.domainUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            long start = System.nanoTime();
            pickFirstBorder();
            // The click must return in under 2 s while the server still stalls; this holds only if
            // the download runs off the calling thread.
            assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(2));
            release.countDown();
            waitFor(() -> activity.effectView.overlayBitmap != null);
            assertEquals(Color.GREEN, activity.renderPicture().getPixel(2, 100));
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    /**
     * Saving ends by starting SharePhotoActivity; the saved file's path is read from that intent's
     * BUNDLE_KEY_PHOTO_SAVED_PATH extra. The same one-slot array trick as in the filter test keeps
     * the intent pulled in the lambda.
     */
    public String savedPath() throws InterruptedException {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(SharePhotoActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0].getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
    }

    /** Whether the saved JPEG shows the magenta watermark 25 px in from the top right corner. */
    public static boolean hasWatermark(String path) {
        assertTrue(new File(path).exists());
        // Requiring red and blue both above 180 means a magenta-like pixel; in the default mode
        // the picture there is pure red, with blue 0, so an unmarked save reads false.
        int pixel = BitmapFactory.decodeFile(path).getPixel(355, 35);
        return Color.blue(pixel) > 180 && Color.red(pixel) > 180;
    }

    @Test
    public void saveWritesTheFileWithTheWatermark() throws Exception {
        // The save button opens a dialog first; the file is written only from the dialog's own
        // save button.
        activity.findViewById(R.id.btn_mirror_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_mirror_dialog_save).performClick();
        String path = savedPath();
        assertTrue(path.startsWith(app.util.AppConstants.appFolder));
        assertTrue(hasWatermark(path));
    }

    @Test
    public void failedRewardRemovesTheWatermarkAndSaves() throws Exception {
        // No rewarded ad loads under Robolectric, so this button takes its failure branch, which
        // sets watermarkRemoved to 1 and saves without the mark.
        activity.findViewById(R.id.btn_mirror_remove_watermark).performClick();
        String path = savedPath();
        assertEquals(1, activity.watermarkRemoved);
        assertTrue(!hasWatermark(path));
    }
}
