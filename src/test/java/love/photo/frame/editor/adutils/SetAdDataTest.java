/*
 * Tests how SetAdData.getAdDataFromConfig fills its static fields from two default
 * SharedPreferences strings: ad_data_id holds the ad unit ids and a timer per placement, and
 * show_key_of_ads holds a show switch per placement name. Empty strings leave each switch at
 * "Google". A switch with any other value makes AdManager.loadBanner report failure at once,
 * without loading.
 */
package love.photo.frame.editor.adutils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdManager;

/** The ad settings come from two JSON prefs; only the value "Google" lets an ad through. */
@RunWith(RobolectricTestRunner.class)
public class SetAdDataTest {

    /**
     * commit writes synchronously, so the prefs are already in place when getAdDataFromConfig
     * reads them on the next line.
     */
    private static void store(Context context, String ids, String shows) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ad_data_id", ids).putString("show_key_of_ads", shows).commit();
    }

    @Test
    public void fillsIdsAndSwitchesFromPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        // The interstitial entry carries three ids and a timer and the banner entry carries three
        // ids; each switch is keyed by placement name.
        store(context,
                "[{\"placementName\":\"Interstitial\",\"googleId1\":\"i1\",\"googleId2\":\"i2\",\"googleId3\":\"i3\",\"timer\":\"15\"},"
                        + "{\"placementName\":\"Banner\",\"googleId1\":\"b1\",\"googleId2\":\"b2\",\"googleId3\":\"b3\"}]",
                "[{\"placementName\":\"Interstitial_Tools_Fragment\",\"show\":\"Google\"},"
                        + "{\"placementName\":\"Banner_Home_Tools\",\"show\":\"Off\"},"
                        + "{\"placementName\":\"Banner_PhotoFrame_activity\",\"show\":\"Google\"}]");

        SetAdData.getAdDataFromConfig(context, false);

        // Ids are taken by position, googleId1 to ID_1 and so on: INTERSTITIAL_ID_3 is "i3" and
        // BANNER_ID_2 is "b2".
        assertEquals("i1", SetAdData.INTERSTITIAL_ID_1);
        assertEquals("i3", SetAdData.INTERSTITIAL_ID_3);
        assertEquals("15", SetAdData.INTERSTITIAL_TIMER);
        assertEquals("b2", SetAdData.BANNER_ID_2);
        assertEquals("Google", SetAdData.SHOW_INTER_TOOLS_FRAGMENT);
        assertEquals("Off", SetAdData.SHOW_BANNER_HOME_TOOLS);
        // The placement name Banner_PhotoFrame_activity fills SHOW_BANNER_PHOTO_EDITOR_ACTIVITY,
        // so the pref key and the field name differ.
        assertEquals("Google", SetAdData.SHOW_BANNER_PHOTO_EDITOR_ACTIVITY);
    }

    @Test
    public void emptyPrefsShowEveryPlacement() {
        Context context = RuntimeEnvironment.getApplication();
        store(context, "", "");
        // This static field is cleared first, so the assertion below can only pass if this call
        // sets it and not some earlier one.
        SetAdData.SHOW_APP_OPEN_SPLASH = "";

        SetAdData.getAdDataFromConfig(context, false);

        // With both prefs empty, each switch checked here comes back as "Google".
        assertEquals("Google", SetAdData.SHOW_INTER_SAVED_PHOTO_CLICK);
        assertEquals("Google", SetAdData.SHOW_APP_OPEN);
        assertEquals("Google", SetAdData.SHOW_APP_OPEN_SPLASH);
    }

    @Test
    public void switchOtherThanGoogleSkipsItsAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ids string is empty, so the banner ids are whatever the config leaves; only the
        // Banner_Home_Tools switch is set, to "Off".
        store(activity, "", "[{\"placementName\":\"Banner_Home_Tools\",\"show\":\"Off\"}]");
        SetAdData.getAdDataFromConfig(activity, false);
        List<String> calls = new ArrayList<>();

        // No request goes out: the failure comes at once, before any network answer could.
        AdManager.loadBanner(activity, new LinearLayout(activity), null, SetAdData.BANNER_ID_1,
                SetAdData.BANNER_ID_2, SetAdData.BANNER_ID_3, SetAdData.SHOW_BANNER_HOME_TOOLS,
                new AdManager.BannerAdCallback() {
                    @Override
                    public void onAdLoaded() {
                        calls.add("loaded");
                    }

                    @Override
                    public void onFailure() {
                        calls.add("failure");
                    }
                });

        // Exactly one callback arrives before loadBanner returns, and it is the failure.
        assertEquals(1, calls.size());
        assertEquals("failure", calls.get(0));
    }
}
