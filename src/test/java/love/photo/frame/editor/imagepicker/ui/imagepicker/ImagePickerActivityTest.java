/*
 * Robolectric tests of the image picker against photos inserted into FakeMediaProvider, checking
 * both the album view and the flat list, the pick limit and the result intent. setUp registers the
 * provider before adding three photos to the Beach and Party albums with DATE_ADDED values 100,
 * 200 and 300, and the expected lists come out newest first. The static helpers open, awaitLoad,
 * layout and tap wait for the picker's background load, deliver its results on the main looper and
 * lay out the RecyclerView so view holders exist to click.
 */
package love.photo.frame.editor.imagepicker.ui.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import adapter.FolderPickerAdapter;
import adapter.ImagePickerAdapter;
import love.photo.frame.editor.R;
import picker.FakeMediaProvider;
import picker.ImagePickerConfig;
import picker.PickedImage;

/** The picker lists the device's photos from the media store and hands back the picked ones. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /**
     * Fixtures rebuilt before each test; the three files are kept so paths can be compared with
     * what the picker shows and returns.
     */
    private Application app;
    private File beach1, beach2, party;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The provider must be registered before addPhoto, because register clears the stored rows
        // and addPhoto inserts through the resolver.
        FakeMediaProvider.register();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        beach1 = FakeMediaProvider.addPhoto(app, new File(pictures, "Beach"), "b1.jpg", "Beach", 100);
        party = FakeMediaProvider.addPhoto(app, new File(pictures, "Party"), "p1.jpg", "Party", 200);
        // Inserted out of date order: beach2 is newest (300), party is in the middle (200) and
        // beach1 is oldest (100).
        beach2 = FakeMediaProvider.addPhoto(app, new File(pictures, "Beach"), "b2.jpg", "Beach", 300);
    }

    /** Opens the picker as the Tools tab does and waits for the media store to be read. */
    public static ImagePickerActivity open(Intent intent) throws Exception {
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        awaitLoad(activity);
        return activity;
    }

    public static void awaitLoad(ImagePickerActivity activity) throws Exception {
        // Shutting down the loader's executor lets awaitTermination return as soon as the queued
        // load finishes, with a five-second cap.
        ExecutorService executor = activity.presenter.imageFileLoader.executorService;
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The load's results are posted to the main thread, so the looper is drained before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        layout(activity.imageRecycler);
    }

    public static void layout(RecyclerView recyclerView) {
        // A fixed 1080 by 1920 layout makes the RecyclerView bind its visible items; without it
        // findViewHolderForAdapterPosition finds no holder.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    public static void tap(RecyclerView recyclerView, int position) {
        // Laying out again after the click binds the new rows when the tap swaps the adapter, for
        // example from albums to photos.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(recyclerView);
    }

    private Intent pickerIntent(boolean folderMode, int limit) {
        ImagePickerConfig config = new ImagePickerConfig();
        config.folderMode = folderMode;
        config.multiSelect = true;
        config.limit = limit;
        config.folderTitle = "Albums";
        config.imageTitle = "Galleries";
        config.doneTitle = "Done";
        // The limit message is taken from app resources; with limit 1 it reads "You can select up
        // to 1 photos".
        config.limitMessage = app.getString(R.string.limit_msg);
        return new Intent(app, ImagePickerActivity.class).putExtra("ImagePickerConfig", config);
    }

    @Test
    public void listsThePhotosByAlbumAndFlat() throws Exception {
        ImagePickerActivity activity = open(pickerIntent(true, 9));
        FolderPickerAdapter folders = (FolderPickerAdapter) activity.imageRecycler.getAdapter();
        assertEquals(2, folders.getItemCount());
        // The Beach album, which holds the newest photo, comes first.
        assertEquals("Beach", folders.folders.get(0).folderName);
        assertEquals("Party", folders.folders.get(1).folderName);

        tap(activity.imageRecycler, 0);
        ImagePickerAdapter beach = (ImagePickerAdapter) activity.imageRecycler.getAdapter();
        assertEquals(2, beach.getItemCount());
        // Inside the album the newest photo comes first: b2 (300) before b1 (100).
        assertEquals(beach2.getAbsolutePath(), beach.images.get(0).path);
        assertEquals(beach1.getAbsolutePath(), beach.images.get(1).path);

        // Back from an album returns to the album list and keeps the activity open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(activity.imageRecycler.getAdapter() instanceof FolderPickerAdapter);

        ImagePickerActivity flat = open(pickerIntent(false, 9));
        ImagePickerAdapter all = (ImagePickerAdapter) flat.imageRecycler.getAdapter();
        assertEquals(3, all.getItemCount());
        // In the flat list, party (200) falls at index 1, between beach2 (300) and beach1 (100).
        assertEquals(party.getAbsolutePath(), all.images.get(1).path);
    }

    @Test
    public void pickWithinTheLimit_returnsThePickedPhotos() throws Exception {
        ImagePickerActivity activity = open(pickerIntent(false, 2));
        tap(activity.imageRecycler, 0);
        // Positions 0 and 2 are beach2 and beach1; "2/2" reads as picked count over the limit.
        tap(activity.imageRecycler, 2);
        assertEquals("2/2", activity.selectedText.getText().toString());

        activity.toolbar.doneText.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<PickedImage> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(2, picked.size());
        // The result lists beach2 and then beach1, which is both the list order and the order they
        // were tapped.
        assertEquals(beach2.getAbsolutePath(), picked.get(0).path);
        assertEquals(beach1.getAbsolutePath(), picked.get(1).path);
    }

    @Test
    public void pickPastTheLimit_showsTheLimitMessage() throws Exception {
        ImagePickerActivity activity = open(pickerIntent(false, 1));
        tap(activity.imageRecycler, 0);
        tap(activity.imageRecycler, 1);

        assertEquals("You can select up to 1 photos", ShadowToast.getTextOfLatestToast());
        // The second tap is refused, so the selection stays at one photo and the picker stays
        // open.
        assertEquals(1, activity.pickerManager.imageAdapter.selectedImages.size());
        assertFalse(activity.isFinishing());
    }
}
