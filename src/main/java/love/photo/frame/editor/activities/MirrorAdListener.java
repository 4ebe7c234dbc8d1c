/*
 * Reacts to reward-ad events on the mirror effect screen by closing the owner activity's loading
 * dialog and deciding whether the watermark goes away. Every callback reads or writes fields of
 * the activity passed to the constructor: its loadingDialog, watermarkRemoved flag and
 * removeWatermarkButton.
 */
package love.photo.frame.editor.activities;

import android.app.Dialog;
import android.view.View;

import ads.AdManager;

import app.util.AssetPaths;
import app.util.Prefs;

import love.photo.frame.editor.adutils.SetAdData;

public final class MirrorAdListener implements AdManager.RewardAdCallback {
    /**
     * @param activity owner activity
     */
    public MirrorAdListener(MirrorEffectActivity activity) {
        this.activity = activity;
    }

    @Override public final void onAdLoaded() {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override public final void onFailure() {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A failed ad still sets the flag to 1, so the save that follows writes the image without
        // a watermark.
        activity.watermarkRemoved = 1;
        String appFolder = AssetPaths.appFolder;
        // Premium users start the save task at once; others first see an interstitial, with a
        // loader time defaulting to 1500.
        if (Prefs.getBoolean("is_premium_user", false)) {
            activity.new SaveTask().execute();
            return;
        }
        AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_SAVE_MIRROR_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1500), activity.new InterstitialCallback());
    }

    /**
     * Only a completed reward removes the watermark.
     */
    @Override public final void onClosed(boolean completed) {
        if (completed) {
            activity.watermarkRemoved = 1;
            activity.removeWatermarkButton.setVisibility(View.GONE);
        }
    }

    public final MirrorEffectActivity activity;
}
