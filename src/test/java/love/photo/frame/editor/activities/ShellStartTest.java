/*
 * Robolectric tests that drive the app's launch path and its main screen, asserting on the
 * activities each screen starts, on fragment visibility and on the exit dialog. The static helpers
 * runSplash and startMain are shared: runSplash plays the splash through to the next started
 * activity, and startMain opens MainActivity with the same IS_FROM_SPLASH extra the splash passes
 * on. assertShown holds the tab rules every tab test relies on: exactly the shown tab is visible,
 * it is the current fragment, the title matches, and the settings icon appears only on the home
 * tab. One test runs the splash twice, so whatever the first pass stores decides where the second
 * pass goes.
 */
package love.photo.frame.editor.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.Prefs;
import love.photo.frame.editor.R;

/** The start (splash → language or main) and the main screen's tabs, settings icon and exit. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    /** Runs the splash as a user would (wait, then the start button if shown); returns what it starts. */
    static Intent runSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the main looper clock by two seconds runs any task the splash posted with a
        // delay up to that long, as a waiting user would see.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The start button may or may not appear; both paths must end with the splash finishing,
        // which the next assertion checks.
        if (splash.startButtonLayout.getVisibility() == View.VISIBLE) {
            splash.startButtonLayout.performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        // getNextStartedActivity hands back the queued intent and removes it from the queue, so
        // each call sees the next start.
        return shadowOf(splash).getNextStartedActivity();
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("IS_FROM_SPLASH", true)).setup().get();
    }

    @Test
    public void splashOpensLanguageOnFirstRunThenMain() {
        Intent first = runSplash();
        assertEquals(LanguageActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("IS_FROM_SPLASH", false));
        // The splash run also stores a domain_url pref; the test pins the value it writes.
        assertEquals("http://127.0.0.1:8089", Prefs.getString("domain_url", ""));

        // Building LanguageActivity from the splash's own intent gives it the same extras,
        // including IS_FROM_SPLASH.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, first).setup().get();
        language.selectionButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());

        // Same test, second splash: the state left by the first pass and the language choice now
        // routes straight to MainActivity.
        Intent second = runSplash();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        assertTrue(second.getBooleanExtra("IS_FROM_SPLASH", false));
    }

    private static void assertShown(MainActivity main, Fragment shown, String title) {
        Fragment[] tabs = {main.homeFragment, main.toolsFragment, main.moreAppsFragment, main.myCreationFragment};
        for (Fragment tab : tabs) {
            // Every tab except the shown one must be hidden; for example, with toolsFragment
            // shown, home reports hidden true and tools hidden false.
            assertEquals(tab != shown, tab.isHidden());
        }
        assertEquals(shown, main.currentFragment);
        assertEquals(title, main.titleText.getText().toString());
        assertEquals(shown == main.homeFragment ? View.VISIBLE : View.GONE, main.settingIcon.getVisibility());
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        // Granting the media permission first lets the creation tab open; without it the tab asks
        // and stays on home, as a later test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = startMain();
        assertShown(main, main.homeFragment, main.getString(R.string.app_name));
        // The three arrays are read in parallel by index, and home_item comes last so the loop
        // also checks switching back to home.
        int[] items = {R.id.tool_item, R.id.more_item, R.id.creation_item, R.id.home_item};
        Fragment[] fragments = {main.toolsFragment, main.moreAppsFragment, main.myCreationFragment, main.homeFragment};
        int[] titles = {R.string.tools, R.string.more_apps, R.string.my_creation, R.string.app_name};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            // Idling the main looper lets the tab's fragment transaction commit before visibility
            // is checked.
            shadowOf(getMainLooper()).idle();
            assertShown(main, fragments[i], main.getString(titles[i]));
        }
    }

    @Test
    public void recreatedMainHoldsOneFragmentPerTabWithHomeShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate tears the activity down and rebuilds it as a configuration change would, with
        // the fragment manager restoring the fragments it held.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        MainActivity main = controller.get();
        List<Fragment> inContainer = new ArrayList<>();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the main container are counted; any others the manager
            // holds are skipped.
            if (fragment.getId() != R.id.fragment_container) continue;
            inContainer.add(fragment);
            if (!fragment.isHidden()) shown.add(fragment);
        }
        // A count of four shows the rebuilt activity holds one fragment per tab, with no second
        // set added on top of the restored ones.
        assertEquals(4, inContainer.size());
        assertEquals(Collections.singletonList(main.homeFragment), shown);
    }

    @Test
    public void creationTabWithoutPermissionAsksAndStays() {
        MainActivity main = startMain();
        main.findViewById(R.id.creation_item).performClick();
        shadowOf(getMainLooper()).idle();
        // With no permission granted, tapping the creation tab issues a permission request with
        // request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertShown(main, main.homeFragment, main.getString(R.string.app_name));
    }

    @Test
    public void settingsIconOpensSettings() {
        MainActivity main = startMain();
        main.settingIcon.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogCloseDismissesExitFinishes() {
        MainActivity main = startMain();
        // Back does not finish the activity; it opens the exit dialog, which each step below
        // fetches as the latest dialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Tapping the dialog's background dismisses it just like the close icon, and the activity
        // keeps running.
        dialog.findViewById(R.id.relativeBackgroundDialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogPromotesFirstStoredApp() {
        // Two entries are stored in more_app_data; the exit dialog should show the first one.
        Prefs.saveString("more_app_data", "[{\"app_name\":\"First\",\"description\":\"One\",\"app_id\":\"https://example.org/a\",\"banner\":\"a/banner.png\",\"icon\":\"\"},"
                + "{\"app_name\":\"Second\",\"description\":\"Two\",\"app_id\":\"https://example.org/b\",\"banner\":\"b/banner.png\",\"icon\":\"\"}]");
        MainActivity main = startMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("First", ((TextView) dialog.findViewById(R.id.txtAdTitle)).getText().toString());
        assertEquals("One", ((TextView) dialog.findViewById(R.id.txtAdDesc)).getText().toString());
        // The try-now button is only checked for a listener and not clicked.
        assertTrue(dialog.findViewById(R.id.txtTryNow).hasOnClickListeners());
    }
}
