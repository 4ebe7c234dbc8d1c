/*
 * Robolectric test of SharePhotoActivity opened on a picture saved into AppConstants.appFolder.
 * The package manager is seeded with an image/jpeg ACTION_SEND handler from
 * PhotoDetailActivityTest.shareTarget(), plus one extra package with a launcher activity, so the
 * share buttons find apps to start. The test then taps every share button, the preview image and
 * the home button in turn, reading each started intent from the shadow activity's queue.
 */
package love.photo.frame.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.tools.CreationFragmentTest;
import app.util.AppConstants;
import love.photo.frame.editor.R;

/** The share screen sends the saved picture to each app, opens it in the viewer, and goes home. */
@RunWith(RobolectricTestRunner.class)
public class SharePhotoActivityTest {

    /**
     * Sends DOWN and UP at view point (1, 1) with equal times, then idles the main looper so click
     * work posted by the view runs before the caller checks for started activities.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsSendTheSavedPicture_andHomeReturnsToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File saved = CreationFragmentTest.savePicture(new File(AppConstants.appFolder), "Picture30.jpg", 3_000_000L);
        // Maps the jpg extension so the saved file's type resolves to image/jpeg, matching the
        // resolve info registered next.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), PhotoDetailActivityTest.shareTarget());
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher filter makes that package show up as installed and launchable.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        Intent start = new Intent(app, SharePhotoActivity.class).putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", saved.getAbsolutePath());
        SharePhotoActivity screen = Robolectric.buildActivity(SharePhotoActivity.class, start).setup().get();

        for (int id : new int[]{R.id.btnShareFacebook, R.id.btnShareGooglePlus, R.id.btnShareInstagram, R.id.btnShareMessageDefault, R.id.btnShareMessageFacebook, R.id.btnShareMessageMore, R.id.btnShareTwitter}) {
            // Cleared before every tap so a click coming right after the previous one is not held
            // back by the screen's stored click time.
            screen.lastClickTime = 0;
            tap(screen.findViewById(id));
            Intent started = shadowOf(screen).getNextStartedActivity();
            // Some buttons wrap the send intent in a chooser; unwrapping EXTRA_INTENT lets both
            // forms be checked the same way.
            Intent send = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The stream must be a file Uri of the saved picture itself.
            assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        tap(screen.savedPhotoImage);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a list holding only the saved picture.
        assertEquals(List.of(saved), viewer.getSerializableExtra("LIST_PHOTO"));

        tap(screen.homeButton);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home also finishes the share screen.
        assertTrue(screen.isFinishing());
    }
}
