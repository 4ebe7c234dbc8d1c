/*
 * Lets the user pick an app language from a two-column grid, then stores the choice, switches the
 * locale and opens MainActivity. onCreate fills the grid from the flagIcon and flagName resource
 * arrays, restores the saved index from Prefs into the static selectedLanguageIndex, and sets up
 * ads. When launched from the splash screen it may also show an app-open ad. applySelectedLanguage
 * maps the index to a language code and passes it to applyLanguage, which persists it and leaves
 * the screen. LanguageAdListener calls applySelectedLanguage after an interstitial finishes.
 */
package love.photo.frame.editor.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.w_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.LanguageAdapter;
import ads.AdManager;
import logging.Logger;
import photo.editor.callbacks.BaseActivity;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import model.LanguageItem;
import network.AdUtils;
import app.util.AppConstants;
import app.util.LocaleManager;
import app.util.Prefs;

public class LanguageActivity extends BaseActivity {
    public LanguageAdapter languageAdapter;
    public GridLayoutManager layoutManager;
    /**
     * Static, so the index is shared by every instance and outlives a recreated activity within
     * the same process. onCreate resets it from the Prefs key "Selection", defaulting to 0.
     */
    public static int selectedLanguageIndex;
    public LinearLayout adLayout;
    public ShimmerFrameLayout nativeShimmer, bannerShimmer;
    public ImageView selectionButton;
    public RecyclerView languageList;

    /**
     * Requires the adapter created in onCreate; before that, nothing is saved or applied. The
     * index is saved first, so an index outside 0..19 is still stored under "Selection", but no
     * language is applied and the screen stays open.
     */
    public final void applySelectedLanguage() {
        if (languageAdapter != null) {
            Prefs.saveInt("Selection", selectedLanguageIndex);
            // The mapping must follow the order of entries in the grid, which comes from the
            // resource arrays; for example, 4 selects "es". "in" is the legacy code Java uses for
            // Indonesian.
            if (selectedLanguageIndex == 0) {
                applyLanguage("en");
            } else if (selectedLanguageIndex == 1) {
                applyLanguage("af");
            } else if (selectedLanguageIndex == 2) {
                applyLanguage("zh");
            } else if (selectedLanguageIndex == 3) {
                applyLanguage("de");
            } else if (selectedLanguageIndex == 4) {
                applyLanguage("es");
            } else if (selectedLanguageIndex == 5) {
                applyLanguage("fr");
            } else if (selectedLanguageIndex == 6) {
                applyLanguage("hi");
            } else if (selectedLanguageIndex == 7) {
                applyLanguage("in");
            } else if (selectedLanguageIndex == 8) {
                applyLanguage("it");
            } else if (selectedLanguageIndex == 9) {
                applyLanguage("ja");
            } else if (selectedLanguageIndex == 10) {
                applyLanguage("ko");
            } else if (selectedLanguageIndex == 11) {
                applyLanguage("ms");
            } else if (selectedLanguageIndex == 12) {
                applyLanguage("nl");
            } else if (selectedLanguageIndex == 13) {
                applyLanguage("pt");
            } else if (selectedLanguageIndex == 14) {
                applyLanguage("ro");
            } else if (selectedLanguageIndex == 15) {
                applyLanguage("ru");
            } else if (selectedLanguageIndex == 16) {
                applyLanguage("sv");
            } else if (selectedLanguageIndex == 17) {
                applyLanguage("th");
            } else if (selectedLanguageIndex == 18) {
                applyLanguage("tr");
            } else if (selectedLanguageIndex == 19) {
                applyLanguage("vi");
            }
        }
    }

