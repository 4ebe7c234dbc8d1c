/*
 * Runs the ad layer under Robolectric with no ad filling any request, and checks that each
 * placement gives control back. A failed interstitial chain ends reset and a show reports skipped
 * then finished; a failed banner collapses its slot; a failed native slot in a list is nulled in
 * place. setUp resets the static AdManager state, and idle() drains the main looper so queued load
 * callbacks run.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import love.photo.frame.editor.R;

/** The ad layer over a network that serves nothing: every placement must give way to the job. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private LinearLayout adView;
    private View placeholder;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // AdManager keeps this state in static fields, so without this reset one test's leftovers
        // would steer the next.
        AdManager.interstitialAd = null;
        AdManager.interstitialReady = true;
        AdManager.interstitialFallbackState = 1;
        AdManager.bannerFallbackState = 1;
        AdManager.recyclerNativeFallbackState = 1;
        AdManager.timerDisabled = false;
        AdManager.interstitialShownFlag = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        adView = new LinearLayout(activity);
        placeholder = new View(activity);
        root.addView(placeholder, 100, 100);
        root.addView(adView);
        activity.setContentView(root);
    }

    /**
     * Records callbacks in arrival order, so the tests can assert the exact sequence.
     */
    private final AdManager.InterstitialListener interstitialListener = new AdManager.InterstitialListener() {
        @Override
        public void onShowSkipped() {
            calls.add("skipped");
        }

        @Override
        public void onShowFinished() {
            calls.add("finished");
        }
    };

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialNotReady_runsCallersJob() {
        AdManager.loadInterstitial(activity, "inter_1", "inter_2", "inter_3", "5");
        idle();
        // All three ids failed: the chain stopped, back at the first id, ready for the next load.
        assertEquals(1, AdManager.interstitialFallbackState);
        assertEquals(true, AdManager.interstitialReady);

        // No idle follows the show, so both callbacks must arrive synchronously, skipped before
        // finished, even though the state reads ready.
        AdManager.showInterstitial(activity, "Google", true, 1000, interstitialListener);

        assertEquals(Arrays.asList("skipped", "finished"), calls);
    }

    @Test
    public void failingBanner_collapsesItsSlot() {
        AdManager.loadBanner(activity, adView, placeholder, "b1", "b2", "b3", "Google", new AdManager.BannerAdCallback() {
            @Override
            public void onAdLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onFailure() {
                calls.add("failure");
            }
        });
        // Nothing is reported at load time; the failure arrives only once the looper runs.
        assertEquals(0, calls.size());
        idle();
        assertEquals(Arrays.asList("failure"), calls);
        assertEquals(1, AdManager.bannerFallbackState);

        // Collapsing is delayed: only after 1500 ms of looper time is the placeholder GONE and
        // adView emptied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void failingNativeInList_marksSlotGivenUp() {
        List<Object> items = new ArrayList<>(Arrays.asList("frame", "ad slot", "frame"));
        AdManager.loadNativeInRecyclerView(activity, adView, placeholder, "n1", "n2", "n3", "Google",
                R.layout.top_on_320dp, items, 1, new AdManager.NativeAdCallback() {
                    @Override
                    public void onAdLoaded() {
                        calls.add("loaded");
                    }

                    @Override
                    public void onFailure() {
                        calls.add("failure");
                    }
                });
        idle();

        assertEquals(Arrays.asList("failure"), calls);
        // The ad slot at index 1 is set to null rather than removed, so the list keeps 3 entries
        // and the frames keep their positions.
        assertNull(items.get(1));
        assertEquals(3, items.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, placeholder.getVisibility());
    }
}
