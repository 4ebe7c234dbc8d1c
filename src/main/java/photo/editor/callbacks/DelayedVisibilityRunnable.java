/*
 * Runs after a delay to recheck connectivity for a retry dialog. When online it closes the dialog.
 * When offline it hides the spinner and shows the text again, so the user can retry.
 */
package photo.editor.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import love.photo.frame.editor.activities.SettingActivity;

public final class DelayedVisibilityRunnable implements Runnable {
    public final int kind;
    public final Dialog dialog;
    public final SpinKitView spinKitView;
    public final TextView textView;

    @Override
    public final void run() {
        // Both kind values run the same check, so the kind only labels where the runnable was
        // created.
        switch (this.kind) {
            case 0:
                Dialog dialog = this.dialog;
                View view = this.spinKitView;
                View view2 = this.textView;
                int i = SettingActivity.DEFAULT_INDEX;
                // The online state is checked when the runnable runs, not when it was posted, so a
                // connection that came back during the delay closes the dialog.
                if (network.AdUtils.isOnline()) {
                    dialog.dismiss();
                    return;
                } else {
                    view.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                Dialog dialog2 = this.dialog;
                View view3 = this.spinKitView;
                View view4 = this.textView;
                if (network.AdUtils.isOnline()) {
                    dialog2.dismiss();
                    return;
                } else {
                    view3.setVisibility(View.GONE);
                    view4.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    public DelayedVisibilityRunnable(Dialog dialog, SpinKitView spinKitView, TextView textView, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.spinKitView = spinKitView;
        this.textView = textView;
    }
}
