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
 * {@link ATInterstitialExListener} bound to a slot identifier.
 *
 * <p>On close it reports the revenue (if enabled), passes {@link #slot} to
 * {@link AdManager#notifyHostState(int)} and triggers a fresh interstitial
 * load via {@link AdManager#loadInterstitialWithDefaults()}.
 */
public final class SlotInterstitialAdListener implements ATInterstitialExListener {

    public final Activity activity;
    /** The slot identifier forwarded to {@link AdManager#notifyHostState(int)} on close. */
    public final int slot;

    /**
     * @param activity the host activity
     * @param slot     the slot identifier to forward to
     *                 {@link AdManager#notifyHostState(int)} on close
     */
    public SlotInterstitialAdListener(Activity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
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
     * <p>Reports the revenue (if enabled), resets the showing flag, notifies
     * the host state with {@link #slot} and calls
     * {@link AdManager#loadInterstitialWithDefaults()}.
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
        AdManager.notifyHostState(this.slot);
        AdManager.loadInterstitialWithDefaults();
    }
}
