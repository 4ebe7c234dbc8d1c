/*
 * Handles native ad events for the photo frame screen. When the native ad fails and the screen's
 * banner setting is "Google", it falls back to a large banner; a successful load needs no extra
 * work.
 */
package photo.editor.callbacks;

import android.view.View;

import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.adutils.SetAdData;

public final class BannerAdListener implements ads.AdManager.NativeAdCallback {
    public final PhotoFrameActivity activity;

    @Override
    public final void onAdLoaded() {
    }

    public BannerAdListener(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        // For any other setting value, a failure changes nothing. The shimmer swap shows the
        // banner placeholder in place of the native one while the banner loads into the activity's
        // ad layout.
        if (SetAdData.SHOW_BANNER_PHOTO_FRAME_ACTIVITY.equals("Google")) {
            this.activity.bannerAdShimmer.setVisibility(View.VISIBLE);
            this.activity.nativeAdShimmer.setVisibility(View.GONE);
            PhotoFrameActivity activity = this.activity;
            ads.AdManager.loadBannerBiggerThan50(activity, activity.adLayout, activity.bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_PHOTO_FRAME_ACTIVITY, null);
        }
    }
}
