package app.adapter;

import ads.AdManager;
import love.photo.frame.editor.adutils.SetAdData;

/**
 * Interstitial callback for frame categories. It opens the frame only when the ad show is skipped.
 */
public final class AdCallback implements AdManager.InterstitialListener {
    public final FrameCategoryAdapter adapter;
    public final int position;

    public AdCallback(FrameCategoryAdapter _adapter, int _position) {
        this.adapter = _adapter;
        this.position = _position;
    }

    @Override
    public void onShowSkipped() {
        adapter.openFrame(this.position);
    }

    @Override
    public void onShowFinished() {
        // After an ad has been shown, another interstitial is loaded with the three ids and the
        // timer.
        AdManager.loadInterstitial(adapter.activity, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
    }

}
