/*
 * Fills the app folder with saved pictures of chosen modification times, opens CreationFragment in
 * a host activity, then checks the list order, the empty view and the intent a tap starts. setUp
 * grants the image-read permission and empties the folder so files from earlier tests don't show
 * up. openMyCreation waits for the fragment to set its adapter before the tests read it.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import app.adapter.SavedPhotosAdapter;
import app.util.AppConstants;
import love.photo.frame.editor.activities.PhotoDetailActivity;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivityTest;

/** My Creation lists the pictures saved in the app folder, newest first, and opens one in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class CreationFragmentTest {
    private File folder;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The fragment lists the folder only with this media permission.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        folder = new File(AppConstants.appFolder);
        folder.mkdirs();
        // mkdirs just ran, so listFiles returns an array, not null.
        for (File old : folder.listFiles()) {
            old.delete();
        }
    }

    public static File savePicture(File folder, String name, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The modification time, not the name or write order, sets the expected order.
        file.setLastModified(modified);
        return file;
    }

    private CreationFragment openMyCreation() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CreationFragment fragment = new CreationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Up to 100 rounds of a 20 ms real sleep and a looper idle, about two seconds; if no
        // adapter arrives, the assertions that follow fail.
        for (int i = 0; i < 100 && fragment.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void listsSavedPicturesNewestFirst_andATapOpensTheViewer() throws Exception {
        // Files are written out of time order, and notes.txt is newest yet must be absent, so only
        // pictures are listed and sorted by time.
        File middle = savePicture(folder, "Picture2.jpg", 2_000_000L);
        File newest = savePicture(folder, "Picture3.png", 3_000_000L);
        File oldest = savePicture(folder, "Picture1.jpg", 1_000_000L);
        savePicture(folder, "notes.txt", 4_000_000L);

        CreationFragment fragment = openMyCreation();

        SavedPhotosAdapter adapter = (SavedPhotosAdapter) fragment.recyclerView.getAdapter();
        assertEquals(Arrays.asList(newest, middle, oldest), adapter.photos);
        assertEquals(View.GONE, fragment.noPhotoLayout.getVisibility());

        // Laying out the RecyclerView creates the view holders that
        // findViewHolderForAdapterPosition needs.
        ImagePickerActivityTest.layout(fragment.recyclerView);
        // Position 1 in newest-first order is Picture2, the middle file.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(fragment.activity).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(middle.toString(), viewer.getStringExtra("IMAGE_SELECTED"));
    }

    @Test
    public void noSavedPictures_showsTheEmptyView() throws Exception {
        CreationFragment fragment = openMyCreation();

        // With an empty folder the adapter still exists, with zero items.
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.noPhotoLayout.getVisibility());
    }
}
