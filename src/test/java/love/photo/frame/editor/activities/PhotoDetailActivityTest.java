/*
 * Covers the saved-picture viewer under Robolectric. Before each case two JPEG files,
 * Picture10.jpg and Picture20.jpg, are saved into AppConstants.appFolder with the creation-list
 * helper. The viewer is then opened on the second of the two. Cases check that deleting asks first
 * and removes both file and page, and that share and wallpaper wrap the current file's URI in a
 * chooser. The last case checks that edit opens the photo editor, whose save writes a new Picture
 * file instead of overwriting the one opened.
 */
package love.photo.frame.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.EditorType;
import app.tools.CreationFragmentTest;
import app.util.AppConstants;
import app.util.Prefs;
import love.photo.frame.editor.R;

/** The viewer pages through saved pictures and deletes, shares, sets as wallpaper or edits the current one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {
    /**
     * The application context, used to build intents and reach the shadow package manager.
     */
    private Application app;
    private File first, second;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File folder = new File(AppConstants.appFolder);
        // Both pictures live in the real app folder, so the viewer and the editor's save see the
        // same directory the app uses.
        first = CreationFragmentTest.savePicture(folder, "Picture10.jpg", 1_000_000L);
        second = CreationFragmentTest.savePicture(folder, "Picture20.jpg", 2_000_000L);
    }

    /** An app that takes shared pictures. */
    public static ResolveInfo shareTarget() {
        ResolveInfo info = new ResolveInfo();
        info.isDefault = true;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.share";
        info.activityInfo.name = "com.example.share.ShareActivity";
        return info;
    }

    /** Opens the viewer on the second picture, as a tap in My Creation does. */
    private PhotoDetailActivity openOnSecond() {
        Intent intent = new Intent(app, PhotoDetailActivity.class)
                .putExtra("IMAGE_SELECTED", second.toString())
                .putExtra("LIST_PHOTO", new ArrayList<>(Arrays.asList(first, second)));
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        assertEquals(1, viewer.photoPager.getCurrentItem());
        return viewer;
    }

    private Dialog askToDelete(PhotoDetailActivity viewer) {
        // Clears the last click time before each click, so a second delete request in the same
        // case is not held back by the first.
        viewer.lastClickTime = 0;
        viewer.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void deleteRemovesTheFileAndPage_cancelKeepsBoth() {
        PhotoDetailActivity viewer = openOnSecond();

        Dialog cancelled = askToDelete(viewer);
        // Cancel must close the dialog and leave both the file and the two pages as they were.
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertFalse(cancelled.isShowing());
        assertTrue(second.exists());
        assertEquals(2, viewer.photoAdapter.getCount());

        Dialog confirmed = askToDelete(viewer);
        // Confirming deletes only the shown file, drops it from photoList and the adapter, and
        // keeps the viewer open because one picture remains.
        confirmed.findViewById(R.id.btnDelete).performClick();
        assertFalse(confirmed.isShowing());
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(Arrays.asList(first), viewer.photoList);
        assertEquals(1, viewer.photoAdapter.getCount());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void shareAndWallpaperSendTheCurrentPicture() {
        // Maps jpg to image/jpeg in the shadow MIME table, so the share intent built from the file
        // extension gets the type the resolve info above is registered for.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), shareTarget());
        PhotoDetailActivity viewer = openOnSecond();

        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        // Share starts a chooser; the actual ACTION_SEND with the picture's file URI travels in
        // its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(second), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Reset again so the wallpaper click, right after the share click, is taken.
        viewer.lastClickTime = 0;
        viewer.wallpaperButton.performClick();
        Intent wallpaper = shadowOf(viewer).getNextStartedActivity();
        Intent attach = wallpaper.getParcelableExtra(Intent.EXTRA_INTENT);
        // Wallpaper also goes through a chooser, wrapping ACTION_ATTACH_DATA whose data is the
        // current file's URI.
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(second), attach.getData());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editOpensTheEditorOnTheCurrentPictureAndSaveWritesANewOne() throws Exception {
        // Hint overlay and zoom tutorial are turned off so nothing covers the editor's buttons.
        Prefs.saveBoolean("ISSHOW", false);
        Prefs.saveBoolean("TUT_ZOOM_DONE", true);
        // A PNG written under a .jpg name in the app folder; the viewer and editor only need a
        // decodable file at that path.
        File photo = PhotoEditorActivityTest.png(new File(AppConstants.appFolder, "Picture30.jpg"), PhotoEditorActivityTest.PHOTO_COLOR, 200, 150, false);
        Intent intent = new Intent(app, PhotoDetailActivity.class)
                .putExtra("IMAGE_SELECTED", photo.toString())
                .putExtra("LIST_PHOTO", new ArrayList<>(Arrays.asList(first, photo)));
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();

        // The edit button responds to a touch sequence, so a plain performClick is not used.
        PhotoEditorActivityTest.tap(viewer.findViewById(R.id.image_edit_photo));
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(EditorType.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The editor is started from the exact intent the viewer produced, so the extras it needs
        // are the viewer's own.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, edit).setup().get();
        PhotoEditorActivityTest.await(() -> PhotoEditorActivityTest.shown(editor.mainPhotoView) != null);
        Bitmap shown = PhotoEditorActivityTest.shown(editor.mainPhotoView);
        assertEquals(PhotoEditorActivityTest.PHOTO_COLOR, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        editor.topTools.onClick(editor.topTools.btnSave);
        PhotoEditorActivityTest.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SharePhotoActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // Pattern.quote keeps characters in the folder path from acting as regex syntax. The name
        // must be Picture plus digits plus .jpg, and it must differ from the file opened.
        assertTrue(path.matches(java.util.regex.Pattern.quote(AppConstants.appFolder) + "Picture\\d+\\.jpg") && !path.equals(photo.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // JPEG compression shifts colours slightly, so the centre is checked with assertClose
        // rather than equality.
        PhotoEditorActivityTest.assertClose(PhotoEditorActivityTest.PHOTO_COLOR, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
