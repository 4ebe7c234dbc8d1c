/*
 * Click listener for three dialogs, chosen by kind. Kind 0 opens a promoted app link, and kind 1
 * shows a spinner and rechecks connectivity after one second. Any other kind marks a restart on
 * the API client and reopens the splash screen. The first and second fields hold different types
 * per kind and are cast on click.
 */
package photo.editor.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;
import java.util.Objects;

import love.photo.frame.editor.Model.AllAppData;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.SettingActivity;
import love.photo.frame.editor.activities.SplashScreenActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Dialog dialog;

    /**
     * General constructor for kinds 0 and other values. For kind 0, first is the main activity and
     * second a list of app data; otherwise first is the API client and second a context.
     */
    public DialogClickListener2(Object first, Dialog dialog, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.dialog = dialog;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj2;
                Dialog dialog2 = this.dialog;
                List list = (List) obj;
                int i2 = MainActivity.DEFAULT_FLAG;
                Objects.requireNonNull(mainActivity);
                dialog2.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW");
                // Only the first list entry is used, so the list must have at least one element.
                // Its app id is parsed as the URI to view.
                intent.setData(Uri.parse(((AllAppData) list.get(0)).getAppId()));
                // The intent starts only when at least one activity can handle it. This avoids a
                // launch failure when nothing handles the URI; with no handler the click just
                // closes the dialog.
                if (mainActivity.getPackageManager().queryIntentActivities(intent, 65536).size() >= 1) {
                    mainActivity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                TextView textView = (TextView) obj2;
                SpinKitView spinKitView = (SpinKitView) obj;
                Dialog dialog3 = this.dialog;
                int i3 = SettingActivity.DEFAULT_INDEX;
                // The text hides and the spinner shows at once; the delayed runnable undoes this
                // only if still offline after the delay.
                textView.setVisibility(View.GONE);
                spinKitView.setVisibility(View.VISIBLE);
                // The check runs 1000 ms later on the Handler of the thread that created it, the
                // click thread here.
                new Handler().postDelayed(new DelayedVisibilityRunnable(dialog3, spinKitView, textView, 0), 1000L);
                return;
            default:
                app.core.ApiClient apiClient = (app.core.ApiClient) obj2;
                Dialog dialog4 = this.dialog;
                Context context = (Context) obj;
                // The restart flag is set on the API client before the dialog closes and the
                // splash screen starts.
                apiClient.restartRequested = true;
                dialog4.dismiss();
                Intent intent2 = new Intent(context, SplashScreenActivity.class);
                // setFlags replaces any earlier flags, and addFlags then ORs in the second flag,
                // so the intent carries both.
                intent2.setFlags(67108864);
                intent2.addFlags(268435456);
                context.startActivity(intent2);
                return;
        }
    }

    /**
     * Retry dialog constructor; it fixes kind to 1 and takes the text view, spinner and dialog
     * that the click toggles.
     */
    public DialogClickListener2(TextView first, SpinKitView second, Dialog dialog) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }
}
