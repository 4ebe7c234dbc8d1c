/*
 * Clicks the second saved photo through SavedPhotoClickListener with no interstitial loaded, and
 * checks that PhotoDetailActivity starts with that photo's path whether or not the user is
 * premium. clickSecondPhoto sets the premium preference and the interstitial placement before the
 * click. tearDown clears the static interstitialHost so a host left by one test can't leak into
 * the next.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;
import love.photo.frame.editor.activities.PhotoDetailActivity;
import love.photo.frame.editor.adutils.SetAdData;

/** Opening a saved photo goes through the interstitial placement, and must open it ad or no ad. */
@RunWith(RobolectricTestRunner.class)
public class SavedPhotoAdTest {
    private final List<File> photos = new ArrayList<>(Arrays.asList(new File("/saved/Picture1.jpg"), new File("/saved/Picture2.jpg")));

    @After
    public void tearDown() {
        AdManager.interstitialHost = null;
    }

    private Intent clickSecondPhoto(boolean premium) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit() writes synchronously, so the flag is already stored when the click reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_premium_user", premium).commit();
        AdManager.interstitialAd = null;
        SetAdData.SHOW_INTER_SAVED_PHOTO_CLICK = "Google";

        // Position 1 is Picture2, the second file; the listener runs without a view.
        new SavedPhotoClickListener(new SavedPhotosAdapter(activity, photos), 1).onClick(null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PhotoDetailActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void adNotReady_stillOpensThePhoto() {
        Intent started = clickSecondPhoto(false);
        assertEquals(photos.get(1).toString(), started.getStringExtra("IMAGE_SELECTED"));
    }

    @Test
    public void premiumUser_skipsTheAdAndOpensThePhoto() {
        Intent started = clickSecondPhoto(true);
        assertEquals(photos.get(1).toString(), started.getStringExtra("IMAGE_SELECTED"));
        // For a premium user no interstitial host is set at all, not just one that fails.
        assertEquals(null, AdManager.interstitialHost);
    }
}
