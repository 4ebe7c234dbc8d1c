/*
 * Interstitial listener for the language screen: when the ad finishes it applies the chosen
 * language, which leaves for MainActivity, and then preloads the next interstitial. A skipped ad
 * leaves the screen unchanged.
 */
package love.photo.frame.editor.activities;

import ads.AdManager;
import love.photo.frame.editor.adutils.SetAdData;

public final class LanguageAdListener implements AdManager.InterstitialListener {
    public final LanguageActivity owner;

    public LanguageAdListener(LanguageActivity activity) {
        owner = activity;
    }

    @Override
    public void onShowFinished() {
        owner.applySelectedLanguage();
        AdManager.loadInterstitial(owner, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
    }

    @Override
    public void onShowSkipped() {

    }
}
