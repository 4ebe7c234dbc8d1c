package love.photo.frame.editor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ads.AdManager;
import app.util.AssetPaths;
import app.util.Prefs;
import app.util.SplashHelper;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import network.AdUtils;
import photo.editor.callbacks.BaseActivity;

/**
 * The launcher screen. It stores the app's settings (settings.xml), loads the ad configuration and,
 * after a short wait, goes on to the language screen on the first run and to MainActivity after
 * it; where an interstitial can be shown, the start button shows it first.
 */
public class SplashScreenActivity extends BaseActivity {
    public static final int INITIAL_FLAG = 0;
    /**
     * Set by LanguageActivity once a language has been applied.
     */
    public static final String LANGUAGE_SELECTED_KEY = "language_selected";

    public boolean navigationPending;
    public View loadingLayout;
    public View startButtonLayout;
    public TextView loadingTextView;

    /**
     * Goes on once the splash interstitial is over, whether it was shown or skipped.
     */
    public final class SplashAdListener implements AdManager.InterstitialListener {
        @Override
        public void onShowSkipped() {
        }

        @Override
        public void onShowFinished() {
            openNextScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingLayout = findViewById(R.id.loadingLayout);
        startButtonLayout = findViewById(R.id.startButtonLayout);
        loadingTextView = findViewById(R.id.loadingTextView);
        startButtonLayout.setVisibility(View.INVISIBLE);
        startButtonLayout.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(this, 6));
        storeSettings();
        SetAdData.getAdDataFromConfig(this, true);
        if (!Prefs.getBoolean("is_premium_user", false) && AdUtils.canShowAds()) {
            AdManager.loadInterstitial(this, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
            AdManager.loadAppOpenSplash(this, SetAdData.APP_OPEN_ID_1, SetAdData.APP_OPEN_ID_2, SetAdData.APP_OPEN_ID_3);
        }
    }

    /**
     * Writes the settings that the rest of the app only reads. domain_url must be stored before
     * AssetPaths first loads, because AssetPaths reads it once.
     */
    public final void storeSettings() {
        Prefs.saveString("domain_url", getString(R.string.domain_url));
        Prefs.saveString("domain_url_store", getString(R.string.domain_url_store));
        Prefs.saveString("privacy_policy", getString(R.string.privacy_policy_url));
        Prefs.saveString("ad_data_id", getString(R.string.ad_data_id));
        Prefs.saveString("show_key_of_ads", getString(R.string.show_key_of_ads));
        Prefs.saveInt("border_count", getResources().getInteger(R.integer.border_count));
        Prefs.saveInt("overlay_count", getResources().getInteger(R.integer.overlay_count));
        Prefs.saveInt("texture_count", getResources().getInteger(R.integer.texture_count));
        Prefs.saveInt("filmy_count", getResources().getInteger(R.integer.filmy_count));
        Prefs.saveInt("filter_count", getResources().getInteger(R.integer.filter_count));
        Prefs.saveInt("scratch_count", getResources().getInteger(R.integer.scratch_count));
        AssetPaths.borderCountValue = Prefs.getInt(AssetPaths.borderCountKey, 0);
        AssetPaths.overlayCountValue = Prefs.getInt(AssetPaths.overlayCountKey, 0);
        AssetPaths.textureCountValue = Prefs.getInt(AssetPaths.textureCountKey, 0);
        AssetPaths.filmyCountValue = Prefs.getInt(AssetPaths.filmyCountKey, 0);
        AssetPaths.filterCountValue = Prefs.getInt(AssetPaths.filterCountKey, 0);
        AssetPaths.scratchCountValue = Prefs.getInt(AssetPaths.scratchCountKey, 0);
    }

    /**
     * Called by SetAdData once the ad configuration is loaded. No update is announced, so the
     * splash goes on.
     */
    public void checkForUpdate() {
        SplashHelper.handleSplashState(this, false);
    }

    /**
     * After the wait: the start button when an interstitial may be shown, else straight on.
     */
    public final void onSplashWaitOver() {
        if (isFinishing()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        loadingTextView.setVisibility(View.GONE);
        if (Prefs.getBoolean("is_premium_user", false) || !AdUtils.canShowAds()) {
            openNextScreen();
            return;
        }
        startButtonLayout.setVisibility(View.VISIBLE);
    }

    public final void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        Class<?> next = Prefs.getBoolean(LANGUAGE_SELECTED_KEY, false) ? MainActivity.class : LanguageActivity.class;
        Intent intent = new Intent(this, next);
        intent.putExtra("IS_FROM_SPLASH", true);
        startActivity(intent);
        finish();
    }
}
