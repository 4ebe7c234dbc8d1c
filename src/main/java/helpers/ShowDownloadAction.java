/*
 * Builds and shows the UiHelper's download progress dialog, but only when the downloadDialog field
 * is null. Repeated posts therefore reuse one dialog until DismissDownloadAction clears the field.
 * The message comes from a string resource and is set in a font loaded from the app's assets.
 */
package helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.SpannableString;

import common.BitmapReadyCallback;
import common.TypefaceSpan;

import love.photo.frame.editor.R;

import app.util.AppConstants;

public final class ShowDownloadAction implements BitmapReadyCallback {
    public final UiHelper helper;
    public final Activity activity;

    public ShowDownloadAction(UiHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void execute() {
        if (helper.downloadDialog == null) {
            helper.downloadDialog = new ProgressDialog(this.activity);
            SpannableString spannableString = new SpannableString(this.activity.getString(R.string.pc_message_download));
            AssetManager assetManager = this.activity.getAssets();
            String tempPath = AppConstants.tempPath;
            Typeface typeFace = Typeface.createFromAsset(assetManager, "fonts/f1.ttf");
            // The typeface span covers the whole message, from index 0 to its length.
            spannableString.setSpan(new TypefaceSpan(typeFace), 0, spannableString.length(), 0);
            // Style 1 is ProgressDialog.STYLE_HORIZONTAL, the bar that UpdateProgressAction fills
            // through setProgress.
            helper.downloadDialog.setProgressStyle(1);
            helper.downloadDialog.setMessage(spannableString);
            // Not cancelable, so back presses and outside touches leave it up until code dismisses
            // it, as DismissDownloadAction does.
            helper.downloadDialog.setCancelable(false);
            helper.downloadDialog.show();
        }
    }
}
