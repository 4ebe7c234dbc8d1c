/*
 * Robolectric tests for the app's shell screens: choosing a language, the settings rows for
 * privacy, language and sharing, and the More apps list. layOut gives lists a fixed 1080×1920
 * layout so rows exist to click. Two tests start MainActivity through ShellStartTest.startMain.
 * The More apps test serves entries from a local ContentServer over the stub content folder,
 * writing the server's address into Prefs before Main is started, and stops the server at the end.
 */
package love.photo.frame.editor.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.AllAppsAdapter;
import app.util.Prefs;
import contentserver.ContentServer;
import love.photo.frame.editor.R;

/** Language, settings (privacy, share), More apps. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    /**
     * RecyclerView only creates and binds rows during measure and layout; without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void chosenLanguageIsSavedAndMainOpensInIt() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        layOut(language.languageList);
        // Clicks the row at adapter position 3, which the assertions expect to mean "de".
        language.languageList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.itemClick).performClick();
        assertEquals(3, LanguageActivity.selectedLanguageIndex);
        language.selectionButton.performClick();
        // Runs work queued by the selection button before the saved values and started intent are
        // checked.
        shadowOf(getMainLooper()).idle();

        Context context = RuntimeEnvironment.getApplication();
        // The choice is stored twice: as a language code in the default SharedPreferences and as
        // an index in Prefs.
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", ""));
        assertEquals(3, Prefs.getInt("Selection", 0));
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main is built from the intent the language screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Fotorahmen-Editor", main.titleText.getText().toString());
        assertEquals("Werkzeuge", ((TextView) main.findViewById(R.id.tool_item)).getText().toString());

        // The next start, on the device's English configuration, opens Main in German again.
        RuntimeEnvironment.setQualifiers("en");
        assertEquals("Fotorahmen-Editor", ShellStartTest.startMain().titleText.getText().toString());
    }

    @Test
    public void privacyRowOpensPolicyOrTellsWhyNot() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Set after the screen is built; the row reads the value when clicked.
        Prefs.saveString("privacy_policy", "http://127.0.0.1:8089/privacy.html");
        settings.privacyLayout.performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/privacy.html", policy.getStringExtra("URL"));

        // An empty policy address gives a toast instead of starting the policy screen.
        Prefs.saveString("privacy_policy", "");
        settings.privacyLayout.performClick();
        assertEquals(settings.getString(R.string.privacy_not_found), ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same click shows a dialog that has a retry view instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        settings.privacyLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tvRetry));
    }

    @Test
    public void languageAndShareRows() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.linearLayoutLanguage).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.shareLayout.performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with "id=" and the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
    }

    @Test
    public void moreAppsListsServedAppsAndTapOpensOne() throws Exception {
        // The server's actual port is read back with getPort() to build the store address.
        ContentServer server = ContentServer.start(0, new File("../stubs/content"));
        try {
            // Saved before Main starts and the More tab is opened, so the list is loaded from the
            // local server.
            Prefs.saveString("domain_url_store", "http://127.0.0.1:" + server.getPort() + "/");
            MainActivity main = ShellStartTest.startMain();
            main.findViewById(R.id.more_item).performClick();
            RecyclerView list = main.moreAppsFragment.recyclerView;
            // The list loads in the background: poll up to 200 times, 25 ms apart, idling the main
            // looper each time; if no adapter arrives, the assertions below fail.
            for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
                Thread.sleep(25);
                shadowOf(getMainLooper()).idle();
            }
            AllAppsAdapter adapter = (AllAppsAdapter) list.getAdapter();
            // Expected count: the stub storage subfolders that contain an app.properties file.
            File[] served = new File("../stubs/content/storage").listFiles(f -> new File(f, "app.properties").exists());
            assertEquals(served.length, adapter.getItemCount());
            // The fetched list is also cached as text in Prefs under more_app_data.
            assertTrue(Prefs.getString("more_app_data", "").contains(adapter.apps.get(0).getAppName()));

            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.apps.get(0).getAppId()));
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "viewer";
            info.activityInfo.name = "Viewer";
            // Registers a handler for the first app's view intent so the tap has an activity to
            // start.
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(view, info);
            layOut(list);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(view.getData(), sent.getData());
        } finally {
            // In finally so the server stops even when an assertion fails.
            server.stop();
        }
    }
}
