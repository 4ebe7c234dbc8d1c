/*
 * Checks that an app-open ad request on return to the foreground ends quietly when no ad can be
 * loaded. The test sets the manager's current activity by hand, calls onStateChanged with
 * ON_START, then runs the main looper one task at a time: adLoadStep moves from 2 to 1 as queued
 * failures run, and no dialog is left on screen.
 */
package love.photo.frame.editor.adutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coming back to the foreground asks for an app-open ad; with none to have, nothing covers the app. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTopOnTest {

    @Test
    public void foregroundWithoutAnAdTriesThreeUnitsThenLetsTheAppBe() {
        AppOpenManagerTopOn manager = new AppOpenManagerTopOn(RuntimeEnvironment.getApplication());
        // The activity is set directly because no activity lifecycle callbacks reach the manager
        // in this test.
        manager.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.onStateChanged(null, Lifecycle.Event.ON_START);
        assertNotNull(manager.splashAd);
        // A single queued main-thread task runs here, so the step can be checked partway through
        // the chain.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, manager.adLoadStep);
        // Draining the rest of the queue runs the remaining load attempts to their end.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, manager.adLoadStep);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
