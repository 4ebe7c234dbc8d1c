package ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.anythink.interstitial.api.ATInterstitial;

/**
 * Shows the interstitial ad if it is ready and dismisses the dialog shortly
 * afterwards; otherwise closes the dialog and loads a new interstitial.
 * In both cases the slot identifier is passed to
 * {@link AdManager#notifyHostState(int)}.
 */
public final class AdShowTask implements Runnable {

    public final int slot;
    public final Activity activity;
    public final Dialog dialog;

    /**
     * @param slot     the slot identifier for the interstitial ad
     * @param activity the host activity
     * @param dialog   the dialog to dismiss after the ad is shown
     */
    public AdShowTask(int slot, Activity activity, Dialog dialog) {
        this.slot = slot;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int s = slot;
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        ATInterstitial ad = AdManager.interstitialAd;
        if (ad != null && ad.isAdReady()) {
            AdManager.notifyHostState(s);
            AdManager.interstitialAd.show(activity);
            new Handler().postDelayed(
                    new AdDismissTask(activity, dialog, 1), 500L);
        } else {
            if (!activity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
            AdManager.notifyHostState(s);
            AdManager.loadInterstitialWithDefaults();
        }
    }
}
