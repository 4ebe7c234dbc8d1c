/*
 * Covers the photo editor under Robolectric with native graphics, in frame mode and in plain
 * editor mode. Before each case a ContentServer serves a temp folder on a free local port, and
 * AssetPaths.domainUrl points there. Preferences are set to hide the hint and the zoom tutorial
 * and to act as a premium user, and the collage statics are fixed. Downloads of frames and layers
 * then come from files the cases write into that folder. Helpers build PNGs, run the looper until
 * a condition holds, and simulate taps, the image picker's result and multi-finger touches.
 * Several of them are package-private statics reused by the viewer test.
 */
package love.photo.frame.editor.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.editor.EditorType;
import app.tabs.TabType;
import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;
import contentserver.ContentServer;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;
import love.photo.frame.editor.customview.CollageItemContainer;
import love.photo.frame.editor.effect.ToolsMasterBottom;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;
import picker.PickedImage;

/** The photo editor: frame mode, editor mode, a layer from the content server, save and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {
    /**
     * Distinct colours for frame borders and photos, so a sampled pixel tells which one lies on
     * top at that point.
     */
    static final int FRAME_COLOR = Color.rgb(200, 30, 30);
    static final int PHOTO_COLOR = Color.rgb(30, 60, 220);

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Started per case on port 0 and stopped in tearDown, so cases never share a server or port.
     */
    ContentServer server;
    File content;

    @Before
    public void setUp() throws Exception {
        content = temp.newFolder("content");
        // The server serves files from content; a case adds a download by writing a file at the
        // matching relative path.
        server = ContentServer.start(0, content);
        AssetPaths.domainUrl = "http://127.0.0.1:" + server.getPort();
        Prefs.saveBoolean("ISSHOW", false);
        Prefs.saveBoolean("TUT_ZOOM_DONE", true);
        // Premium status keeps the watermark off; the hint and watermark case turns it back off.
        Prefs.saveBoolean("is_premium_user", true);
        Prefs.saveString("is_masking", "");
        // Collage statics read by frame mode are set here, because a value left behind by another
        // case would change the cells built.
        FrameCategoryAdapter.collageNum = 2;
        FrameCategoryAdapter.collageType = 1;
        AppConstants.tempPath = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A PNG of one colour, or a frame: a border of that colour around a transparent window. */
    static File png(File file, int color, int w, int h, boolean frame) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        if (frame) {
            Paint clear = new Paint();
            clear.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            new Canvas(bitmap).drawRect(w / 5f, h / 5f, w * 4 / 5f, h * 4 / 5f, clear);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs posted work and background tasks until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + 10000;
        long wallEnd = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > wallEnd) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Returns null for an empty view or a drawable that is not a BitmapDrawable, so callers can
     * wait on a non-null result.
     */
    static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * Sends a down and an up 50 ms apart at (5,5), then runs the looper so work posted by the
     * touch handler happens before the caller checks.
     */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opens frame mode with a local frame file plus the folder name love and frame number 2. Those
     * two extras shape the frame strip's download path, Frame/love/2.webp. The wait covers the
     * frame bitmap, the strip and at least one collage cell, all of which load asynchronously.
     */
    PhotoEditorActivity openFrame(File frame) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_FRAME)
                .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame.getPath())
                .putExtra("foldername", "love")
                .putExtra("framenumber", "2")
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.NONE);
        ActivityController<PhotoEditorActivity> controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        PhotoEditorActivity activity = controller.get();
        await(() -> activity.framedBitmap != null && activity.frameList != null && !activity.collageView.containers.isEmpty());
        return activity;
    }

    /**
     * Editor mode is ready only when the bitmap is decoded, shown in the main view and the overlay
     * list exists; the cases use all three.
     */
    PhotoEditorActivity openEditor(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo.getPath())
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.NONE);
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        await(() -> activity.editorBitmap != null && shown(activity.mainPhotoView) != null && activity.overlayList != null);
        return activity;
    }

    /** Taps the cell's add icon, answers the picker with photo, and returns the cell. */
    static CollageItemContainer pickInto(PhotoEditorActivity activity, CollageItemContainer cell, File photo) {
        // Tapping a cell starts the image picker. The answer is a RESULT_OK intent with one
        // PickedImage under ImagePickerImages, the form the editor reads back, with id 1 and the
        // file's name and path.
        tap(cell);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<PickedImage> picked = new ArrayList<>();
        picked.add(new PickedImage(1, photo.getName(), photo.getPath()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        shadowOf(getMainLooper()).idle();
        return cell;
    }

    @Test
    public void frameModeShowsTheFrameOverEmptyCellsAndAPickedPhotoFillsTheTappedCell() throws Exception {
        File frame = png(new File(temp.getRoot(), "frame1.png"), FRAME_COLOR, 300, 400, true);
        PhotoEditorActivity activity = openFrame(frame);

        // (2,2) lies in the frame's border, so the frame is drawn on top. Each cell starts with no
        // photo and shows its add icon.
        assertEquals(FRAME_COLOR, shown(activity.photoFrameView).getPixel(2, 2));
        for (CollageItemContainer cell : activity.collageView.containers) {
            assertNull(cell.getImageViewCollage().getBitmapOrigin());
            assertNotNull(cell.iconAddPhotoView);
        }

        CollageItemContainer cell = activity.collageView.containers.get(0);
        pickInto(activity, cell, png(new File(temp.getRoot(), "photo.png"), PHOTO_COLOR, 120, 120, false));
        // The 120x120 photo lands in the tapped cell, sampled at its centre, and that cell becomes
        // the selected one.
        assertEquals(PHOTO_COLOR, cell.getImageViewCollage().getBitmapOrigin().getPixel(60, 60));
        assertSame(cell, activity.collageView.selectedContainer);
    }

    @Test
    public void anotherFrameFromTheStripIsDownloadedAndReplacesTheFirst() throws Exception {
        PhotoEditorActivity activity = openFrame(png(new File(temp.getRoot(), "frame1.png"), FRAME_COLOR, 300, 400, true));
        // Frame 2 is put on the server only now; the strip downloads it on click from the folder
        // and number passed in openFrame.
        png(new File(content, "Frame/love/2.webp"), Color.GREEN, 300, 400, true);

        RecyclerView strip = activity.frameList.recyclerViewListFrame;
        assertEquals(2, strip.getAdapter().getItemCount());
        // The view holder is created and bound by hand for position 1, so no layout pass of the
        // strip is needed to click it.
        RecyclerView.ViewHolder holder = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();

        // A downloaded frame is cached in the app's files dir as love/.image_2.png; the case
        // checks the cache file as well as the new border colour.
        File saved = new File(activity.getFilesDir(), "love/.image_2.png");
        await(() -> activity.framedBitmap != null && activity.framedBitmap.getPixel(2, 2) == Color.GREEN);
        assertTrue(saved.exists());
        assertEquals(Color.GREEN, shown(activity.photoFrameView).getPixel(2, 2));
    }

    @Test
    public void aFrameThatCannotBeDownloadedLeavesTheStripFreeForAnotherTap() throws Exception {
        // No 2.webp is served here, so the download of frame 2 fails.
        PhotoEditorActivity activity = openFrame(png(new File(temp.getRoot(), "frame1.png"), FRAME_COLOR, 300, 400, true));
        Bitmap first = activity.framedBitmap;
        RecyclerView strip = activity.frameList.recyclerViewListFrame;
        love.photo.frame.editor.effect.ListFrame.FrameAdapter adapter = (love.photo.frame.editor.effect.ListFrame.FrameAdapter) strip.getAdapter();
        love.photo.frame.editor.effect.ListFrame.FrameAdapter.FrameViewHolder holder =
                (love.photo.frame.editor.effect.ListFrame.FrameAdapter.FrameViewHolder) adapter.createViewHolder(strip, 0);
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        // downloading blocks further taps while set; the failure path must clear it and hide the
        // holder's progress.
        assertTrue(adapter.downloading);

        await(() -> !adapter.downloading);
        assertEquals(View.GONE, holder.frameProgress.getVisibility());
        // The same Bitmap instance means the first frame was left in place, not reloaded.
        assertSame(first, activity.framedBitmap);
    }

    @Test
    public void editorModeShowsTheSavedPhoto() throws Exception {
        PhotoEditorActivity activity = openEditor(png(new File(temp.getRoot(), "saved.png"), PHOTO_COLOR, 200, 150, false));
        Bitmap photo = shown(activity.mainPhotoView);
        assertEquals(PHOTO_COLOR, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        // The shown bitmap keeps the 200:150 ratio: width*150 must equal height*200 within
        // width*2, for example 200x150 gives 30000 on both sides.
        assertEquals(photo.getWidth() * 150, photo.getHeight() * 200, photo.getWidth() * 2);
    }

    @Test
    public void anOverlayFromTheListIsAppliedCancelRestoresItSaveKeepsItAndNoneLeavesThePhoto() throws Exception {
        // Each layer needs both its image and its thumb folder served with a 1.webp, and each
        // layer's count is set to 1 so every list shows that single item.
        for (String layer : new String[]{"overlays", "overlay_thumb", "filter", "filter_thumb", "scratches", "scratches_thumb", "filmyoverlay", "filmyoverlay_thumb"}) {
            png(new File(content, layer + "/1.webp"), Color.YELLOW, 50, 50, false);
        }
        AssetPaths.overlayCountValue = AssetPaths.filterCountValue = AssetPaths.scratchCountValue = AssetPaths.filmyCountValue = 1;
        PhotoEditorActivity activity = openEditor(png(new File(temp.getRoot(), "saved.png"), PHOTO_COLOR, 200, 150, false));
        await(() -> activity.overlayList.listOverlay.getChildCount() > 0);

        activity.masterBottomTools.onClick(activity.masterBottomTools.btnOverlay);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.overlayList.layoutListOverlay.getVisibility());
        View item = ((android.view.ViewGroup) activity.overlayList.listOverlay.getChildAt(0)).getChildAt(0);
        item.performClick();
        // ready turns true when the editor has finished applying the choice; the preview must then
        // show the yellow layer.
        await(() -> activity.overlayList.currentBitmap != null && activity.ready);
        assertEquals(View.VISIBLE, activity.overlayPreview.getVisibility());
        assertEquals(Color.YELLOW, shown(activity.overlayPreview).getPixel(5, 5));

        // Apply stores the current layer as appliedBitmap and closes the panel.
        activity.overlayList.onClick(activity.overlayList.overlayApply);
        shadowOf(getMainLooper()).idle();
        Bitmap applied = activity.overlayList.appliedBitmap;
        assertNotNull(applied);
        assertEquals(View.GONE, activity.overlayList.layoutListOverlay.getVisibility());

        activity.overlayList.setPanelVisibility(View.VISIBLE);
        shadowOf(getMainLooper()).idle();
        // Original clears the current choice; Cancel must then bring back the applied bitmap, the
        // same instance, not a fresh load.
        activity.overlayList.onClick(activity.overlayList.overlayOriginal);
        shadowOf(getMainLooper()).idle();
        assertNull(activity.overlayList.currentBitmap);
        activity.overlayList.onClick(activity.overlayList.overlayCancel);
        shadowOf(getMainLooper()).idle();
        assertSame(applied, activity.overlayList.currentBitmap);
        assertEquals(Color.YELLOW, shown(activity.overlayPreview).getPixel(5, 5));

        // Saved in editor mode, the photo carries the overlay at the layer's opacity.
        activity.topTools.onClick(activity.topTools.btnSave);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // The expected pixel is the photo blended toward yellow (255,255,0) by the preview's alpha
        // a: each channel is photo + a*(yellow - photo). For a = 0.5 that gives (142,157,110); the
        // range check on a keeps the blend measurable.
        float a = activity.overlayPreview.getImageAlpha() / 255f;
        assertTrue(a > 0.1f && a < 0.9f);
        assertClose(Color.rgb((int) (30 + a * 225), (int) (60 + a * 195), (int) (220 - a * 220)), saved.getPixel(100, 75));

        // A choice, then "none", on each layer: the saved photo keeps the photo's own pixels.
        ToolsMasterBottom tools = activity.masterBottomTools;
        // Each row holds a layer's bottom button, its list, its Original button and its Apply
        // button. For each layer the first item is chosen, then Original, then Apply, so each
        // panel is left with no layer.
        for (View[] layer : new View[][]{
                {tools.btnFilter, activity.filterList.listFilter, activity.filterList.filterOriginal, activity.filterList.filterApply},
                {tools.btnOverlay, activity.overlayList.listOverlay, activity.overlayList.overlayOriginal, activity.overlayList.overlayApply},
                {tools.btnScratch, activity.scratchList.listScratch, activity.scratchList.scratchOriginal, activity.scratchList.scratchApply},
                {tools.btnFilmoverlay, activity.filmyList.listFilmy, activity.filmyList.FilmyOriginal, activity.filmyList.FilmyApply}}) {
            tap(layer[0]);
            ViewGroup list = (ViewGroup) layer[1];
            await(() -> list.getChildCount() > 0);
            ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
            await(() -> activity.ready);
            tap(layer[2]);
            tap(layer[3]);
        }
        activity.topTools.onClick(activity.topTools.btnSave);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap plain = BitmapFactory.decodeFile(shadowOf(activity).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        int pixel = plain.getPixel(100, 75);
        // The sum of channel differences must stay under 9, a far tighter bound than assertClose,
        // since nothing should be blended over the photo.
        assertTrue(String.format("#%08x", pixel), Math.abs(Color.red(pixel) - 30) + Math.abs(Color.green(pixel) - 60) + Math.abs(Color.blue(pixel) - 220) < 9);
    }

    @Test
    public void saveWritesTheFrameAndThePhotoAsJpegAndOpensTheShareScreen() throws Exception {
        PhotoEditorActivity activity = openFrame(png(new File(temp.getRoot(), "frame1.png"), FRAME_COLOR, 300, 400, true));
        // Every cell gets the same photo.
        for (CollageItemContainer cell : new ArrayList<>(activity.collageView.containers)) {
            pickInto(activity, cell, png(new File(temp.getRoot(), "photo.png"), PHOTO_COLOR, 300, 400, false));
        }

        activity.topTools.onClick(activity.topTools.btnSave);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePhotoActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // Frame-mode saves land in the app folder as Picture...jpg, as in editor mode.
        assertTrue(path.startsWith(AppConstants.appFolder + "Picture") && path.endsWith(".jpg"));

        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        assertClose(FRAME_COLOR, saved.getPixel(2, 2));
        // 3/10 and 7/10 of the width, at half height, fall inside the frame's clear window (1/5 to
        // 4/5), so both points must show photo colour. For a 300 wide save that is x 90 and 210,
        // within 60..240.
        assertClose(PHOTO_COLOR, saved.getPixel(saved.getWidth() * 3 / 10, saved.getHeight() / 2));
        assertClose(PHOTO_COLOR, saved.getPixel(saved.getWidth() * 7 / 10, saved.getHeight() / 2));
    }

    /**
     * Passes when the summed absolute RGB difference is under 60, enough for JPEG drift. For
     * example expected (200,30,30) against actual (190,40,25) sums to 25; alpha is ignored.
     */
    static void assertClose(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%08x, got #%08x", expected, actual), d < 60);
    }

    /**
     * Builds a touchscreen event from x,y pairs. Pointer ids run 0..n-1 in pair order, each a
     * finger with pressure and size 1, and down and event times are both the current uptime.
     */
    static MotionEvent fingers(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void theHintTheWatermarkDialogAndPinchZoomWork() throws Exception {
        // The hint flag set to true shows the hint overlay; a non-premium user sees the watermark
        // animation.
        Prefs.saveBoolean("ISSHOW", true);
        Prefs.saveBoolean("is_premium_user", false);
        PhotoEditorActivity activity = openEditor(png(new File(temp.getRoot(), "saved.png"), PHOTO_COLOR, 200, 150, false));

        assertEquals(View.VISIBLE, activity.hintLayout.getVisibility());
        activity.hintButton.performClick();
        assertEquals(View.GONE, activity.hintLayout.getVisibility());
        // Dismissing the hint writes ISSHOW false, so it is not shown again; the default true in
        // the read makes a missing write fail.
        assertFalse(Prefs.getBoolean("ISSHOW", true));

        assertEquals(View.VISIBLE, activity.watermarkAnimation.getVisibility());
        activity.watermarkAnimation.performClick();
        android.app.Dialog reward = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        reward.findViewById(R.id.tvWatchVideo).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(reward.isShowing());
        // No rewarded ad can load here; its failure path removes the watermark.
        assertTrue(activity.watermarkShown);
        assertEquals(View.GONE, activity.watermarkAnimation.getVisibility());

        View.OnTouchListener zoom = shadowOf(activity.zoomLayout).getOnTouchListener();
        // ACTION_POINTER_DOWN with pointer index 1 packed into the index bits announces the second
        // finger.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The fingers start 200 px apart on each axis, about 283 px. Each of six moves spreads
        // them by 10 px in x and 15 px in y on both sides, ending at (0,10) and (320,390), about
        // 497 px. The distance ratio is about 1.76, so the scale must pass 1.2.
        zoom.onTouch(activity.zoomLayout, fingers(MotionEvent.ACTION_DOWN, 60, 100));
        zoom.onTouch(activity.zoomLayout, fingers(second, 60, 100, 260, 300));
        for (int step = 1; step <= 6; step++) {
            zoom.onTouch(activity.zoomLayout, fingers(MotionEvent.ACTION_MOVE, 60 - 10 * step, 100 - 15 * step, 260 + 10 * step, 300 + 15 * step));
        }
        assertTrue(activity.currentScale > 1.2f);
        // The scale is applied to the zoom layout's first child, and currentScale must match it.
        assertEquals(activity.currentScale, activity.zoomLayout.getChildAt(0).getScaleX(), 0.001f);

        // resetZoom brings the child back to scale 1.
        activity.resetZoom();
        assertEquals(1f, activity.zoomLayout.getChildAt(0).getScaleX(), 0.001f);
    }

    @Test
    public void backClosesAnOpenPanelBeforeLeaving() throws Exception {
        PhotoEditorActivity activity = openEditor(png(new File(temp.getRoot(), "saved.png"), PHOTO_COLOR, 200, 150, false));
        activity.masterBottomTools.onClick(activity.masterBottomTools.btnFilter);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.filterList.layoutListFilter.getVisibility());

        // The first back press closes the open filter panel and nothing else; the activity stays.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.filterList.layoutListFilter.getVisibility());
        assertFalse(activity.isFinishing());

        // With no panel open, back shows an exit dialog instead of finishing; only its Yes button
        // finishes the editor.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnExitYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
