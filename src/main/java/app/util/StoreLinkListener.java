/*
 * On click, dismisses a dialog and opens either the app's Play Store page or a web address. It
 * sets SplashHelper.ratingPrompted first, whichever link is followed.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener that dismisses the dialog and opens either this app's Play Store
 * listing or the given URL.
 */
public final class StoreLinkListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final String target;

    public StoreLinkListener(Activity activity, Dialog dialog, String target) {
        this.activity = activity;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        SplashHelper.ratingPrompted = true;
        // The dismiss is skipped while the activity is finishing.
        if (!this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
        if (this.target.equals(this.activity.getPackageName())) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The Play Store intent starts only if
            // some activity can handle it; otherwise nothing opens.
            if (this.activity.getPackageManager().queryIntentActivities(intent, 65536).size() >= 1) {
                this.activity.startActivity(intent);
                return;
            }
            return;
        }
        Uri uri;
        String target = this.target;
        Uri parsedUri = Uri.parse(target);
        if (target.startsWith("http://") || target.startsWith("https://"))
            uri = parsedUri;
        else
            uri = Uri.parse("http://" + target);
        this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
