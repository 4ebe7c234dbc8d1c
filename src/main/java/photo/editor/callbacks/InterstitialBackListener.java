/*
 * After an interstitial ad finishes on the photo editor, it performs back navigation and preloads
 * the next interstitial.
 */
package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.adutils.SetAdData;

public final class InterstitialBackListener implements ads.AdManager.InterstitialListener {
    public final PhotoEditorActivity activity;

    /**
     * A skipped show does nothing here, so no back navigation or reload happens on this path.
     */
    @Override
    public final void onShowSkipped() {
    }

    public InterstitialBackListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShowFinished() {
        // Back navigation runs first, then the next interstitial starts loading with the three IDs
        // and the timer setting.
        activity.onBackPressed();
        ads.AdManager.loadInterstitial(activity, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
    }
}
