/*
 * Drives the frame screens against a local ContentServer serving the stubs/content tree: Home's
 * category rows, a category's grid, DownloadFrameActivity and the result chain into
 * PhotoEditorActivity. Each test starts a server on a free port and writes its URL into AssetPaths
 * and the domain_url preference before any activity starts; the server stops afterwards. waitFor
 * advances both real time and looper time, since the awaited work needs both. Activities and view
 * holders are built by hand, and results are passed between them through Robolectric shadows.
 */
package app.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.FrameClickListener;
import app.editor.EditorType;
import app.util.AssetPaths;
import app.util.Prefs;
import contentserver.ContentServer;
import love.photo.frame.editor.Model.ListFrame;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.DownloadFrameActivity;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;
import love.photo.frame.editor.adapter.FrameListAdapter;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.frame.FrameCategory;

/** Home's categories, a category's grid, a frame's download and the hand-off to the editor. */
@RunWith(RobolectricTestRunner.class)
public class FramesFlowTest {
    public ContentServer server;
    public File content;

    @Before
    public void startServer() throws Exception {
        // Finds the stub tree whether tests run from the project root or from a module one level
        // below it.
        content = new File("stubs/content").isDirectory() ? new File("stubs/content") : new File("../stubs/content");
        // Port 0 lets the server take a free port, read back with getPort().
        server = ContentServer.start(0, content);
        String url = "http://127.0.0.1:" + server.getPort();
        AssetPaths.domainUrl = url;
        AssetPaths.frameBaseUrl = url;
        // The URL is also stored as a preference, so code reading domain_url from prefs reaches
        // the same server.
        Prefs.saveString("domain_url", url);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms looper time plus a 20 ms sleep, about five seconds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last idle runs whatever the finished work posted; the assert then fails the test if
        // the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static MainActivity startHome() throws InterruptedException {
        // Home is started as if launched from the splash screen, and is ready only once its
        // category adapter exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("IS_FROM_SPLASH", true)).setup().get();
        waitFor(() -> main.homeFragment.frameAdapter != null);
        return main;
    }

