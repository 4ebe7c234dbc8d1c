package ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.anythink.interstitial.api.ATInterstitial;
import com.applovin.exoplayer2.b.b0_2;

/**
 * Follow-up task of the interstitial flow.
 *
 * <p>Operates in two modes, selected by {@link #mode}:
 * <ul>
 *   <li>{@code 0} – shows the interstitial if it is ready, otherwise closes
 *       the dialog and continues the flow;</li>
 *   <li>any other value – only dismisses the dialog.</li>
 * </ul>
 */
public final class AdDismissTask implements Runnable {

    public final int mode;
    public final Activity activity;
    public final Dialog dialog;

    /**
     * @param activity the host activity
     * @param dialog   the dialog to dismiss
     * @param mode     {@code 0} to show the interstitial if ready, any other
     *                 value to only dismiss the dialog
     */
    public AdDismissTask(Activity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AdDismissTask.finishCurrentAd(activity, dialog);
                break;
            }
            default: {
                AdDismissTask.dismissOverlay(activity, dialog);
                break;
            }
        }
    }

    private static void finishCurrentAd(Activity activity, Dialog dialog) {
        ATInterstitial ad = AdManager.interstitialAd;
        if (ad != null && ad.isAdReady()) {
            AdManager.closeInterstitialFlow();
            AdManager.interstitialAd.show(activity);
            new Handler().postDelayed(
                    new b0_2(activity, dialog, 26), 500L);
        } else {
            if (!activity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
            AdManager.closeInterstitialFlow();
            AdManager.finishInterstitialFlow();
        }
    }

    private static void dismissOverlay(Activity activity, Dialog dialog) {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
