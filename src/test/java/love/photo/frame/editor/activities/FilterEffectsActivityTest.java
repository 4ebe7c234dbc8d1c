/*
 * Drives the GPU effects screen under Robolectric with native graphics and a device that reports
 * OpenGL ES 2.0. Every case starts from openEffects, which writes a white 60x40 PNG, passes its
 * path in the intent and waits until the effect list holds one row per ROWS entry. row then looks
 * a row up by title. One case starts from the photo editor instead: it checks the hand-off through
 * an activity result in both directions. The other cases cover each row's filter and the seek bar,
 * and the permission request and settings dialog behind the apply button.
 */
package love.photo.frame.editor.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;


import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.editor.EditorType;
import app.util.Prefs;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import love.photo.frame.editor.R;
import love.photo.frame.editor.effect.LayoutEffects;

/** GPU effects screen: opened from the editor, its rows and bar, the permission path, the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEffectsActivityTest {
    /** Each row's title and the GPUImage filter it yields (GPUImage...Filter). */
    public static final String[][] ROWS = {{"Contrast", "Contrast"}, {"Brightness", "Brightness"}, {"Saturation", "Saturation"},
            {"Gamma", "Gamma"}, {"Sepia", "SepiaTone"}, {"Lookup Amatorka", "Lookup"}, {"Emboss", "Emboss"},
            {"Posterize", "Posterize"}, {"Pixelation", "Pixelation"}, {"Sharpness", "Sharpen"}, {"Color Balance", "ColorBalance"},
            {"Grayscale", "Grayscale"}, {"Exposure", "Exposure"}, {"Highlight Shadow", "HighlightShadow"},
            {"Levels Min Mid Adjust", "Levels"}, {"Monochrome", "Monochrome"}, {"RGB", "RGB"}, {"Sketch", "Sketch"}, {"Toon", "Toon"},
            {"Smooth Toon", "SmoothToon"}, {"White Balance", "WhiteBalance"}, {"Vignette", "Vignette"}, {"ToneCurve", "ToneCurve"},
            {"Hue", "Hue"}, {"Kuwahara", "Kuwahara"}, {"RGB Dilation", "RGBDilation"}, {"Bulge Distortion", "BulgeDistortion"},
            {"Swirl", "Swirl"}, {"Dilation", "Dilation"}, {"Crosshatch", "Crosshatch"}, {"Halftone", "Halftone"},
            {"Invert", "ColorInvert"}, {"False Color", "FalseColor"}, {"Laplacian", "Laplacian"}};

    @Before
    public void allowGles2() {
        // Reports an OpenGL ES 2.0 device to the shadow ActivityManager; the upper 16 bits of
        // reqGlEsVersion hold the major version, so 0x20000 reads as 2.0. It runs before every
        // case, because GPUImage-based views may query this value.
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    /**
     * Writes a width x height PNG filled with one colour into a fresh temp file, using the mirror
     * test's writer; the file name ends in .png.
     */
    public static File png(int color, int width, int height) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("effect", ".png");
        MirrorEffectActivityTest.writePng(bitmap, file);
        return file;
    }

    /**
     * Waiting for the child count to reach ROWS.length ties the list's build-up to the table:
     * adding or removing a row without updating ROWS makes every case here time out and fail.
     */
    public static FilterEffectsActivity openEffects() throws Exception {
        File photo = png(Color.WHITE, 60, 40);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterEffectsActivity.class)
                .putExtra("PHOTO_APPLY_FILTER_PATH", photo.getAbsolutePath());
        FilterEffectsActivity activity = Robolectric.buildActivity(FilterEffectsActivity.class, intent).setup().get();
        MirrorEffectActivityTest.waitFor(() -> activity.linearListEffects.getChildCount() == ROWS.length);
        return activity;
    }

    /**
     * Scans the list's children in order and returns the first whose title matches; a missing
     * title fails at once with the title as the message rather than returning null.
     */
    public static LayoutEffects row(FilterEffectsActivity activity, String title) {
        for (int i = 0; i < activity.linearListEffects.getChildCount(); i++) {
            LayoutEffects row = (LayoutEffects) activity.linearListEffects.getChildAt(i);
            if (row.getTitle().equals(title)) {
                return row;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void effectButtonOpensTheScreenAndTheEditorLoadsRequest112() throws Exception {
        // Clears the flag that, per the editor test, shows the hint overlay at start, so the
        // overlay is not up while the effect button is touched.
        Prefs.saveBoolean("ISSHOW", false);
        // Grants up front the same media permission the effects screen requests on apply (see the
        // last case).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent editorIntent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", png(Color.WHITE, 300, 300).getAbsolutePath());
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().get();
        // The editor decodes its photo off the main thread; touching the button before
        // editorBitmap exists would send nothing to the effects screen.
        MirrorEffectActivityTest.waitFor(() -> editor.editorBitmap != null);

        // The bottom buttons answer a touch (press and release), not a click.
        View effect = editor.findViewById(R.id.btnEffect);
        // ACTION_UP follows ACTION_DOWN by 50 ms with the same down time, so the pair reads as a
        // single short press at (1,1).
        long t = android.os.SystemClock.uptimeMillis();
        effect.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        effect.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        // A one-slot array lets the lambda keep the intent it pulls; getNextStartedActivity
        // removes the intent from the queue, so it must be stored the moment it is seen.
        final Intent[] started = new Intent[1];
        MirrorEffectActivityTest.waitFor(() -> (started[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(FilterEffectsActivity.class.getName(), started[0].getComponent().getClassName());
        // The effects screen receives a file path rather than a bitmap; (150,150) is the centre of
        // the 300x300 white photo, so the saved copy must still be white there.
        assertEquals(Color.WHITE, android.graphics.BitmapFactory.decodeFile(started[0].getStringExtra("PHOTO_APPLY_FILTER_PATH")).getPixel(150, 150));

        File result = png(Color.RED, 300, 300);
        // Delivers RESULT_OK with a red picture's path under the same extra key, as the effects
        // screen would on apply; the editor must reload its bitmap from that path.
        shadowOf(editor).receiveResult(started[0], Activity.RESULT_OK, new Intent().putExtra("PHOTO_APPLY_FILTER_PATH", result.getAbsolutePath()));
        MirrorEffectActivityTest.waitFor(() -> editor.editorBitmap.getPixel(150, 150) == Color.RED);
        assertEquals(Color.RED, editor.editorBitmap.getPixel(150, 150));
    }

    @Test
    public void eachRowYieldsItsFilterAndTheBarDrivesIt() throws Exception {
        FilterEffectsActivity activity = openEffects();
        for (String[] entry : ROWS) {
            // The expected class name is "GPUImage" + second column + "Filter", for example
            // "Sepia" gives GPUImageSepiaToneFilter; the row title is the failure message, so a
            // mismatch names the row at fault.
            assertEquals(entry[0], "GPUImage" + entry[1] + "Filter", row(activity, entry[0]).getFilter().getClass().getSimpleName());
        }

        // Clicking the row's root view, not the row itself, is what selects the filter and makes
        // it currentFilter.
        row(activity, "Brightness").relativeRoot.performClick();
        assertEquals(GPUImageBrightnessFilter.class, activity.currentFilter.getClass());
        assertEquals(View.VISIBLE, activity.layoutSeerBar.getVisibility());
        // Brightness starts the bar at 55, not at the 50 the next step sets, so the assertions
        // below see a real change of progress.
        assertEquals(55, activity.seekBarAdjuster.getProgress());
        activity.seekBarAdjuster.setProgress(50);
        // The brightness value is read through reflection from the filter's declared field, and
        // 50% progress must map to brightness 0.
        Field brightness = GPUImageBrightnessFilter.class.getDeclaredField("brightness");
        brightness.setAccessible(true);
        assertEquals(0f, brightness.getFloat(activity.currentFilter), 1e-6f);
        assertEquals("50%", activity.textPercent.getText().toString());

        // A filter without a parameter hides the bar.
        row(activity, "Grayscale").relativeRoot.performClick();
        // INVISIBLE, not GONE: the bar still takes its space, so the layout does not jump between
        // filters with and without a parameter.
        assertEquals(View.INVISIBLE, activity.layoutSeerBar.getVisibility());
    }

    @Test
    public void applyWithoutStoragePermissionAsksThenOffersTheSettings() throws Exception {
        FilterEffectsActivity activity = openEffects();
        // Without the media permission, apply asks for it with request code 101; the code must
        // stay 101 for onRequestPermissionsResult to match it.
        activity.findViewById(R.id.effectApply).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"}, request.requestedPermissions);
        // Drains any activity the click started, so the check at the end sees only the settings
        // intent.
        shadowOf(activity).getNextStartedActivity();

        // Feeds the denial straight into the callback; the screen must answer with a dialog rather
        // than ask again.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The settings intent may be posted rather than started inside the click, so the main
        // looper is run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
