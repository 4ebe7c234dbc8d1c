/*
 * Tests that each Tools tile leads, through the image picker, to the right tool with the photos
 * picked. `setUp` puts two camera photos into the fake media provider. `runTool` hosts a fresh
 * fragment in a bare activity and clicks a tile. It then captures the picker request, runs a real
 * picker from that same intent and passes the picker's result back to the host. It returns
 * whatever the host starts next. Dexter's singleton is cleared before and after every test, so one
 * test's permission request cannot carry into the next.
 */
package app.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.karumi.dexter.Dexter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.CollageActivity;
import love.photo.frame.editor.activities.MirrorEffectActivity;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivityTest;
import picker.FakeMediaProvider;
import picker.ImagePickerConfig;
import picker.PickedImage;

/** Each Tools tile asks for storage access, opens the picker and hands the picked photos to its tool. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private Application app;
    private File first, second;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Called here as well as after each test, so the first test in a run also starts with no
        // Dexter instance.
        resetDexter();
        FakeMediaProvider.register();
        File camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The picker lists b.jpg ahead of a.jpg, and the order assertions in the collage checks
        // depend on that.
        first = FakeMediaProvider.addPhoto(app, camera, "a.jpg", "Camera", 100);
        second = FakeMediaProvider.addPhoto(app, camera, "b.jpg", "Camera", 200);
    }

    @After
    public void resetDexter() throws Exception {
        // Clears the private static `instance` field by reflection (static field, so the target
        // object is null), making Dexter build a new instance on the next call.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private ToolsFragment openTools(AppCompatActivity host) {
        ToolsFragment fragment = new ToolsFragment();
        // `commitNow` attaches the fragment synchronously, so `getView()` is non-null as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps the tile, opens the album, picks the newest photos in the picker it opens, and returns the tool's intent. */
    private Intent runTool(int tileId, int expectedLimit, int picks) throws Exception {
        // A new host per call keeps one tool's queue of started activities apart from the next
        // one's.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolsFragment fragment = openTools(host);
        fragment.getView().findViewById(tileId).performClick();
        // Runs the work posted by the click, such as the permission callback, before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The picker is started for a result, so it is taken from the for-result queue;
        // `pickerRequest.intent` is reused later to route the answer back.
        ShadowActivity.IntentForResult pickerRequest = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pickerRequest.intent.getComponent().getClassName());
        ImagePickerConfig config = pickerRequest.intent.getParcelableExtra("ImagePickerConfig");
        assertEquals(expectedLimit, config.limit);

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerRequest.intent).setup().get();
        ImagePickerActivityTest.awaitLoad(picker);
        // The first tap opens the first album; the loop then taps photos 0 to picks-1 inside it.
        ImagePickerActivityTest.tap(picker.imageRecycler, 0);
        for (int i = 0; i < picks; i++) {
            ImagePickerActivityTest.tap(picker.imageRecycler, i);
        }
        // With one pick the picker must finish after the tap by itself, since the result check
        // below runs without pressing Done.
        if (picks > 1) {
            picker.toolbar.doneText.performClick();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Delivers the picker's result intent to the host as the answer to the original request,
        // then idles so the host can start the tool.
        shadowOf(host).receiveResult(pickerRequest.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsToolWithThePickedPhotos() throws Exception {
        // Granting READ_MEDIA_IMAGES lets every tile reach the picker.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");

        // Collage allows up to 9 photos; picking 2 returns b.jpg then a.jpg, with ids 2 and 1 in
        // the same order.
        Intent collage = runTool(R.id.linear_collage, 9, 2);
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        ArrayList<PickedImage> paths = collage.getParcelableArrayListExtra("selected_image_path");
        assertEquals(second.getAbsolutePath(), paths.get(0).path);
        assertEquals(first.getAbsolutePath(), paths.get(1).path);
        assertArrayEquals(new long[]{2, 1}, collage.getLongArrayExtra("photo_id_list"));
        // The default passed is the opposite of the expected value, so the check fails if the
        // extra was never set.
        assertEquals(false, collage.getBooleanExtra("is_scrap_book", true));

        Intent scrapbook = runTool(R.id.linear_scrap, 9, 2);
        assertEquals(CollageActivity.class.getName(), scrapbook.getComponent().getClassName());
        assertTrue(scrapbook.getBooleanExtra("is_scrap_book", false));
        assertArrayEquals(new long[]{2, 1}, scrapbook.getLongArrayExtra("photo_id_list"));

        // Square and Mirror take a single photo (limit 1); their one pick is the newest photo,
        // b.jpg, sent as a plain string path instead of a list.
        Intent square = runTool(R.id.linear_Square, 1, 1);
        assertEquals(CollageActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), square.getStringExtra("selected_image_path"));
        assertTrue(square.getBooleanExtra("is_shape", false));

        Intent mirror = runTool(R.id.linear_mirror, 1, 1);
        assertEquals(MirrorEffectActivity.class.getName(), mirror.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), mirror.getStringExtra("selectedImagePath"));
        assertTrue(mirror.getIntExtra("MAX_SIZE", 0) > 0);
    }

    @Test
    public void withoutPermission_noToolOpens() {
        shadowOf(app).denyPermissions("android.permission.READ_MEDIA_IMAGES");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolsFragment fragment = openTools(host);
        View collage = fragment.getView().findViewById(R.id.linear_collage);

        collage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Drains every activity the host started; none may be the picker. If nothing was started
        // at all, the loop body never runs and the test passes.
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNotEquals(ImagePickerActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
