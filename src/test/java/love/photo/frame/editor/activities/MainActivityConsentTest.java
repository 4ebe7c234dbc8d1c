/*
 * Builds the main screen under Robolectric and checks that the consent request it starts at launch
 * settles on NOT_REQUIRED with no dialog shown.
 */
package love.photo.frame.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import consent.ConsentInfo;
import consent.ConsentLoader;

/** The consent request at the main screen's start ends without asking the user anything. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityConsentTest {

    @Test
    public void consentRequestCompletesWithoutForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request completes through posted work, so the status is only final after the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ConsentInfo.NOT_REQUIRED, ConsentLoader.load(activity).getConsentStatus());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