    /** The bound category row at the given list position. */
    static FrameCategoryAdapter.CategoryViewHolder bindRow(HomeFragment home, int position) {
        FrameCategoryAdapter adapter = home.frameAdapter;
        // Holders are made and bound against the real list as parent without laying the list out.
        FrameCategoryAdapter.CategoryViewHolder holder = (FrameCategoryAdapter.CategoryViewHolder) adapter.onCreateViewHolder(home.recyclerView, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Taps frame n (1-based) of a Home category row. */
    static void tapRowFrame(HomeFragment home, FrameCategoryAdapter.CategoryViewHolder row, int n) {
        FrameListAdapter frames = (FrameListAdapter) row.framesRecycler.getAdapter();
        RecyclerView.ViewHolder cell = frames.onCreateViewHolder(row.framesRecycler, 0);
        // n is 1-based, the adapter position 0-based: frame 1 binds position 0.
        frames.onBindViewHolder(cell, n - 1);
        cell.itemView.performClick();
        // Idling runs work the click posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertEditorIntent(Intent intent, String path, String folder, String count) {
        assertEquals(PhotoEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        assertEquals(folder, intent.getStringExtra("foldername"));
        assertEquals(count, intent.getStringExtra("framenumber"));
        assertEquals(EditorType.PHOTO_FRAME, intent.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The default given is true, so this passes only if the intent really sets IS_SORT_TAB to
        // false.
        assertFalse(intent.getBooleanExtra("IS_SORT_TAB", true));
    }

    @Test
    public void homeListsTheCategoriesTheServerFolderHolds() throws Exception {
        HomeFragment home = startHome().homeFragment;
        // The expected categories are the folder names under Frame, sorted, matched against the
        // adapter's order.
        String[] folders = new File(content, "Frame").list();
        Arrays.sort(folders);

        List<FrameCategory> categories = new ArrayList<>();
        // items mixes categories with other entries such as the ad slot, so only FrameCategory
        // entries are collected.
        for (Object item : home.frameAdapter.items) {
            if (item instanceof FrameCategory) categories.add((FrameCategory) item);
        }
        String[] listed = new String[categories.size()];
        for (int i = 0; i < listed.length; i++) {
            listed[i] = categories.get(i).getFolder();
            File folder = new File(content, "Frame/" + listed[i]);
            // Each category's frame count is a string equal to the number of .webp files in its
            // folder.
            assertEquals(String.valueOf(folder.list((d, name) -> name.endsWith(".webp")).length), categories.get(i).getFrame_number());
        }
        assertArrayEquals(folders, listed);
        // An ad slot goes in at index 2; the slider shows every category.
        assertFalse(home.frameAdapter.items.get(2) instanceof FrameCategory);
        assertEquals(folders.length, home.sliderViewPager.getAdapter().getItemCount());
        assertEquals(View.GONE, home.progressBar.getVisibility());

        // Position 1 is the love category, whose stub folder holds three frames, as the editor
        // intent later also expects.
        FrameCategoryAdapter.CategoryViewHolder row = bindRow(home, 1);
        assertEquals(categories.get(1).getTitle(), row.title.getText().toString());
        assertEquals(3, row.framesRecycler.getAdapter().getItemCount());
    }

    @Test
    public void gridFrameDownloadsToDiskAndReachesTheEditor() throws Exception {
        MainActivity main = startHome();
        HomeFragment home = main.homeFragment;
        FrameCategory love = (FrameCategory) home.frameAdapter.items.get(1);

        // "More" on the row opens the category's grid.
        bindRow(home, 1).moreText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult openGrid = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PhotoFrameActivity.class.getName(), openGrid.intent.getComponent().getClassName());
        // The grid is started for a result with request code 106, which the result passed back at
        // the end answers.
        assertEquals(106, openGrid.requestCode);

        PhotoFrameActivity grid = Robolectric.buildActivity(PhotoFrameActivity.class, openGrid.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The grid shows one fragment, the frame list.
        FrameListFragment fragment = (FrameListFragment) grid.getSupportFragmentManager().getFragments().get(0);
        List<Integer> numbers = new ArrayList<>();
        for (Object item : fragment.frameAdapter.items) {
            if (item instanceof ListFrame) numbers.add(((ListFrame) item).getFrameNumber());
        }
        // Only ListFrame entries are counted, so ad slots in the grid don't upset the expected 1,
        // 2, 3.
        assertEquals(Arrays.asList(1, 2, 3), numbers);
        assertEquals("love", fragment.frameAdapter.folderName);

        // Frame 2 is not on disk: the grid starts the download screen.
        int position = fragment.frameAdapter.items.indexOf(fragment.frameAdapter.items.stream()
                .filter(item -> item instanceof ListFrame && ((ListFrame) item).getFrameNumber() == 2).findFirst().get());
        // onClick(null) runs the click path without a view.
        new FrameClickListener(fragment.frameAdapter, position, 1).onClick(null);
        ShadowActivity.IntentForResult download = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(DownloadFrameActivity.class.getName(), download.intent.getComponent().getClassName());

        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before the downloader starts, so the DOWNLOAD_FRAME broadcast
        // can't be missed.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("DOWNLOAD_FRAME"));
        DownloadFrameActivity downloader = Robolectric.buildActivity(DownloadFrameActivity.class, download.intent).setup().get();
        File saved = new File(downloader.getFilesDir(), "love/.image_2.png");
        waitFor(() -> downloader.doneImage.getVisibility() == View.VISIBLE);
        // The saved .png holds exactly the served .webp bytes, so the download stores the file
        // unchanged despite the name.
        assertArrayEquals(Files.readAllBytes(new File(content, "Frame/love/2.webp").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(1, broadcasts.size());

        // Done returns the file to the grid, the grid to Home, and Home opens the editor.
        downloader.doneImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(downloader.isFinishing());
        Intent downloaded = shadowOf(downloader).getResultIntent();
        assertEquals(saved.getAbsolutePath(), downloaded.getStringExtra("BUNDLE_KEY_FRAME_PATH"));
        // Each result is handed on by hand: the grid receives the download's result and finishes
        // OK, then Home receives the grid's result and opens the editor.
        shadowOf(grid).receiveResult(download.intent, Activity.RESULT_OK, downloaded);
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        shadowOf(main).receiveResult(openGrid.intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        // The frame count expected in the editor intent is the category's own string value.
        assertEditorIntent(shadowOf(main).getNextStartedActivity(), saved.getAbsolutePath(), "love", love.getFrame_number());
    }

    @Test
    public void homeFrameOnDiskGoesStraightToTheEditor() throws Exception {
        MainActivity main = startHome();
        // Putting the file where a download would save it makes the tap skip the download screen.
        File frame = new File(main.getFilesDir(), "love/.image_1.png");
        frame.getParentFile().mkdirs();
        Files.write(frame.toPath(), Files.readAllBytes(new File(content, "Frame/love/1.webp").toPath()));

        tapRowFrame(main.homeFragment, bindRow(main.homeFragment, 1), 1);
        assertEditorIntent(shadowOf(main).getNextStartedActivity(), frame.getAbsolutePath(), "love", "3");
    }

    @Test
    public void offlineTapShowsNoInternetDialogInsteadOfDownload() throws Exception {
        MainActivity main = startHome();
        FrameCategoryAdapter.CategoryViewHolder row = bindRow(main.homeFragment, 1);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        tapRowFrame(main.homeFragment, row, 3);
        // No screen starts; the latest dialog is showing and contains the retry button.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tvRetry) != null);
    }

    @Test
    public void onADeviceWithArabicDigitsTheFrameStillDownloads() throws Exception {
        Locale device = Locale.getDefault();
        // ar-EG digits are not ASCII, so this checks that default-locale number formatting doesn't
        // break the download's URL or file name; the finally restores the JVM-wide default for
        // later tests.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadFrameActivity.class)
                    .putExtra("FOLDERNAME", "love").putExtra("POSITION", 2);
            DownloadFrameActivity downloader = Robolectric.buildActivity(DownloadFrameActivity.class, intent).setup().get();
            waitFor(() -> downloader.doneImage.getVisibility() == View.VISIBLE);
            assertTrue(new File(downloader.getFilesDir(), "love/.image_2.png").exists());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void framesBelowAFailedAdSlotKeepTheirPlaceAndOpenThemselves() throws Exception {
        // The placement is a static field, so it is saved here and restored in finally for other
        // tests.
        String shown = SetAdData.SHOW_NATIVE_LIST_FRAME;
        SetAdData.SHOW_NATIVE_LIST_FRAME = "Google";
        // A 9:16 ratio makes the frames portrait, the case the slot comment below describes.
        Prefs.saveString(AssetPaths.ratioKey, "9:16");
        try {
            // Seven portrait frames get ad slots before frames 3 and 7; the ad network fills neither.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFrameActivity.class)
                    .putExtra("frame", new FrameCategory()).putExtra("folder", "nature").putExtra("framenumber", "7");
            PhotoFrameActivity grid = Robolectric.buildActivity(PhotoFrameActivity.class, intent).setup().get();
            // Five seconds of looper time let delayed work queued by the failed ad loads run
            // before the list is counted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            RecyclerView list = ((FrameListFragment) grid.getSupportFragmentManager().getFragments().get(0)).recyclerView;
            // Seven items for seven frames means neither failed slot is still counted.
            assertEquals(7, list.getAdapter().getItemCount());
            for (int i = 0; i < 7; i++) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Each cell must open its own frame number, i+1, not one shifted by a failed slot.
                assertEquals(i + 1, shadowOf(grid).getNextStartedActivity().getIntExtra("POSITION", 0));
            }
        } finally {
            SetAdData.SHOW_NATIVE_LIST_FRAME = shown;
        }
    }

    @Test
    public void missingFrameLeavesNoFileAndNoDoneButton() throws Exception {
        // Frame 99 doesn't exist on the server, so the download must fail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadFrameActivity.class)
                .putExtra("FOLDERNAME", "love").putExtra("POSITION", 99);
        DownloadFrameActivity downloader = Robolectric.buildActivity(DownloadFrameActivity.class, intent).setup().get();
        String failed = downloader.getString(R.string.frame_download_failed);
        // The wait ends once the failure text appears.
        waitFor(() -> failed.equals(downloader.downloadText.getText().toString()));
        assertEquals(View.GONE, downloader.doneImage.getVisibility());
        assertFalse(new File(downloader.getFilesDir(), "love/.image_99.png").exists());
        // Neither the finished file nor a partial .part file is left behind.
        assertFalse(new File(downloader.getFilesDir(), "love/.image_99.png.part").exists());
    }
}
