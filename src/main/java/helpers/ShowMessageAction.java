/*
 * Shows a caller-supplied message in a progress dialog, styled with the asset font and the custom
 * progress style. The dialog is stored in the same progressDialog field that the loading dialog
 * uses. It does nothing when the activity is finishing, or when that field already holds a dialog.
 * So a message posted while the loading dialog is up is dropped, and dismissLoadingDialog closes
 * this dialog as well.
 */
package helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import common.BitmapReadyCallback;
import common.TypefaceSpan;

import love.photo.frame.editor.R;

import app.util.AppConstants;

public final class ShowMessageAction implements BitmapReadyCallback {
    public final UiHelper helper;
    public final Activity activity;
    public final String message;

    public ShowMessageAction(UiHelper helper, Activity activity, String message) {
        this.helper = helper;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void execute() {
        // The finishing check is made when the action runs on the handler, not when it is posted.
        if (!this.activity.isFinishing()) {
            if (helper.progressDialog == null) {
                SpannableString spannableString = new SpannableString(this.message);
                AssetManager assetManager = this.activity.getAssets();
                String tempPath = AppConstants.tempPath;
                Typeface typeFace = Typeface.createFromAsset(assetManager, "fonts/f1.ttf");
                spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, spannableString.length(), 33);
                spannableString.setSpan(new TypefaceSpan(typeFace), 0, spannableString.length(), 0);
                helper.progressDialog = new ProgressDialog(this.activity, R.style.CustomProgressbar);
                helper.progressDialog.setMessage(spannableString);
                // Not cancelable, so the message stays until a dismiss action clears
                // progressDialog.
                helper.progressDialog.setCancelable(false);
                helper.progressDialog.show();
            }
        }
    }
}
