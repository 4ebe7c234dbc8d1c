package photo.editor.callbacks;

import android.app.Dialog;
import android.view.View;

import ads.AdManager;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Reward-ad callbacks of the photo editor's "watch a video to remove the watermark". Like the mirror
 * editor's MirrorAdListener, a completed reward or a failed ad removes the watermark: watermarkShown
 * set makes saveFrame keep both watermark views hidden.
 */
public final class RewardAdCallback implements AdManager.RewardAdCallback {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public RewardAdCallback(PhotoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded() {
        dismissLoader();
    }

    @Override
    public final void onClosed(boolean rewarded) {
        if (rewarded) {
            removeWatermark();
        }
    }

    @Override
    public final void onFailure() {
        dismissLoader();
        removeWatermark();
    }

    private void dismissLoader() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void removeWatermark() {
        activity.watermarkShown = true;
        activity.watermarkAnimation.setVisibility(View.GONE);
        activity.watermarkImage.setVisibility(View.GONE);
    }
}
