package picker;

import android.view.View;

import ads.AdManager;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;

/**
 * The picker's native ad slot: when the native ad fails, a large banner takes its place if the
 * banner placement is "Google".
 */
public class NativeAdCallback implements AdManager.NativeAdCallback {
    public final ImagePickerActivity activity;

    public NativeAdCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onFailure() {
        if (SetAdData.SHOW_BANNER_IMAGE_PICKER_ACTIVITY.equals("Google")) {
            activity.bannerShimmer.setVisibility(View.VISIBLE);
            activity.nativeShimmer.setVisibility(View.GONE);
            AdManager.loadBannerBiggerThan50(activity, activity.adLayout, activity.bannerShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_IMAGE_PICKER_ACTIVITY, null);
        }
    }
}
