/*
 * Interstitial listener for the download screen: a finished ad only preloads the next
 * interstitial, while a skipped ad makes the activity return the frame path and close.
 */
package love.photo.frame.editor.activities;

import ads.AdManager;
import love.photo.frame.editor.adutils.SetAdData;

public final class DownloadFrameAdListener implements AdManager.InterstitialListener {
    public final DownloadFrameActivity owner;

    public DownloadFrameAdListener(DownloadFrameActivity activity) {
        owner = activity;
    }

    @Override
    public void onShowFinished() {
        AdManager.loadInterstitial(owner, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
    }

    @Override
    public void onShowSkipped() {
        owner.returnResultAndFinish();
    }
}
