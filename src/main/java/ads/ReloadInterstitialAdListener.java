package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialExListener;

import analytics.AnalyticsHelper;
import logging.Logger;
import labels.StepLabel;
import app.collage.shape.TextBuilder;

/**
 * {@link ATInterstitialExListener} that behaves like
 * {@link InterstitialAdListener}, except that
 * {@link #onInterstitialAdClose(ATAdInfo)} calls
 * {@link AdManager#loadInterstitialWithDefaults()}.
 */
public final class ReloadInterstitialAdListener implements ATInterstitialExListener {

    public final Activity activity;

    public ReloadInterstitialAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {
        // Stub – no-op
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo,
                                        ATNetworkConfirmInfo atNetworkConfirmInfo) {
        // Stub – no-op
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        // Stub – no-op
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        // Stub – no-op
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        // Stub – no-op
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        // Stub – no-op
    }

    @Override
    public final void onInterstitialAdLoaded() {
        // Stub – no-op
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
        // Stub – no-op
    }

    /**
     * Called when the interstitial is shown. Marks the ad as shown.
     *
     * @param atAdInfo metadata about the ad that was shown
     */
    @Override
    public final void onInterstitialAdShow(ATAdInfo atAdInfo) {
        Logger.log("CustomInterstitial",
                TextBuilder.of("GOOGLE_INTERSTITIAL_AD - show  ad id number : ")
                        .append(StepLabel.describe(AdManager.interstitialFallbackState)).toString());
        AdManager.interstitialReady = true;
        AdManager.interstitialFallbackState = 1;
        AdManager.adShowing = true;
    }

    /**
     * Called when the interstitial is dismissed by the user.
     *
     * <p>Reports the revenue (if enabled), resets the showing flag, then
     * calls {@link AdManager#loadInterstitialWithDefaults()}.
     *
     * @param atAdInfo metadata about the ad that was closed
     */
    @Override
    public final void onInterstitialAdClose(ATAdInfo atAdInfo) {
        if (AdManager.revenueLoggingEnabled
                && atAdInfo.getNetworkFirmId() != 2) {
            Bundle params = new Bundle();
            params.putString("ad_platform",
                    AdManager.getNetworkName(atAdInfo.getNetworkFirmId()));
            params.putString("ad_format", atAdInfo.getTopOnAdFormat());
            params.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
            params.putDouble("value", atAdInfo.getPublisherRevenue());
            params.putString("currency", atAdInfo.getCurrency());
            AnalyticsHelper.logAdImpression(this.activity, params);
        }
        Logger.log("CustomInterstitial",
                TextBuilder.of("onAdDismissedFullScreenContent: isReadyToRefreshAd +++ ")
                        .append(AdManager.interstitialShownFlag).toString());
        AdManager.adShowing = false;
        AdManager.loadInterstitialWithDefaults();
    }
}
