/*
 * Shows a full-screen splash ad whenever the whole app returns to the foreground, and keeps one
 * such ad preloaded between those moments. Activity callbacks track the activity in front, which
 * hosts the ad. Process lifecycle events decide whether to show the ad. The ad listener sets and
 * clears the shared showing flags, dismisses the loading dialog and starts the next load. Failed
 * loads walk through three configured ad unit ids using adLoadStep.
 */
package love.photo.frame.editor.adutils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import logging.Logger;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.SplashScreenActivity;

import app.util.Prefs;

import ads.AdManager;

import analytics.AnalyticsHelper;

import steps.AdLoadStep;

public class AppOpenManagerTopOn
        implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * Static one-shot flag set outside this class; the next foreground start clears it and skips
     * showing the ad.
     */
    public static boolean skipNextShow = false;
    /**
     * Static flag that is true from onAdShow until onAdDismiss and is checked together with
     * AdManager.adShowing.
     */
    public static boolean isAdShowing = false;
    public final Application application;
    public Activity currentActivity;
    public ATSplashAd splashAd;
    /**
     * Selects which configured unit id loadSplashAd requests; onNoAdError advances it after a
     * failure and sets it back to 1 after the last unit fails.
     */
    public int adLoadStep = 1;
    /**
     * Opaque full-screen dialog shown just before the ad; onAdDismiss closes it.
     */
    public Dialog loadingDialog;

    /**
     * Registers for both per-activity callbacks and process-wide lifecycle events, so a single
     * instance built with the Application covers the whole app.
     */
    public AppOpenManagerTopOn(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // no-op
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The ad is shown on the activity recorded here, so it follows whichever activity most
        // recently started or resumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // no-op
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // no-op
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // no-op
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, so the value can be null until another activity
        // starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        // The process lifecycle sends ON_START once, when the app as a whole comes to the
        // foreground, not on every activity switch.
        if (!event.equals(Lifecycle.Event.ON_START)) return;
        if (Prefs.getBoolean("is_premium_user", false)) {
            return;
        }

        // Ad settings are read again on each foreground start, before SHOW_APP_OPEN is checked.
        SetAdData.getAdDataFromConfig(currentActivity, false);

        if (!SetAdData.SHOW_APP_OPEN.equals("Google")) {
            return;
        }

        // The splash screen is skipped, and so is any moment when another ad is already on screen.
        if (currentActivity instanceof SplashScreenActivity) {
            Log.d("AppOpenManager", "from Splash");
            return;
        } else if (AdManager.adShowing || isAdShowing) {
            Log.d("AppOpenManager", "from Splash");
            return;
        }

        // The flag is cleared while it is consumed, so only one foreground start is skipped for
        // each time it is set.
        if (skipNextShow) {
            skipNextShow = false;
            return;
        }

        if (!isAdShowing) {
            // Ads are shown only if one is already loaded; otherwise a load starts so that the
            // next foreground start can show it.
            if (splashAd != null && splashAd.isAdReady()) {
                Logger.log("AppOpenManager", "Will show ad.");
                try {
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        // The dialog is shown before splashAd.show so that the screen is covered
                        // while the ad appears, and onAdDismiss removes it.
                        loadingDialog = new Dialog(currentActivity);
                        loadingDialog.setContentView(R.layout.dialog_ad_loader_app_open);
                        loadingDialog.setCancelable(false);
                        loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        loadingDialog.show();
                        splashAd.show(currentActivity, new LinearLayout(application));
                    }
                } catch (Exception e) {
                    Logger.log("", "");
                }
            } else {
                Logger.log("AppOpenManager", "Can not show ad.");
                loadSplashAd();
            }
        } else {
            Logger.log("AppOpenManager", "Can not show ad.");
            loadSplashAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public void loadSplashAd() {
        // A loaded but unshown ad is kept instead of being replaced by a new request.
        if (splashAd != null && splashAd.isAdReady()) {
            return;
        }
        ATSplashExListener listener = new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                Logger.log("CustomSplashAd", "Splash Ad Load");
            }

            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.log("CustomSplashAd", "Failed to load " + adError);
                // Fall back to the next app-open unit; after the third one, start over without reloading
                switch (AdLoadStep.ordinal(adLoadStep)) {
                    case 0:
                        adLoadStep = 2;
                        loadSplashAd();
                        break;
                    case 1:
                        adLoadStep = 3;
                        loadSplashAd();
                        break;
                    case 2:
                        adLoadStep = 1;
                        break;
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                isAdShowing = true;
                AdManager.adShowing = true;
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtra) {
                // An impression is logged with its revenue only when logging is enabled and the
                // network firm id is not 2.
                if (AdManager.revenueLoggingEnabled && entity.getNetworkFirmId() != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ad_platform", AdManager.getNetworkName(entity.getNetworkFirmId()));
                    bundle.putString("ad_format", entity.getTopOnAdFormat());
                    bundle.putString("ad_unit_name", entity.getNetworkPlacementId());
                    bundle.putDouble("value", entity.getPublisherRevenue());
                    bundle.putString("currency", entity.getCurrency());
                    AnalyticsHelper.logAdImpression(currentActivity, bundle);
                }
                // The flags are reset before the next load so that later foreground starts are no
                // longer blocked.
                isAdShowing = false;
                AdManager.adShowing = false;
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    Logger.log("", "");
                }
                // Preloads a fresh ad right after dismissal, because a shown ad is not reused.
                loadSplashAd();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo ATAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo ATAdInfo, ATNetworkConfirmInfo ATNetworkConfirmInfo) {

            }
        };

        // If the switch matches no case, openId stays empty.
        String openId = "";
        switch (AdLoadStep.ordinal(adLoadStep)) {
            case 0:
                openId = SetAdData.APP_OPEN_ID_1;
                break;
            case 1:
                openId = SetAdData.APP_OPEN_ID_2;
                break;
            case 2:
                openId = SetAdData.APP_OPEN_ID_3;
                break;
        }
        // A new ATSplashAd replaces the field only when the user is not subscribed; otherwise no
        // request is made and the earlier instance is kept.
        if (!Prefs.getBoolean("is_subscribed", false)) {
            splashAd = new ATSplashAd(application, openId, listener);
            splashAd.loadAd();
        }
    }
}