    /**
     * Writes the code to the default shared preferences under "language_key", applies it through
     * LocaleManager, and sets SplashScreenActivity.LANGUAGE_SELECTED_KEY to true in Prefs.
     */
    public final void applyLanguage(String selectedLang) {
        PreferenceManager.getDefaultSharedPreferences(LanguageActivity.this).edit().putString("language_key", selectedLang).apply();
        LocaleManager.applyLocale(this, selectedLang);
        String appFolder = AppConstants.appFolder;
        Prefs.saveBoolean(SplashScreenActivity.LANGUAGE_SELECTED_KEY, true);
        // The event is logged only when the activity was opened with IS_FROM_SPLASH set to true.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("IS_FROM_SPLASH", false)) {
            Logger.logEvent(LanguageActivity.this, "Redirect_to_Home_from_Language", "", null);
        }
        startActivity(new Intent(LanguageActivity.this, MainActivity.class));
        // Finishing after starting MainActivity removes this screen from the back stack, so back
        // from home does not return here.
        finish();
    }

    @Override public final void onCreate(Bundle localBundle) {
        super.onCreate(localBundle);
        setContentView(R.layout.activity_language);
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("IS_FROM_SPLASH", false)) {
            String appFolder = AppConstants.appFolder;
            // The app-open ad is given a new LinearLayout that is never added to this screen's
            // views.
            if (!Prefs.getBoolean("is_premium_user", false) && SetAdData.SHOW_APP_OPEN_SPLASH.equals("Google")) {
                AdManager.showSplash(LanguageActivity.this, new LinearLayout(LanguageActivity.this), SetAdData.SHOW_APP_OPEN_SPLASH);
            }
        }
        languageList = findViewById(R.id.rvLocale);
        selectionButton = findViewById(R.id.selection);
        adLayout = findViewById(R.id.linear_ad);
        nativeShimmer = findViewById(R.id.shimmer_native_155);
        bannerShimmer = findViewById(R.id.shimmer_banner_large);

        ArrayList<LanguageItem> languages = new ArrayList<>();
        TypedArray ta = getResources().obtainTypedArray(R.array.flagIcon);
        String[] flagNames = getResources().getStringArray(R.array.flagName);

        // flagName is indexed by the flagIcon position, so it must have at least as many entries
        // as flagIcon. getResourceId yields -1 for an entry that is not a resource.
        for (int i = 0; i < ta.length(); i++) {
            LanguageItem item = new LanguageItem();
            item.flagResId = ta.getResourceId(i, -1);
            item.name = flagNames[i];
            languages.add(item);
        }
        // The TypedArray is recycled once it has been read and must not be used after this line.
        ta.recycle();

        LocaleManager.loadSavedLanguage(this);
        // Being offline, being a premium user, or a configuration enabling neither placement hides
        // both shimmers. A native failure falls back to a large banner when the banner setting
        // allows it.
        if (AdUtils.isOnline()) {
            String appFolder = AppConstants.appFolder;
            if (!Prefs.getBoolean("is_premium_user", false)) {
                if (SetAdData.SHOW_NATIVE_LANGUAGE_ACTIVITY.equals("Google")) {
                    nativeShimmer.setVisibility(View.VISIBLE);
                    bannerShimmer.setVisibility(View.GONE);
                    AdManager.loadNative(LanguageActivity.this, adLayout, nativeShimmer, SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2, SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_LANGUAGE_ACTIVITY, R.layout.top_on_155dp, new AdManager.NativeAdCallback() {
                        @Override
                        public void onFailure() {
                            if (SetAdData.SHOW_BANNER_LANGUAGE_ACTIVITY.equals("Google")) {
                                bannerShimmer.setVisibility(View.VISIBLE);
                                nativeShimmer.setVisibility(View.GONE);
                                AdManager.loadBannerBiggerThan50(LanguageActivity.this, adLayout, bannerShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_LANGUAGE_ACTIVITY, null);
                            }
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                } else if (SetAdData.SHOW_BANNER_LANGUAGE_ACTIVITY.equals("Google")) {
                    bannerShimmer.setVisibility(View.VISIBLE);
                    nativeShimmer.setVisibility(View.GONE);
                    AdManager.loadBannerBiggerThan50(LanguageActivity.this, adLayout, bannerShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_LANGUAGE_ACTIVITY, null);
                } else {
                    bannerShimmer.setVisibility(View.GONE);
                    nativeShimmer.setVisibility(View.GONE);
                }

            } else {
                bannerShimmer.setVisibility(View.GONE);
                nativeShimmer.setVisibility(View.GONE);
            }
        } else {
            bannerShimmer.setVisibility(View.GONE);
            nativeShimmer.setVisibility(View.GONE);
        }

        // The saved index is read after the list is built and before the adapter exists. It
        // defaults to 0 ("en") when nothing has been saved.
        selectedLanguageIndex = Prefs.getInt("Selection", 0);
        layoutManager = new GridLayoutManager(this, 2);
        languageList.setItemAnimator(new DefaultItemAnimator());
        languageList.setLayoutManager(layoutManager);
        // The adapter receives the application context rather than this activity.
        languageAdapter = new LanguageAdapter(getApplicationContext(), languages);
        languageList.setAdapter(languageAdapter);
        languageAdapter.listener = w_2.S;
        selectionButton.setOnClickListener(new j_2(this, 3));
    }
}
