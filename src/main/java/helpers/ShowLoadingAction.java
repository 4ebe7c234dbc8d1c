/*
 * Shows the UiHelper's loading dialog, building it only when the progressDialog field is null, so
 * repeated posts do not stack dialogs. The dialog uses a custom style and a message set in an
 * asset font. UiHelper.DismissLoadingAction later dismisses it and clears the field.
 * ShowMessageAction uses the same field, so whichever of the two runs first decides which dialog
 * appears.
 */
package helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import common.BackPressedListener;
import common.BitmapReadyCallback;
import common.TypefaceSpan;

import love.photo.frame.editor.R;

import app.util.AppConstants;

public final class ShowLoadingAction implements BitmapReadyCallback {
    public final UiHelper helper;
    public final Activity activity;
    public final BackPressedListener cancelCallback;

    public ShowLoadingAction(UiHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
        this.cancelCallback = null;
    }

    @Override
    public void execute() {
        if (this.helper.progressDialog == null) {
            final Activity progressInstance = this.activity;
            helper.progressDialog = new ProgressDialog(progressInstance, R.style.CustomProgressbar) {
                @Override
                public void onBackPressed() {
                    super.onBackPressed();
                    if (ShowLoadingAction.this.cancelCallback != null) {
                        ShowLoadingAction.this.cancelCallback.onBackPressed();
                    }
                }
            };
            SpannableString spannableString = new SpannableString(this.activity.getString(R.string.pc_message_loading));
            AssetManager assetManager = this.activity.getAssets();
            String tempPath = AppConstants.tempPath;
            Typeface typeFace = Typeface.createFromAsset(assetManager, "fonts/f1.ttf");
            // A relative size of 1.0 leaves the text at its normal size. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, spannableString.length(), 33);
            spannableString.setSpan(new TypefaceSpan(typeFace), 0, spannableString.length(), 0);
            helper.progressDialog.setMessage(spannableString);
            // Not cancelable, so the dialog stays until dismissLoadingDialog posts the dismiss
            // action.
            helper.progressDialog.setCancelable(false);
            helper.progressDialog.show();
        }
    }
}
