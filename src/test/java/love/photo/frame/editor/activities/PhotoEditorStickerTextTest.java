/*
 * Robolectric tests drive PhotoEditorActivity's sticker and text features with native graphics, so
 * bitmaps hold real pixels that can be saved and read back. Before each test, openEditor opens the
 * editor on a generated white PNG and waits until the activity's sticker tools and bitmap exist.
 * Helpers answer the sticker picker with a fake result, or fill and apply the text dialog through
 * its two color pickers and font list, then return the last child of activity.stickerContainer.
 * Touches are raw MotionEvent sequences. placeText records the chosen typeface in pickedFont for
 * the assertions that follow it.
 */
package love.photo.frame.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.editor.EditorType;
import app.util.Prefs;
import love.photo.frame.editor.Dialog.DialogInputText;
import love.photo.frame.editor.R;
import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.ColorPickerView;
import we.ImageSticker;
import we.TextSticker;

/** Stickers and text in the photo editor: placed, moved, scaled, deleted, edited and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorStickerTextTest {
    /**
     * Rebuilt by openEditor before every test.
     */
    public PhotoEditorActivity activity;
    /**
     * Set by placeText to the font-list entry at the chosen index, so a test can compare it by
     * identity with the typeface the sticker ends up holding.
     */
    public android.graphics.Typeface pickedFont;

    /**
     * Polls up to 200 times, each round advancing the main looper's clock by 20 ms and sleeping 20
     * ms of real time so background work can finish; at worst that is about 4 s. It never fails on
     * timeout and leaves the caller's next assertion to report it.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Runs anything posted just after the condition became true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The solid-color ARGB_8888 bitmap is compressed to PNG, which ignores the quality value, into
     * a temp file whose path is passed around as an Intent extra.
     */
    public static File writePng(int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("sticker", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void openEditor() throws Exception {
        // Stored before the activity is built, so the value is already in place when the editor
        // starts.
        Prefs.saveBoolean("ISSHOW", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", writePng(Color.WHITE, 300, 300).getAbsolutePath());
        // setup() runs the activity through create, start and resume; the editor's bitmap and
        // tools may still arrive later, hence the wait.
        activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        waitFor(() -> activity.stickerTools != null && activity.editorBitmap != null);
    }

    /**
     * obtain sets both the local and the raw coordinates to (x, y) with meta state 0; every event
     * of one gesture must share the DOWN's downTime.
     */
    public static MotionEvent event(long downTime, long time, int action, float x, float y) {
        return MotionEvent.obtain(downTime, time, action, x, y, 0);
    }

    /** Drags view by (dx, dy) from the screen point (x, y). */
    public static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(t, t + 500, MotionEvent.ACTION_MOVE, x + dx, y + dy));
        view.dispatchTouchEvent(event(t, t + 600, MotionEvent.ACTION_UP, x + dx, y + dy));
    }

    public ImageSticker addPickedSticker(int color) throws Exception {
        activity.openStickerPicker();
        // The shadow records the startActivityForResult call, so the test answers it with
        // receiveResult instead of running the picker.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("love.libsticker.StickerActivityLibSticker", picker.getComponent().getClassName());
        Intent result = new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", writePng(color, 120, 120).getAbsolutePath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor(() -> activity.stickerContainer.getChildCount() > 0);
        // The newest sticker is the container's last child.
        return (ImageSticker) activity.stickerContainer.getChildAt(activity.stickerContainer.getChildCount() - 1);
    }

    public DialogInputText openTextDialog() {
        activity.showTextEditDialog(null, null);
        // Read back from Robolectric's record of the latest dialog, so it must be the last dialog
        // shown.
        return (DialogInputText) ShadowDialog.getLatestDialog();
    }

    /** Touches the picker's hue bar at hue, then the full-saturation, full-value corner, then OK. */
    public static void pick(ColorPickerDialog picker, float hue) throws Exception {
        ColorPickerView view = picker.colorPicker;
        waitFor(() -> view.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // The hue bar runs from 360 at its top to 0 at its bottom: y = top + (1 − hue/360)·height.
        // With top 10 and height 200, hue 240 gives 10 + 200/3 ≈ 76.7 and hue 0 gives the bottom
        // edge, 210.
        float hueY = view.hueRect.top + (1f - hue / 360f) * view.hueRect.height();
        // Each gesture starts at the centre of its area so the DOWN lands inside it, then moves to
        // the target point.
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, view.hueRect.centerX(), view.hueRect.centerY()));
        view.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_MOVE, view.hueRect.centerX(), hueY));
        view.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_UP, view.hueRect.centerX(), hueY));
        view.dispatchTouchEvent(event(t, t + 30, MotionEvent.ACTION_DOWN, view.svRect.centerX(), view.svRect.centerY()));
        // The top-right corner of the saturation/value panel is full saturation and full value, so
        // hue 0 yields Color.RED and hue 240 Color.BLUE, as the tests assert.
        view.dispatchTouchEvent(event(t, t + 40, MotionEvent.ACTION_MOVE, view.svRect.right, view.svRect.top));
        view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, view.svRect.right, view.svRect.top));
        picker.onClick(null);
    }

    public TextSticker placeText(String text, float hue, float backgroundHue, int font) throws Exception {
        DialogInputText dialog = openTextDialog();
        dialog.edtInput.setText(text);
        // This frame opens textColorPicker; frameTextBgColor opens bgColorPicker.
        dialog.onClick(dialog.findViewById(R.id.frame_choose_color));
        pick(dialog.textColorPicker, hue);
        dialog.onClick(dialog.findViewById(R.id.frameTextBgColor));
        pick(dialog.bgColorPicker, backgroundHue);
        // getView with no recycled view builds a fresh row for index font, and clicking it acts
        // like a tap on the list.
        dialog.fontAdapter.getView(font, null, dialog.listFont).performClick();
        pickedFont = dialog.fontAdapter.fontList.get(font);
        dialog.onClick(dialog.findViewById(R.id.inputTextApply));
        // The dialog closes on apply, so once it is gone the sticker has been added and the last
        // child can be read.
        waitFor(() -> !dialog.isShowing());
        return (TextSticker) activity.stickerContainer.getChildAt(activity.stickerContainer.getChildCount() - 1);
    }

    @Test
    public void pickedStickerIsPlacedMovedScaledAndDeleted() throws Exception {
        ImageSticker sticker = addPickedSticker(Color.RED);
        // The activity registers itself as each sticker's listener.
        assertSame(activity, sticker.listener);
        assertTrue(sticker.getBorderVisibility());
        waitFor(() -> sticker.getWidth() > 0);

        float x = sticker.getX();
        // Drags from the sticker's centre by (40, 25); its x must move by 40 within half a pixel.
        drag(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f, 40, 25);
        assertEquals(x + 40, sticker.getX(), 0.5f);

        int[] parent = new int[2];
        activity.stickerContainer.getLocationOnScreen(parent);
        // Screen coordinates of the sticker's centre: the container's screen origin plus the
        // sticker's offset plus half its size.
        float centreX = parent[0] + sticker.getX() + sticker.getWidth() / 2f;
        float centreY = parent[1] + sticker.getY() + sticker.getHeight() / 2f;
        // The handle starts 30 px right of the centre and moves 30 more, so its distance from the
        // centre doubles from 30 to 60 and the expected scale is 2.
        drag(sticker.scaleHandle, centreX + 30, centreY, 30, 0);
        assertEquals(2f, sticker.getScaleX(), 0.01f);

        sticker.deleteHandle.performClick();
        // indexOfChild returns −1 once the sticker has been removed from the container.
        assertEquals(-1, activity.stickerContainer.indexOfChild(sticker));
    }

    @Test
    public void textIsPlacedAndDoubleTapReopensDialogFilled() throws Exception {
        // Hue 0 gives red text, hue 240 a blue background, and 1 is the font-list index.
        TextSticker sticker = placeText("Hello", 0f, 240f, 1);
        assertEquals("Hello", sticker.getTextInfo().text);
        assertEquals(Color.RED, sticker.getTextInfo().textColor);
        assertEquals(Color.BLUE, sticker.getTextInfo().backgroundColor);
        assertNotNull(pickedFont);
        assertSame(pickedFont, sticker.getTextInfo().typeface);
        waitFor(() -> sticker.getWidth() > 0);
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;

        // Two DOWN/UP pairs at the same point, the second DOWN 150 ms after the first, fall within
        // the platform's double-tap timeout and form a double tap.
        long t = SystemClock.uptimeMillis();
        sticker.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, x, y));
        sticker.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, x, y));
        sticker.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y));
        sticker.dispatchTouchEvent(event(t + 150, t + 200, MotionEvent.ACTION_UP, x, y));

        // The double tap opens a new dialog filled from the sticker's TextInfo.
        DialogInputText edit = (DialogInputText) ShadowDialog.getLatestDialog();
        assertTrue(edit.isShowing());
        assertEquals("Hello", edit.edtInput.getText().toString());
        assertEquals(Color.RED, edit.edtInput.getCurrentTextColor());
        assertSame(sticker.getTextInfo().typeface, edit.typeface);

        // Applying the edit changes the same sticker.
        edit.edtInput.setText("Bye");
        edit.onClick(edit.findViewById(R.id.inputTextApply));
        assertEquals("Bye", sticker.getTextInfo().text);
        // Still one child: applying the edit changed the existing sticker instead of adding one.
        assertEquals(1, activity.stickerContainer.getChildCount());
    }

    @Test
    public void emptyTextShowsMessageAndPlacesNothing() throws Exception {
        DialogInputText dialog = openTextDialog();
        // Whitespace alone counts as empty text.
        dialog.edtInput.setText("   ");
        dialog.onClick(dialog.findViewById(R.id.inputTextApply));
        assertEquals(activity.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        // The dialog stays open so the user can type again.
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.stickerContainer.getChildCount());
    }

    @Test
    public void savedPictureContainsStickerAndText() throws Exception {
        ImageSticker sticker = addPickedSticker(Color.RED);
        waitFor(() -> sticker.getWidth() > 0);
        // Moves the red sticker 120 px right and down from where it was placed.
        drag(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f, 120, 120);
        // Hue 120 gives green text on a blue background.
        placeText("WWW", 120f, 240f, 0);
        // Child 1 is the text sticker; it must be laid out before the frame is saved.
        waitFor(() -> activity.stickerContainer.getChildAt(1).getWidth() > 0);

        activity.saveFrame();
        String[] path = new String[1];
        waitFor(() -> {
            // Drains the started-activity queue until an intent carries the saved path, since
            // other activities may be started first.
            for (Intent i; path[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                path[0] = i.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
            }
            return path[0] != null;
        });
        Bitmap saved = BitmapFactory.decodeFile(path[0]);
        int red = 0, blue = 0;
        // Samples every second pixel in each direction, a quarter of the image. The loose channel
        // thresholds still count pixels whose colors were blended at edges or by encoding.
        for (int y = 0; y < saved.getHeight(); y += 2) {
            for (int x = 0; x < saved.getWidth(); x += 2) {
                int p = saved.getPixel(x, y);
                if (Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60) red++;
                if (Color.blue(p) > 200 && Color.red(p) < 60 && Color.green(p) < 60) blue++;
            }
        }
        assertTrue("sticker pixels: " + red, red > 20);
        assertTrue("text background pixels: " + blue, blue > 20);
    }
}
