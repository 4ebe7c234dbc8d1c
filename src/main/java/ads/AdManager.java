/*
 * Loads and shows banners, native ads, rewarded video, interstitials and splash ads through the
 * AnyThink (com.anythink) ad SDK, and reports callers' results through small callback interfaces.
 * Each load picks one of three ad ids from a per-format fallback state held in a static field. A
 * failed load moves that state on and calls the same method again, until the step that resets it
 * to 1 and reports failure; a success also resets it to 1. All state is static and shared by every
 * caller: ready flags drop a second interstitial or splash load while one is pending, adShowing
 * tracks full-screen ads on screen, and loaded ad objects wait in fields for the separate
 * showInterstitial and showSplash calls, while rewarded video shows itself once loaded. Native ads
 * without their own rendering are filled into a caller layout by fillNativeAdView, and shows,
 * impressions or closes may send revenue figures to analytics.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import app.adapter.SavedPhotosAdapter;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import labels.StepLabel;

import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;

import steps.AdLoadStep;

public final class AdManager {

    // Each fallback state (1..3) selects which of the three ad ids is requested next.
    public static int interstitialFallbackState = 1;
    /**
     * Same scheme as interstitialFallbackState, used by loadAppOpenSplash; onAdLoaded and onAdShow
     * put it back to 1.
     */
    public static int splashFallbackState = 1;

    /**
     * False while an interstitial request is pending and also after a load until that ad is shown;
     * loadInterstitial returns at once while it is false. A load failure, an empty ad id or
     * onInterstitialAdShow sets it back to true.
     */
    public static boolean interstitialReady = true;
    /**
     * The same gate for splash loads: cleared when a load starts, kept false by onAdLoaded, and
     * set true again by onNoAdError, an empty ad id or onAdShow.
     */
    public static boolean splashReady = true;

    /**
     * Set when loadInterstitial gets a null or empty timer interval; showInterstitial then shows
     * without waiting for the shown flag, and clears this after each call that finds a ready ad.
     */
    public static boolean timerDisabled = false;

    /**
     * showInterstitial shows only when this is true or timerDisabled is set. A load with the timer
     * on clears it just before starting AdCountdownTimer, and a timer-disabled show sets it.
     */
    public static boolean interstitialShownFlag = false;

    /**
     * Replaced by every showInterstitial call, including calls that fail, so closeInterstitialFlow
     * and finishInterstitialFlow always report to the latest caller.
     */
    public static InterstitialListener interstitialListener;
    /**
     * When set, it must be a SavedPhotosAdapter.PhotoDetailLauncher, because notifyHostState and
     * loadInterstitialWithDefaults cast it to that type and would throw ClassCastException
     * otherwise.
     */
    public static InterstitialHost interstitialHost;
    /**
     * Countdown given to AdCountdownTimer after each interstitial load: 10000 ms until
     * loadInterstitial parses an interval, for example "15" giving 15000.
     */
    public static long interstitialTimerMillis = 10000;

    /**
     * Set by the listeners here when a rewarded, interstitial or splash ad appears, and cleared
     * when it closes or is dismissed.
     */
    public static boolean adShowing = false;

    /**
     * Gates every revenue Bundle sent to AnalyticsHelper: banner shows, native impressions, and
     * rewarded, interstitial or splash closes.
     */
    public static boolean revenueLoggingEnabled = false;

    /**
     * Interstitial created by the latest loadInterstitial request; showInterstitial checks
     * isAdReady on it before anything is shown.
     */
    public static ATInterstitial interstitialAd;

    /**
     * Splash created by the latest loadAppOpenSplash request and shown by showSplash.
     */
    public static ATSplashAd splashAd;

    /**
     * Fallback state of loadNative only; list slots keep their own state below, so the two native
     * paths do not move each other's chain.
     */
    public static int nativeFallbackState = 1;
    /**
     * Fallback state for loadNativeInRecyclerView, shared by every slot of every list.
     */
    public static int recyclerNativeFallbackState = 1;

    /**
     * Loader of the most recent native request from either native method; each request also keeps
     * its own loader in loaderRef, which its callbacks read instead.
     */
    public static ATNative nativeLoader;
    /**
     * Last ad placed by loadNative; the list variant keeps its ads only in the views it adds.
     */
    public static NativeAd nativeAd;

    /**
     * Fallback state of loadBanner.
     */
    public static int bannerFallbackState = 1;
    /**
     * Fallback state of loadBannerBiggerThan50, separate from the standard banner.
     */
    public static int biggerBannerFallbackState = 1;

    /**
     * Fallback state of loadRewardVideo; reloadRewardVideo resets it to 1 before loading.
     */
    public static int rewardFallbackState = 1;
    /**
     * Set by onReward and read and cleared when the rewarded ad closes, so onClosed(true) is
     * reported once for each earned reward.
     */
    public static boolean rewardGranted = false;
    /**
     * Each attempt, including each fallback retry, replaces this with a new ad object; the loaded
     * callback checks isAdReady on this field before showing.
     */
    public static ATRewardVideoAd rewardVideoAd;

    /**
     * Tells the current listener that no ad was shown. Every failure path in showInterstitial
     * calls this and then finishInterstitialFlow, so the listener sees onShowSkipped followed by
     * onShowFinished.
     */
    public static void closeInterstitialFlow() {
        if (interstitialListener != null) {
            interstitialListener.onShowSkipped();
        }
    }

    /**
     * Forwards the state to the host's proceed and does nothing while no host is set.
     */
    public static void notifyHostState(int state) {
        if (interstitialHost != null) {
            ((SavedPhotosAdapter.PhotoDetailLauncher) interstitialHost).proceed(state);
        }
    }

    /**
     * Copies the ad material into the inflated nativeView and records in info which views act as
     * title, description, call to action, icon, main image, source and ad-choice views. Text views
     * missing from the layout are skipped, but iconArea and mediaArea are always written to and
     * choiceIcon is written when an ad-choice URL exists, so the layout must contain those ids.
     * Every bound view except the source and ad-choice views also joins the click list that info
     * receives at the end.
     */
    public static void fillNativeAdView(Context ctx, ATNativeMaterial material, View nativeView,
                                        ATNativePrepareInfo info) {
        TextView titleView = nativeView.findViewById(R.id.native_ad_title);
        TextView descView = nativeView.findViewById(R.id.native_ad_desc);
        TextView ctaView = nativeView.findViewById(R.id.native_ad_install_btn);
        TextView adFromView = nativeView.findViewById(R.id.native_ad_from);
        FrameLayout iconArea = nativeView.findViewById(R.id.native_ad_image);
        FrameLayout mediaArea = nativeView.findViewById(R.id.native_ad_content_image_area);
        ATNativeImageView choiceIcon = nativeView.findViewById(R.id.native_ad_logo);

        List<View> clickViews = new ArrayList<>();
        String title = material.getTitle();
        String descriptionText = material.getDescriptionText();
        View adIconView = material.getAdIconView();
        String iconImageUrl = material.getIconImageUrl();
        String callToActionText = material.getCallToActionText();
        View adMediaView = material.getAdMediaView(mediaArea);
        String adChoiceIconUrl = material.getAdChoiceIconUrl();
        String adFrom = material.getAdFrom();
        material.getAdLogoView();

        // A text view is bound only if the layout has it; once bound it is registered in info and
        // becomes a click target.
        if (titleView != null) {
            titleView.setText(title);
            info.setTitleView(titleView);
            clickViews.add(titleView);
        }
        if (descView != null) {
            descView.setText(descriptionText);
            info.setDescView(descView);
            clickViews.add(descView);
        }
        // An empty call to action hides the button but it is still registered with info and kept
        // as a click view.
        if (ctaView != null) {
            if (!TextUtils.isEmpty(callToActionText)) {
                ctaView.setText(callToActionText);
            } else {
                ctaView.setVisibility(View.GONE);
            }
            info.setCtaView(ctaView);
            clickViews.add(ctaView);
        }
        // The image view is created every time but used only when the material has no ready-made
        // icon view; otherwise the SDK view goes into iconArea. Both callers pass a freshly
        // inflated layout, so iconArea starts empty.
        ATNativeImageView iconImageView = new ATNativeImageView(ctx);
        if (adIconView == null) {
            iconArea.addView(iconImageView);
            iconImageView.setImage(iconImageUrl);
            info.setIconView(iconImageView);
            clickViews.add(iconImageView);
        } else {
            iconArea.addView(adIconView);
            info.setIconView(adIconView);
            clickViews.add(adIconView);
        }
        // Media priority is the SDK media view, then a video from getVideoUrl, then the main image
        // URL; exactly one of them is added to mediaArea.
        if (adMediaView != null) {
            // A view can have only one parent and addView throws IllegalStateException for a child
            // that still has one, so the media view is detached from any earlier container first.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the media spans the area's width at its
            // natural height, centred.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.gravity = Gravity.CENTER;
            adMediaView.setLayoutParams(layoutParams);
            mediaArea.addView(adMediaView, layoutParams);
            clickViews.add(adMediaView);
        } else if (!TextUtils.isEmpty(material.getVideoUrl())) {
            String videoUrl = material.getVideoUrl();
            // A plain VideoView plays the URL and is itself the click target; unlike the image
            // branch it is not registered as the main image view in info.
            VideoView videoView = new VideoView(ctx);
            Uri uri = Uri.parse(videoUrl);
            videoView.setVideoURI(uri);
            videoView.setOnPreparedListener(SilentPreparedListener.instance);
            videoView.start();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.gravity = Gravity.CENTER;
            videoView.setLayoutParams(layoutParams);
            mediaArea.addView(videoView, layoutParams);
            clickViews.add(videoView);
        } else {
            // With neither a media view nor a video URL, the main image URL is loaded into a new
            // view, which is registered as the main image view.
            ATNativeImageView imageView = new ATNativeImageView(ctx);
            String mainImageUrl = material.getMainImageUrl();
            imageView.setImage(mainImageUrl);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            imageView.setLayoutParams(layoutParams);
            mediaArea.addView(imageView, layoutParams);
            info.setMainImageView(imageView);
            clickViews.add(imageView);
        }
        // The source label is hidden when empty but still registered; it is never added to the
        // click list.
        if (adFromView != null) {
            if (!TextUtils.isEmpty(adFrom)) {
                adFromView.setText(adFrom);
            } else {
                adFromView.setVisibility(View.GONE);
            }
            info.setAdFromView(adFromView);
        }
        // The ad-choice icon is set and registered only when a URL exists; otherwise choiceIcon
        // stays as the layout defines it.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            choiceIcon.setImage(adChoiceIconUrl);
            info.setAdLogoView(choiceIcon);
        }
        // The choice view is 40 by 10 dp, converted to pixels by adding 0.5 before truncating: at
        // density 2.75 the width is 110 + 0.5 = 110.5, giving 110 px, and the height 27.5 + 0.5 =
        // 28 px, placed in the bottom end corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) (ctx.getResources().getDisplayMetrics().density * 40 + 0.5f),
                (int) (ctx.getResources().getDisplayMetrics().density * 10 + 0.5f));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        info.setChoiceViewLayoutParams(layoutParams);
        // Set after every branch above has added its views, so the list holds all click targets
        // chosen for this ad.
        info.setClickViewList(clickViews);

        // Only the extended prepare-info type takes a creative click list, and here it holds just
        // the call-to-action view.
        if (info instanceof ATNativePrepareExInfo) {
            ArrayList<View> creativeClickViewList = new ArrayList<>();
            creativeClickViewList.add(ctaView);
            ((ATNativePrepareExInfo) info).setCreativeClickViewList(creativeClickViewList);
        }
    }

    /**
     * Loads one standard banner into adView. It needs a non-null activity and adView and a label
     * equal to "Google"; otherwise callback.onFailure runs and the placeholder slides away, with
     * no request. The ad id comes from bannerFallbackState, and a failed load moves that state on
     * and calls this method again with the same arguments. A new banner view is built per call and
     * attached only once it loads.
     */
    public static void loadBanner(Activity activity, LinearLayout adView, View placeholder,
                                  String defaultId, String primaryId, String backupId,
                                  String label, BannerAdCallback callback) {
        if (activity == null || adView == null || label == null || label.equals("") || !label.equals("Google")) {
            Logger.log("CustomAdsBanner", "Require parameter is null");
            if (callback != null) {
                callback.onFailure();
            }
            // Slides the placeholder up by its own height while fading it out over 1000 ms, then
            // sets it GONE so it stops taking space; a 150 px tall placeholder ends at
            // translationY -150.
            if (placeholder != null) {
                placeholder.animate()
                        .translationY(-placeholder.getHeight())
                        .alpha(0.0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                placeholder.setVisibility(View.GONE);
                            }
                        });
            }
        } else {
            // Ordinal 1 picks primaryId, 2 backupId, and any other value defaultId; a null choice
            // becomes "" so setPlacementId never gets null.
            String adId = "";
            switch (AdLoadStep.ordinal(bannerFallbackState)) {
                case 1:
                    adId = primaryId != null ? primaryId : "";
                    break;
                case 2:
                    adId = backupId != null ? backupId : "";
                    break;
                default:
                    adId = defaultId != null ? defaultId : "";
                    break;
            }

            // Final copy so the listener can log the id this request used, even after the shared
            // state has moved on.
            final String adId2 = adId;
            ATBannerView bannerView = new ATBannerView(activity);
            bannerView.setPlacementId(adId);
            bannerView.setBannerAdListener(new ATBannerExListener() {
                @Override
                public void onDeeplinkCallback(boolean isDeepLink, ATAdInfo adInfo, boolean z) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo,
                                              ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }

                // Success runs the callback first, then empties adView so only this banner
                // remains, shows it, hides the placeholder, and resets the state to 1 so the next
                // load starts from the first step.
                @Override
                public void onBannerLoaded() {
                    Logger.log("CustomAdsBanner",
                            "GOOGLE_BANNER_AD - Loaded and show ad id : " + adId2 + " id number : "
                                    + StepLabel.describe(bannerFallbackState));
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                    adView.removeAllViews();
                    adView.setVisibility(View.VISIBLE);
                    adView.addView(bannerView);

                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                    bannerFallbackState = 1;
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Logger.log("CustomAdsBanner",
                            "GOOGLE_BANNER_AD - Failed to Load " + adError + " ad id : " + adId2
                                    + " id number : " + StepLabel.describe(bannerFallbackState));
                    // The ordinal is read from the shared field at failure time: 0 moves to state
                    // 2 and 1 to state 3, each followed by a fresh load with the same arguments; 2
                    // resets to 1, reports failure and hides the placeholder. Any other ordinal
                    // does nothing, so neither callback nor placeholder is touched.
                    int state = AdLoadStep.ordinal(bannerFallbackState);
                    switch (state) {
                        case 0:
                            bannerFallbackState = 2;
                            loadBanner(activity, adView, placeholder, defaultId, primaryId, backupId, label, callback);
                            break;
                        case 1:
                            bannerFallbackState = 3;
                            loadBanner(activity, adView, placeholder, defaultId, primaryId, backupId, label, callback);
                            break;
                        case 2:
                            bannerFallbackState = 1;
                            if (callback != null) {
                                callback.onFailure();
                            }
                            if (placeholder != null) {
                                placeholder.animate()
                                        .translationY(-placeholder.getHeight())
                                        .alpha(0.0f)
                                        .setDuration(1000)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                placeholder.setVisibility(View.GONE);
                                            }
                                        });
                            }
                            break;
                    }
                }

                @Override
                public void onBannerShow(ATAdInfo adInfo) {
                    // Revenue is reported only when logging is on and the network firm id is not
                    // 2; the bundle carries platform name, ad format, network placement id,
                    // publisher revenue and currency.
                    if (revenueLoggingEnabled && adInfo.getNetworkFirmId() != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_platform", getNetworkName(adInfo.getNetworkFirmId()));
                        bundle.putString("ad_format", adInfo.getTopOnAdFormat());
                        bundle.putString("ad_unit_name", adInfo.getNetworkPlacementId());
                        bundle.putDouble("value", adInfo.getPublisherRevenue());
                        bundle.putString("currency", adInfo.getCurrency());
                        analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                    }
                    // The placeholder is hidden on every show, not just on the first load.
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerClicked(ATAdInfo adInfo) {

                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo adInfo) {

                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {

                }

                @Override
                public void onBannerClose(ATAdInfo adInfo) {

                }
            });

            // The banner spans the screen width and its height is width / 6.4, truncated: a 1080
            // px wide screen gives 1080 / 6.4 = 168.75, so 168 px. The same width goes to the SDK
            // as both the fixed width and the adaptive width.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = (int) (width / 6.4f);
            HashMap<String, Object> localExtra = new HashMap<>();
            localExtra.put("key_width", width);
            localExtra.put("key_height", height);
            localExtra.put("adaptive_type", 0);
            localExtra.put("adaptive_orientation", 0);
            localExtra.put("adaptive_width", width);
            bannerView.setLocalExtra(localExtra);
            // The layout params match the size sent to the SDK, so the banner takes exactly width
            // by height inside adView.
            bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            // The request starts only after the listener and the size extras are set on the view.
            bannerView.loadAd();
        }
    }

    /**
     * Same checks, id choice and fallback chain as loadBanner, with its own
     * biggerBannerFallbackState. Only adaptive extras are sent and no fixed height or layout
     * params are set, so the banner's height is not fixed by this code.
     */
    public static void loadBannerBiggerThan50(Activity activity, LinearLayout adView, View placeholder,
                                              String defaultId, String primaryId, String backupId,
                                              String label, BannerAdCallback callback) {
        if (activity == null || adView == null || label == null || label.equals("") || !label.equals("Google")) {
            Logger.log("CustomAdsBannerBiggerThan50", "Require parameter is null");
            if (callback != null) {
                callback.onFailure();
            }
            if (placeholder != null) {
                placeholder.animate()
                        .translationY(-placeholder.getHeight())
                        .alpha(0.0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                placeholder.setVisibility(View.GONE);
                            }
                        });
            }
        } else {
            // Ordinal 1 picks primaryId, 2 backupId, anything else defaultId, each null mapped to
            // "".
            String adId = "";
            switch (AdLoadStep.ordinal(biggerBannerFallbackState)) {
                case 1:
                    adId = primaryId != null ? primaryId : "";
                    break;
                case 2:
                    adId = backupId != null ? backupId : "";
                    break;
                default:
                    adId = defaultId != null ? defaultId : "";
                    break;
            }

            final String adId2 = adId;
            ATBannerView bannerView = new ATBannerView(activity);
            bannerView.setPlacementId(adId);
            bannerView.setBannerAdListener(new ATBannerExListener() {
                @Override
                public void onDeeplinkCallback(boolean isDeepLink, ATAdInfo adInfo, boolean z) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo,
                                              ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }

                // On load the callback runs, adView gets this banner as its only child, the
                // placeholder is hidden and the chain resets to 1.
                @Override
                public void onBannerLoaded() {
                    Logger.log("CustomAdsBannerBiggerThan50", "GOOGLE_BANNER_AD - Loaded and show ad id : "
                            + adId2 + " id number : " + StepLabel.describe(biggerBannerFallbackState));
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                    adView.removeAllViews();
                    adView.setVisibility(View.VISIBLE);
                    adView.addView(bannerView);

                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                    biggerBannerFallbackState = 1;
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Logger.log("CustomAdsBannerBiggerThan50",
                            "GOOGLE_BANNER_AD - Failed to Load " + adError + " ad id : " + adId2
                                    + " id number : " + StepLabel.describe(biggerBannerFallbackState));
                    // The same three-way switch as loadBanner, read from biggerBannerFallbackState
                    // at failure time; an ordinal outside 0 to 2 leaves everything as it is.
                    switch (AdLoadStep.ordinal(biggerBannerFallbackState)) {
                        case 0:
                            biggerBannerFallbackState = 2;
                            loadBannerBiggerThan50(activity, adView, placeholder, defaultId, primaryId, backupId, label, callback);
                            break;
                        case 1:
                            biggerBannerFallbackState = 3;
                            loadBannerBiggerThan50(activity, adView, placeholder, defaultId, primaryId, backupId, label, callback);
                            break;
                        case 2:
                            biggerBannerFallbackState = 1;
                            if (callback != null) {
                                callback.onFailure();
                            }
                            if (placeholder != null) {
                                placeholder.animate()
                                        .translationY(-placeholder.getHeight())
                                        .alpha(0.0f)
                                        .setDuration(1000)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                placeholder.setVisibility(View.GONE);
                                            }
                                        });
                            }
                            break;
                    }
                }

                @Override
                public void onBannerShow(ATAdInfo adInfo) {
                    // The same revenue rule as the standard banner: logging on and firm id other
                    // than 2.
                    if (revenueLoggingEnabled && adInfo.getNetworkFirmId() != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_platform", getNetworkName(adInfo.getNetworkFirmId()));
                        bundle.putString("ad_format", adInfo.getTopOnAdFormat());
                        bundle.putString("ad_unit_name", adInfo.getNetworkPlacementId());
                        bundle.putDouble("value", adInfo.getPublisherRevenue());
                        bundle.putString("currency", adInfo.getCurrency());
                        analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                    }
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerClicked(ATAdInfo adInfo) {

                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo adInfo) {

                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {

                }

                @Override
                public void onBannerClose(ATAdInfo adInfo) {

                }
            });
            // Only the screen width is passed, as the adaptive width; no key_width or key_height
            // is set here.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            HashMap<String, Object> localExtra = new HashMap<>();
            localExtra.put("adaptive_type", 0);
            localExtra.put("adaptive_orientation", 0);
            localExtra.put("adaptive_width", width);
            bannerView.setLocalExtra(localExtra);

            bannerView.loadAd();
        }
    }

    /**
     * Loads one native ad into container under the same precondition and fallback chain as the
     * banners, using nativeFallbackState. On load a new ATNativeAdView becomes the only child of
     * container, the ad is stored in nativeAd, and either an express ad renders itself or layoutId
     * is inflated and filled by fillNativeAdView. An exception while setting up the request
     * reports failure at once without trying another id.
     */
    public static void loadNative(final Activity activity, final ViewGroup container, final View placeholder,
                                  final String defaultId, final String primaryId, final String backupId,
                                  final String label, final int layoutId, final NativeAdCallback callback) {
        if (activity == null || container == null || label == null || label.equals("") || !label.equals("Google")) {
            Logger.log("CustomAdsNative", "Require parameter is null");
            if (callback != null) {
                callback.onFailure();
            }
            if (placeholder != null) {
                placeholder.animate()
                        .translationY(-placeholder.getHeight())
                        .alpha(0.0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                placeholder.setVisibility(View.GONE);
                            }
                        });
            }
        } else {
            // Ordinal 1 picks primaryId, 2 backupId, anything else defaultId, with null mapped to
            // "".
            String adId = "";
            switch (AdLoadStep.ordinal(nativeFallbackState)) {
                case 1:
                    adId = primaryId != null ? primaryId : "";
                    break;
                case 2:
                    adId = backupId != null ? backupId : "";
                    break;
                default:
                    adId = defaultId != null ? defaultId : "";
                    break;
            }
            final String adId2 = adId;
            try {
                // The listener has to exist before the ATNative that takes it, so it cannot
                // capture that loader directly; this one-element array is filled afterwards.
                // Reading the static nativeLoader instead could return a loader from a later
                // request.
                final ATNative[] loaderRef = new ATNative[1];
                ATNativeNetworkListener normalListener = new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        // Reads the ad from the loader created for this request.
                        NativeAd adObj = loaderRef[0].getNativeAd();
                        // A loaded callback without an ad retries the same id, because the state
                        // is not moved before the call; the reset to 1 at the end then runs after
                        // that new request has started.
                        if (adObj != null) {
                            Logger.log("CustomAdsNative",
                                    "NATIVE_AD_WITH_CALLBACK - Ad Loaded  ad id : "
                                            + adId2
                                            + " id number : " + StepLabel.describe(nativeFallbackState));
                            if (callback != null) {
                                callback.onAdLoaded();
                            }
                            // Any earlier content of container is removed and the empty ad view is
                            // attached before the ad is rendered into it.
                            ATNativeAdView aView = new ATNativeAdView(activity);
                            container.removeAllViews();
                            container.setVisibility(View.VISIBLE);
                            container.addView(aView);

                            if (placeholder != null) {
                                placeholder.setVisibility(View.GONE);
                            }
                            // Kept in the static field so the ad outlives this method. Its event
                            // listener only logs, except that impressions also send revenue when
                            // logging is on and the firm id is not 2.
                            nativeAd = adObj;
                            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                                @Override
                                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                                    Logger.logEvent("CustomAdsNative",
                                            "native ad onAdImpressed:\n" + atAdInfo.toString());
                                    if (revenueLoggingEnabled && atAdInfo.getNetworkFirmId() != 2) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ad_platform", getNetworkName(atAdInfo.getNetworkFirmId()));
                                        bundle.putString("ad_format", atAdInfo.getTopOnAdFormat());
                                        bundle.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
                                        bundle.putDouble("value", atAdInfo.getPublisherRevenue());
                                        bundle.putString("currency", atAdInfo.getCurrency());
                                        analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                                    }
                                }

                                @Override
                                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                                    Logger.logEvent("CustomAdsNative", "native ad onAdClicked:\n" + atAdInfo.toString());
                                }

                                @Override
                                public void onAdVideoStart(ATNativeAdView view) {
                                    Logger.logEvent("CustomAdsNative", "native ad onAdVideoStart");
                                }

                                @Override
                                public void onAdVideoEnd(ATNativeAdView view) {
                                    Logger.logEvent("CustomAdsNative", "native ad onAdVideoEnd");
                                }

                                @Override
                                public void onAdVideoProgress(ATNativeAdView view, int i) {
                                    Logger.logEvent("CustomAdsNative", "native ad onAdVideoProgress:" + i);
                                }
                            });
                            // Tapping the ad's close button detaches its view from container
                            // through NativeDislikeListener.
                            nativeAd.setDislikeCallbackListener(new NativeDislikeListener());
                            ATNativePrepareInfo nativePrepareInfo;
                            // An express ad brings its own view, so nothing is inflated and
                            // prepare gets null info; otherwise layoutId is inflated without a
                            // parent, filled, and rendered into the ad view.
                            if (nativeAd.isNativeExpress()) {
                                nativeAd.renderAdContainer(aView, null);
                                nativePrepareInfo = null;
                            } else {
                                nativePrepareInfo = new ATNativePrepareInfo();
                                View view = LayoutInflater.from(activity).inflate(layoutId, null);
                                ATNativeMaterial atNativeMaterial = nativeAd.getAdMaterial();
                                fillNativeAdView(activity, atNativeMaterial, view, nativePrepareInfo);
                                nativeAd.renderAdContainer(aView, view);
                            }
                            // prepare runs last in both branches, after rendering, with the info
                            // fillNativeAdView filled or null.
                            nativeAd.prepare(aView, nativePrepareInfo);
                        } else {
                            Logger.log("CustomAdsNative", "NATIVE_AD_WITH_CALLBACK - Ad Loaded  nativeAd null");
                            loadNative(activity, container, placeholder, defaultId, primaryId, backupId, label, layoutId, callback);
                        }
                        nativeFallbackState = 1;
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Logger.log("CustomAdsNative",
                                "GOOGLE_NATIVE_AD_WITH_CALLBACK - Failed to load "
                                        + adError.getFullErrorInfo() + " ad id : " + adId2 + " id number : "
                                        + StepLabel.describe(nativeFallbackState));
                        // Same chain as the banners: 0 moves to state 2 and retries, 1 moves to 3
                        // and retries, 2 resets to 1, reports failure and slides the placeholder
                        // away.
                        switch (AdLoadStep.ordinal(nativeFallbackState)) {
                            case 0:
                                nativeFallbackState = 2;
                                loadNative(activity, container, placeholder, defaultId, primaryId, backupId, label, layoutId, callback);
                                break;
                            case 1:
                                nativeFallbackState = 3;
                                loadNative(activity, container, placeholder, defaultId, primaryId, backupId, label, layoutId, callback);
                                break;
                            case 2:
                                nativeFallbackState = 1;
                                if (callback != null) {
                                    callback.onFailure();
                                }
                                if (placeholder != null) {
                                    placeholder.animate()
                                            .translationY(-placeholder.getHeight())
                                            .alpha(0.0f)
                                            .setDuration(1000)
                                            .setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    placeholder.setVisibility(View.GONE);
                                                }
                                            });
                                }
                                break;
                        }
                    }
                };
                // The loader is stored in loaderRef before makeAdRequest, so any callback from
                // this request finds it set.
                nativeLoader = new ATNative(activity, adId, normalListener);
                loaderRef[0] = nativeLoader;
                nativeLoader.makeAdRequest();
            } catch (Exception e) {
                Logger.log("CustomAdsNative", e.getMessage());
                if (callback != null) {
                    callback.onFailure();
                }
                if (placeholder != null) {
                    placeholder.animate()
                            .translationY(-placeholder.getHeight())
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    placeholder.setVisibility(View.GONE);
                                }
                            });
                }
            }
        }
    }

    /**
     * Fills one slot of a shared list with a native ad view. The entry at index decides: null
     * means no ad, so only the placeholder is hidden; an ATNativeAdView means the slot is already
     * filled; anything else starts a request. On success the entry is replaced by the new ad view,
     * which is also shown in adView; when every step fails the entry becomes null, so later calls
     * for that slot only hide the placeholder. A null or empty list, or an index past its end,
     * returns with no callback.
     */
    public static void loadNativeInRecyclerView(final Activity activity, LinearLayout adView,
                                                final View placeholder, final String defaultId,
                                                final String primaryId, final String backupId, final String label,
                                                final int layoutId, final List<Object> object,
                                                final int index, final NativeAdCallback callback) {
        final LinearLayout container = adView;
        if (activity == null || container == null || label == null || label.equals("") || !label.equals("Google")) {
            Logger.log("CustomAdsNative", "Require parameter is null");
            if (callback != null) {
                callback.onFailure();
            }
            if (placeholder != null) {
                placeholder.animate()
                        .translationY(-placeholder.getHeight())
                        .alpha(0.0f)
                        .setDuration(1000)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                placeholder.setVisibility(View.GONE);
                            }
                        });
            }
        } else {
            // No request and no callback when the list is null or empty or the index is out of
            // range.
            if (object != null && object.size() > 0) {
                if (object.size() > index) {
                    if (object.get(index) == null) {
                        if (placeholder != null) {
                            placeholder.setVisibility(View.GONE);
                        }
                    } else if (object.get(index) instanceof ATNativeAdView) {
                        // The slot already holds an ad view from an earlier load; nothing but this
                        // log call happens.
                        Logger.log("", "");
                    } else {
                        // The placeholder is shown and container emptied before the request, so an
                        // older ad does not stay visible while loading.
                        if (placeholder != null) {
                            placeholder.setVisibility(View.VISIBLE);
                        }
                        container.removeAllViews();
                        String adId = "";
                        // Ordinal 1 picks primaryId, 2 backupId, anything else defaultId, with
                        // null mapped to "".
                        switch (AdLoadStep.ordinal(recyclerNativeFallbackState)) {
                            case 1:
                                adId = primaryId != null ? primaryId : "";
                                break;
                            case 2:
                                adId = backupId != null ? backupId : "";
                                break;
                            default:
                                adId = defaultId != null ? defaultId : "";
                                break;
                        }
                        final String adId2 = adId;
                        // The slot's current entry is captured so the callbacks can find it again
                        // by equality if the list changes meanwhile.
                        final Object slot = object.get(index);
                        try {
                            final ATNative[] loaderRef = new ATNative[1];
                            ATNativeNetworkListener normalListener = new ATNativeNetworkListener() {
                                @Override
                                public void onNativeAdLoaded() {
                                    // The list may have shifted or shrunk while the request ran, so the
                                    // slot is found again and its index checked before it is written.
                                    final int slotIndex = object.contains(slot) ? object.indexOf(slot) : index;
                                    // Example: the entry was at 3 and two earlier entries were
                                    // removed during the load, so indexOf gives 1 and the ad goes
                                    // to 1. If the entry is gone the original index is used, and
                                    // when the list is now too short the ad is dropped and the
                                    // placeholder slides away, with no callback.
                                    if (object.size() > 0 && object.size() > slotIndex) {
                                        NativeAd adObj = loaderRef[0].getNativeAd();
                                        if (adObj != null) {
                                            Logger.log("CustomAdsNative", "GOOGLE_NATIVE_AD_WITH_CALLBACK - Ad Loaded in recyclerview ad id : "
                                                    + adId2 + " id number : " + StepLabel.describe(recyclerNativeFallbackState));
                                            if (callback != null) {
                                                callback.onAdLoaded();
                                            }
                                            final ATNativeAdView aView = new ATNativeAdView(activity);
                                            // Remove then add at the same index swaps the entry in
                                            // place and keeps the list size unchanged.
                                            object.remove(slotIndex);
                                            object.add(slotIndex, aView);
                                            container.setVisibility(View.VISIBLE);
                                            container.removeAllViews();
                                            container.addView(aView);
                                            if (placeholder != null) {
                                                placeholder.setVisibility(View.GONE);
                                            }
                                            // Impressions send revenue under the same rule as the
                                            // other formats; the other events only log.
                                            adObj.setNativeEventListener(new ATNativeEventListener() {
                                                @Override
                                                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                                                    Logger.logEvent("CustomAdsNative", "native ad onAdImpressed:\n" + atAdInfo.toString());
                                                    if (revenueLoggingEnabled && atAdInfo.getNetworkFirmId() != 2) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("ad_platform", getNetworkName(atAdInfo.getNetworkFirmId()));
                                                        bundle.putString("ad_format", atAdInfo.getTopOnAdFormat());
                                                        bundle.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
                                                        bundle.putDouble("value", atAdInfo.getPublisherRevenue());
                                                        bundle.putString("currency", atAdInfo.getCurrency());
                                                        analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                                                    }
                                                }

                                                @Override
                                                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                                                    Logger.logEvent("CustomAdsNative", "native ad onAdClicked:\n" + atAdInfo.toString());
                                                }

                                                @Override
                                                public void onAdVideoStart(ATNativeAdView view) {
                                                    Logger.logEvent("CustomAdsNative", "native ad onAdVideoStart");
                                                }

                                                @Override
                                                public void onAdVideoEnd(ATNativeAdView view) {
                                                    Logger.logEvent("CustomAdsNative", "native ad onAdVideoEnd");
                                                }

                                                @Override
                                                public void onAdVideoProgress(ATNativeAdView view, int i) {
                                                    Logger.logEvent("CustomAdsNative", "native ad onAdVideoProgress:" + i);
                                                }
                                            });
                                            // The close button detaches the ad view from container
                                            // through RecyclerDislikeListener; the list entry
                                            // still holds that view.
                                            adObj.setDislikeCallbackListener(new RecyclerDislikeListener());
                                            ATNativePrepareInfo nativePrepareInfo;
                                            // Express ads render themselves with null info; other
                                            // ads get layoutId inflated, filled by
                                            // fillNativeAdView and rendered before prepare.
                                            if (adObj.isNativeExpress()) {
                                                adObj.renderAdContainer(aView, null);
                                                nativePrepareInfo = null;
                                            } else {
                                                nativePrepareInfo = new ATNativePrepareInfo();
                                                View view = LayoutInflater.from(activity).inflate(layoutId, null);
                                                ATNativeMaterial atNativeMaterial = adObj.getAdMaterial();
                                                fillNativeAdView(activity, atNativeMaterial, view, nativePrepareInfo);
                                                adObj.renderAdContainer(aView, view);
                                            }
                                            adObj.prepare(aView, nativePrepareInfo);
                                        } else {
                                            // A loaded callback without an ad marks the slot null
                                            // and reports failure at once; unlike loadNative it
                                            // does not retry.
                                            if (object.size() > 0 && object.size() > slotIndex) {
                                                object.remove(slotIndex);
                                                object.add(slotIndex, null);
                                            }
                                            Logger.log("CustomAdsNative", "NATIVE_AD_WITH_CALLBACK in recyclerview - Ad Loaded  nativeAd null");
                                            if (placeholder != null) {
                                                placeholder.setVisibility(View.GONE);
                                            }
                                            if (callback != null) {
                                                callback.onFailure();
                                            }
                                        }
                                        // The reset to 1 runs for both the filled and the empty-ad
                                        // cases, but not when the slot index fell outside the
                                        // list.
                                        recyclerNativeFallbackState = 1;
                                    } else {
                                        if (placeholder != null) {
                                            placeholder.animate()
                                                    .translationY(-placeholder.getHeight())
                                                    .alpha(0.0f)
                                                    .setDuration(1000)
                                                    .setListener(new AnimatorListenerAdapter() {
                                                        @Override
                                                        public void onAnimationEnd(Animator animation) {
                                                            super.onAnimationEnd(animation);
                                                            placeholder.setVisibility(View.GONE);
                                                        }
                                                    });
                                        }
                                    }
                                }

                                @Override
                                public void onNativeAdLoadFail(AdError adError) {
                                    // Computed before the switch so that the last step marks the
                                    // slot null where it sits now, not where it was when the
                                    // request began.
                                    final int slotIndex = object.contains(slot) ? object.indexOf(slot) : index;
                                    Logger.log("CustomAdsNative", "GOOGLE_NATIVE_AD_WITH_CALLBACK - Failed to load in recyclerview "
                                            + adError + " ad id : " + adId2 + "id number : "
                                            + StepLabel.describe(recyclerNativeFallbackState));
                                    // The same three-step chain as the other formats. A retry
                                    // reuses the same list, at the slot's current index.
                                    switch (AdLoadStep.ordinal(recyclerNativeFallbackState)) {
                                        case 0:
                                            recyclerNativeFallbackState = 2;
                                            loadNativeInRecyclerView(activity, container, placeholder,
                                                    defaultId, primaryId, backupId, label, layoutId, object, slotIndex, callback);
                                            break;
                                        case 1:
                                            recyclerNativeFallbackState = 3;
                                            loadNativeInRecyclerView(activity, container, placeholder,
                                                    defaultId, primaryId, backupId, label, layoutId, object, slotIndex, callback);
                                            break;
                                        case 2:
                                            recyclerNativeFallbackState = 1;
                                            // The null entry records that no ad could be loaded
                                            // for this slot, so later calls skip the request.
                                            if (object.size() > 0 && object.size() > slotIndex) {
                                                object.remove(slotIndex);
                                                object.add(slotIndex, null);
                                            }
                                            if (callback != null) {
                                                callback.onFailure();
                                            }
                                            if (placeholder != null) {
                                                placeholder.animate()
                                                        .translationY(-placeholder.getHeight())
                                                        .alpha(0.0f)
                                                        .setDuration(1000)
                                                        .setListener(new AnimatorListenerAdapter() {
                                                            @Override
                                                            public void onAnimationEnd(Animator animation) {
                                                                super.onAnimationEnd(animation);
                                                                placeholder.setVisibility(View.GONE);
                                                            }
                                                        });
                                            }
                                            break;
                                    }
                                }
                            };
                            // Stored in loaderRef before the request, so this request's callbacks
                            // read their own loader.
                            nativeLoader = new ATNative(activity, adId, normalListener);
                            loaderRef[0] = nativeLoader;
                            nativeLoader.makeAdRequest();
                        } catch (Exception e) {
                            Logger.log("CustomAdsNative", e.getMessage());
                            if (callback != null) {
                                callback.onFailure();
                            }
                            if (placeholder != null) {
                                placeholder.animate()
                                        .translationY(-placeholder.getHeight())
                                        .alpha(0.0f)
                                        .setDuration(1000)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                placeholder.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a rewarded ad and shows it as soon as it is ready. It needs a non-null activity and a
     * label equal to "Google"; otherwise only callback.onFailure runs. Ids and failures follow the
     * same fallback chain with rewardFallbackState. On close, onClosed(true) is reported if
     * onReward fired since the last close, else onClosed(false).
     */
    public static void loadRewardVideo(final Activity activity, String defaultId, String primaryId,
                                       String backupId, String label, final RewardAdCallback callback) {
        if (activity == null || label == null || label.equals("") || !label.equals("Google")) {
            Logger.log("CustomAdsReward", "Require parameter is null");
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            String adId;
            // Ordinal 1 picks primaryId, 2 backupId, anything else defaultId, with null mapped to
            // "".
            switch (AdLoadStep.ordinal(rewardFallbackState)) {
                case 1:
                    adId = primaryId != null ? primaryId : "";
                    break;
                case 2:
                    adId = backupId != null ? backupId : "";
                    break;
                default:
                    adId = defaultId != null ? defaultId : "";
                    break;
            }

            final String adId2 = adId;
            // A new ad object replaces rewardVideoAd on every attempt, fallback retries included.
            rewardVideoAd = new ATRewardVideoAd(activity, adId);
            rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Logger.log("CustomAdsReward", "GOOGLE_REWARD_AD - Loaded ad id : " + adId2
                            + "id number : " + StepLabel.describe(rewardFallbackState));
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                    // The loaded callback runs before the show, and adShowing is set before show
                    // is called. If isAdReady is false nothing is shown, yet the state still
                    // resets to 1.
                    if (rewardVideoAd.isAdReady()) {
                        adShowing = true;
                        rewardVideoAd.show(activity);
                    }
                    rewardFallbackState = 1;
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    Logger.log("CustomAdsReward", "GOOGLE_REWARD_AD - Failed to load " + adError + " ad id : " + adId2
                            + " id number : " + StepLabel.describe(rewardFallbackState));
                    // 0 moves to state 2 and 1 to state 3, each loading again; 2 resets to 1 and
                    // reports failure. There is no placeholder in this format.
                    switch (AdLoadStep.ordinal(rewardFallbackState)) {
                        case 0:
                            rewardFallbackState = 2;
                            loadRewardVideo(activity, defaultId, primaryId, backupId, label, callback);
                            break;
                        case 1:
                            rewardFallbackState = 3;
                            loadRewardVideo(activity, defaultId, primaryId, backupId, label, callback);
                            break;
                        case 2:
                            rewardFallbackState = 1;
                            if (callback != null) {
                                callback.onFailure();
                            }
                            break;
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                    // For this format revenue is sent on close rather than on show, under the same
                    // logging and firm id rule.
                    if (revenueLoggingEnabled && adInfo.getNetworkFirmId() != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_platform", getNetworkName(adInfo.getNetworkFirmId()));
                        bundle.putString("ad_format", adInfo.getTopOnAdFormat());
                        bundle.putString("ad_unit_name", adInfo.getNetworkPlacementId());
                        bundle.putDouble("value", adInfo.getPublisherRevenue());
                        bundle.putString("currency", adInfo.getCurrency());
                        analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                    }
                    adShowing = false;
                    // The granted flag is cleared only after reporting true, so the next show
                    // starts without a reward.
                    if (rewardGranted) {
                        if (callback != null) {
                            callback.onClosed(true);
                        }
                        rewardGranted = false;
                    } else {
                        if (callback != null) {
                            callback.onClosed(false);
                        }
                    }
                }

                @Override
                public void onReward(ATAdInfo adInfo) {
                    // Only records the reward; the caller hears about it when the ad closes.
                    rewardGranted = true;
                }

                @Override
                public void onAgainReward(ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {

                }

                @Override
                public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {

                }

                @Override
                public void onDeeplinkCallback(ATAdInfo adInfo, boolean isDeepLink) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo adInfo,
                                              ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }
            });
            rewardVideoAd.load();
        }
    }

    /**
     * Starts a fresh rewarded load from state 1, discarding any step left by an earlier chain.
     */
    public static void reloadRewardVideo(Activity activity, String defaultId, String primaryId,
                                         String backupId, String label, RewardAdCallback callback) {
        rewardFallbackState = 1;
        loadRewardVideo(activity, defaultId, primaryId, backupId, label, callback);
    }

    /**
     * Loads an interstitial for a later showInterstitial call. timerInterval gives the countdown
     * in seconds, or disables the timer when null or empty. A null or empty ad id counts as a
     * failure without any request and walks the chain like a failed load. Once an ad loads with
     * the timer on, a countdown of interstitialTimerMillis starts.
     */
    public static void loadInterstitial(final Activity activity,
                                        String defaultId, String primaryId, String backupId,
                                        String timerInterval) {
        if (activity != null) {
            if (timerInterval == null || timerInterval.equals("")) {
                timerDisabled = true;
            } else {
                // Seconds to milliseconds: "12" gives 12 × 1000L = 12000; multiplying by a long
                // keeps the product from overflowing int.
                interstitialTimerMillis = Integer.parseInt(timerInterval) * 1000L;
            }

            // The timer settings above are applied even when the call returns here.
            if (!interstitialReady) {
                return;
            }
            // Cleared before the request so a second call during loading returns at the gate.
            interstitialReady = false;
            String adUnitId;
            // Ordinal 1 picks primaryId, 2 backupId, anything else defaultId; unlike the banners a
            // null id is kept and handled just below.
            switch (AdLoadStep.ordinal(interstitialFallbackState)) {
                case 1:
                    adUnitId = primaryId;
                    break;
                case 2:
                    adUnitId = backupId;
                    break;
                default:
                    adUnitId = defaultId;
                    break;
            }

            // With no usable id the gate is reopened first, so the recursive call for the next
            // step is not dropped; the last step resets to 1 without any callback.
            if (adUnitId == null || adUnitId.equals("")) {
                Logger.log("CustomInterstitial",
                        "GOOGLE_INTERSTITIAL_AD - Failed to load  ad id : "
                                + adUnitId + " id number : " + StepLabel.describe(interstitialFallbackState));
                interstitialReady = true;
                switch (AdLoadStep.ordinal(interstitialFallbackState)) {
                    case 0:
                        interstitialFallbackState = 2;
                        loadInterstitial(activity, defaultId, primaryId, backupId, timerInterval);
                        break;
                    case 1:
                        interstitialFallbackState = 3;
                        loadInterstitial(activity, defaultId, primaryId, backupId, timerInterval);
                        break;
                    case 2:
                        interstitialFallbackState = 1;
                        break;
                }
            } else {
                final String adId = adUnitId;
                interstitialAd = new ATInterstitial(activity, adUnitId);
                interstitialAd.setAdListener(new ATInterstitialExListener() {
                    @Override
                    public void onInterstitialAdLoaded() {
                        Logger.log("CustomInterstitial",
                                "GOOGLE_INTERSTITIAL_AD - Loaded  ad id : " + adId
                                        + " id number : " + StepLabel.describe(interstitialFallbackState));
                        // Stays false after a load, so no new interstitial is requested until this
                        // one is shown.
                        interstitialReady = false;
                        // With the timer on, the shown flag is cleared and the countdown starts;
                        // while the flag stays false, showInterstitial reports the ad as skipped.
                        if (!timerDisabled) {
                            interstitialShownFlag = false;
                            new AdCountdownTimer(interstitialTimerMillis).start();
                        }
                    }

                    @Override
                    public void onInterstitialAdLoadFail(AdError adError) {
                        Logger.log("CustomInterstitial",
                                "GOOGLE_INTERSTITIAL_AD - Failed to load "
                                        + adError + " ad id : " + adId + " id number : "
                                        + StepLabel.describe(interstitialFallbackState));
                        // The gate is reopened before the retry for the same reason as the
                        // empty-id case; the last step resets to 1 and reports nothing.
                        interstitialReady = true;
                        switch (AdLoadStep.ordinal(interstitialFallbackState)) {
                            case 0:
                                interstitialFallbackState = 2;
                                loadInterstitial(activity, defaultId, primaryId, backupId, timerInterval);
                                break;
                            case 1:
                                interstitialFallbackState = 3;
                                loadInterstitial(activity, defaultId, primaryId, backupId, timerInterval);
                                break;
                            case 2:
                                interstitialFallbackState = 1;
                                break;
                        }
                    }

                    @Override
                    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                        Logger.log("CustomInterstitial", "GOOGLE_INTERSTITIAL_AD - show  ad id : "
                                + adId + " id number : " + StepLabel.describe(interstitialFallbackState));
                        // Showing reopens the gate and resets the chain, so the next
                        // loadInterstitial can request a fresh ad.
                        interstitialReady = true;
                        interstitialFallbackState = 1;
                        adShowing = true;
                    }

                    @Override
                    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                        // Revenue is sent on close under the same logging and firm id rule, then
                        // adShowing is cleared and the listener gets onShowFinished.
                        if (revenueLoggingEnabled && atAdInfo.getNetworkFirmId() != 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ad_platform", getNetworkName(atAdInfo.getNetworkFirmId()));
                            bundle.putString("ad_format", atAdInfo.getTopOnAdFormat());
                            bundle.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
                            bundle.putDouble("value", atAdInfo.getPublisherRevenue());
                            bundle.putString("currency", atAdInfo.getCurrency());
                            analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                        }
                        Logger.log("CustomInterstitial",
                                "onAdDismissedFullScreenContent: Now GOOGLE_INTERSTITIAL_AD is ready to refresh +++ "
                                        + interstitialShownFlag);
                        adShowing = false;
                        finishInterstitialFlow();
                    }

                    @Override
                    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onInterstitialAdVideoError(AdError adError) {

                    }

                    @Override
                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isDeepLink) {

                    }

                    @Override
                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo,
                                                  ATNetworkConfirmInfo atNetworkConfirmInfo) {

                    }
                });
                interstitialAd.load();
            }
        }
    }

    /**
     * Loads a splash ad for a later showSplash call, gated by splashReady in the same way as
     * interstitials and using the same id fallback chain; nothing is shown from here.
     */
    public static void loadAppOpenSplash(final Activity activity, String defaultId, String primaryId, String backupId) {
        if (activity != null) {
            if (!splashReady) {
                return;
            }
            splashReady = false;
            String adUnitId;
            // Ordinal 1 picks primaryId, 2 backupId, anything else defaultId; null is kept and
            // treated as unusable below.
            switch (AdLoadStep.ordinal(splashFallbackState)) {
                case 1:
                    adUnitId = primaryId;
                    break;
                case 2:
                    adUnitId = backupId;
                    break;
                default:
                    adUnitId = defaultId;
                    break;
            }

            // No usable id: the gate reopens and the next step is tried at once; the last step
            // just resets to 1.
            if (adUnitId == null || adUnitId.equals("")) {
                splashReady = true;
                switch (AdLoadStep.ordinal(splashFallbackState)) {
                    case 0:
                        splashFallbackState = 2;
                        loadAppOpenSplash(activity, defaultId, primaryId, backupId);
                        break;
                    case 1:
                        splashFallbackState = 3;
                        loadAppOpenSplash(activity, defaultId, primaryId, backupId);
                        break;
                    case 2:
                        splashFallbackState = 1;
                        break;
                }
            } else {
                final String adId = adUnitId;
                ATSplashExListener splashListener = new ATSplashExListener() {
                    @Override
                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                    }

                    @Override
                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                    }

                    // isTimeout is ignored. A loaded ad keeps the gate closed until it is shown,
                    // and the chain resets to 1.
                    @Override
                    public void onAdLoaded(boolean isTimeout) {
                        Logger.log("CustomAppOpenSplash",
                                "APP_OPEN_SPLASH_AD - Loaded  ad id : " + adId
                                        + " id number : " + StepLabel.describe(splashFallbackState));
                        splashReady = false;
                        splashFallbackState = 1;
                    }

                    @Override
                    public void onAdLoadTimeout() {

                    }

                    @Override
                    public void onNoAdError(AdError adError) {
                        Logger.log("CustomAppOpenSplash",
                                "APP_OPEN_SPLASH_AD - Failed to load "
                                        + adError + " ad id : " + adId
                                        + " id number : " + StepLabel.describe(splashFallbackState));
                        // The gate reopens before the retry so the recursive load is not dropped;
                        // the last step resets to 1 with no further action.
                        splashReady = true;
                        switch (AdLoadStep.ordinal(splashFallbackState)) {
                            case 0:
                                splashFallbackState = 2;
                                loadAppOpenSplash(activity, defaultId, primaryId, backupId);
                                break;
                            case 1:
                                splashFallbackState = 3;
                                loadAppOpenSplash(activity, defaultId, primaryId, backupId);
                                break;
                            case 2:
                                splashFallbackState = 1;
                                break;
                        }
                    }

                    @Override
                    public void onAdShow(ATAdInfo atAdInfo) {
                        // Showing reopens the gate and resets the chain so the next load can
                        // proceed.
                        splashReady = true;
                        splashFallbackState = 1;
                        adShowing = true;
                    }

                    @Override
                    public void onAdClick(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                        // Revenue is sent on dismiss under the same logging and firm id rule, then
                        // adShowing is cleared.
                        if (revenueLoggingEnabled && atAdInfo.getNetworkFirmId() != 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ad_platform", getNetworkName(atAdInfo.getNetworkFirmId()));
                            bundle.putString("ad_format", atAdInfo.getTopOnAdFormat());
                            bundle.putString("ad_unit_name", atAdInfo.getNetworkPlacementId());
                            bundle.putDouble("value", atAdInfo.getPublisherRevenue());
                            bundle.putString("currency", atAdInfo.getCurrency());
                            analytics.AnalyticsHelper.logAdImpression(activity, bundle);
                        }
                        adShowing = false;
                    }
                };
                // The listener is passed at construction, so it is in place before loadAd starts
                // the request.
                splashAd = new ATSplashAd(activity, adUnitId, splashListener, 5000, "");
                splashAd.loadAd();
            }
        }
    }

    /**
     * Sends onShowFinished to the current listener; it runs both after a closed interstitial and
     * after every path where nothing was shown.
     */
    public static void finishInterstitialFlow() {
        if (interstitialListener != null) {
            interstitialListener.onShowFinished();
        }
    }

    /**
     * Reloads an interstitial with the ids and timer from SetAdData, taking the activity from the
     * host's adapter; without a host nothing happens.
     */
    public static void loadInterstitialWithDefaults() {
        if (interstitialHost != null) {
            Activity activity = ((SavedPhotosAdapter.PhotoDetailLauncher) interstitialHost).adapter.activity;
            loadInterstitial(activity, SetAdData.INTERSTITIAL_ID_1,
                    SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3,
                    SetAdData.INTERSTITIAL_TIMER);
        }
    }

    /**
     * Shows the loaded interstitial only when label equals "Google", the ad is ready, and either
     * the timer is disabled or interstitialShownFlag is set. Any case that does not reach a show,
     * an exception included, sends onShowSkipped then onShowFinished to listener. With isDialogReq
     * a loading dialog is shown and AdDismissTask is posted instead of showing the ad here.
     */
    public static void showInterstitial(final Activity activity, String label, boolean isDialogReq,
                                        final int timer, final InterstitialListener listener) {
        interstitialListener = listener;
        if (activity == null || label == null || label.equals("") || !label.equals("Google")
                || interstitialAd == null || !interstitialAd.isAdReady()) {
            Logger.log("CustomInterstitial", "Require parameter is null or ad id not ready for show");
            closeInterstitialFlow();
            finishInterstitialFlow();
        } else {
            // Example: just after a load with the timer on the flag is false, so a call now
            // reports skipped and finished; with the timer disabled the ad is shown and the flag
            // is set to true.
            if (timerDisabled || interstitialShownFlag) {
                if (timerDisabled) {
                    interstitialShownFlag = true;
                }
                try {
                    if (isDialogReq) {
                        // The full-screen dialog cannot be cancelled, and AdDismissTask is posted
                        // to run after timer ms.
                        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                        dialog.setContentView(R.layout.dialog_ad_loader);
                        dialog.setCancelable(false);
                        dialog.show();
                        new Handler().postDelayed(new AdDismissTask(activity, dialog, 0), timer);
                    } else if (interstitialAd.isAdReady()) {
                        interstitialAd.setAdListener(new InterstitialAdListener(activity));
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                    closeInterstitialFlow();
                    finishInterstitialFlow();
                }
            } else {
                closeInterstitialFlow();
                finishInterstitialFlow();
            }
            // Cleared after every call that passed the checks, so a disabled timer covers one
            // show, until a later loadInterstitial with an empty interval sets it again.
            timerDisabled = false;
        }
    }

    /**
     * Shows the loaded splash inside adView; if any condition fails it returns silently with no
     * callback.
     */
    public static void showSplash(Activity activity, LinearLayout adView, String label) {
        if (activity != null && label != null && !label.equals("") && label.equals("Google")
                && splashAd != null && splashAd.isAdReady()) {
            splashAd.show(activity, adView);
        }
    }

    // Maps a TopOn network firm id to the platform name sent with revenue events.
    public static String getNetworkName(int networkFirmId) {
        // Ids with no name in this table, and any id outside 1 to 66, return an empty string,
        // which is then sent as the platform name.
        switch (networkFirmId) {
            case 1:
                return "Facebook(Meta)";
            case 2:
                return "Admob";
            case 3:
                return "Inmobi";
            case 4:
                return "Flurry";
            case 5:
                return "Applovin";
            case 6:
                return "Mintegral";
            case 7:
                return "Mopub";
            case 8:
                return "Tencent Ads（GDT";
            case 9:
                return "Chartboost";
            case 10:
                return "Tapjoy";
            case 11:
                return "Ironsource";
            case 12:
                return "UnityAds";
            case 13:
                return "Vungle";
            case 14:
                return "Adcolony";
            case 15:
                return "Pangle（CSJ";
            case 16:
                return "聚量传媒";
            case 17:
                return "Oneway";
            case 18:
                return "";
            case 19:
                return "金山云";
            case 20:
                return "";
            case 21:
                return "Appnext";
            case 22:
                return "Baidu";
            case 23:
                return "Nend";
            case 24:
                return "Maio";
            case 25:
                return "Start.io";
            case 26:
                return "SuperAwesome";
            case 27:
                return "";
            case 28:
                return "Kuaishou Ads";
            case 29:
                return "Sigmob";
            case 30:
                return "";
            case 31:
                return "";
            case 32:
                return "myTarget";
            case 33:
                return "Google Ad Manager";
            case 34:
                return "Yandex";
            case 35:
                return "交叉推广(MyOffer)";
            case 36:
                return "Ogury";
            case 37:
                return "Fyber";
            case 38:
                return "";
            case 39:
                return "Huawei";
            case 40:
                return "Helium";
            case 41:
                return "";
            case 42:
                return "";
            case 43:
                return "";
            case 44:
                return "";
            case 45:
                return "Kidoz";
            case 46:
                return "";
            case 47:
                return "";
            case 48:
                return "";
            case 49:
                return "米盟";
            case 50:
                return "Pangle";
            case 51:
                return "游可赢(Klevin)";
            case 52:
                return "";
            case 53:
                return "";
            case 54:
                return "";
            case 55:
                return "";
            case 56:
                return "";
            case 57:
                return "";
            case 58:
                return "PubNative";
            case 59:
                return "Bigo";
            case 60:
                return "";
            case 61:
                return "";
            case 62:
                return "";
            case 63:
                return "";
            case 64:
                return "";
            case 65:
                return "";
            case 66:
                return "TopOn Adx";
            default:
                return "";
        }
    }

    /**
     * notifyHostState forwards its state to proceed; wherever the host is used it is cast to
     * SavedPhotosAdapter.PhotoDetailLauncher.
     */
    public interface InterstitialHost {
        void proceed(int position);
    }

    /**
     * onShowSkipped comes only from closeInterstitialFlow and onShowFinished only from
     * finishInterstitialFlow; paths with no show send both, a closed ad sends only onShowFinished.
     */
    public interface InterstitialListener {
        void onShowSkipped();

        void onShowFinished();
    }

    /**
     * onAdLoaded comes just before the automatic show, onClosed tells whether a reward was earned,
     * and onFailure follows a failed precondition or the last fallback step.
     */
    public interface RewardAdCallback {
        void onAdLoaded();

        void onClosed(boolean rewarded);

        void onFailure();
    }

    /**
     * onAdLoaded runs once the banner is attached; onFailure follows a failed precondition or the
     * last fallback step.
     */
    public interface BannerAdCallback {
        void onAdLoaded();

        void onFailure();
    }

    /**
     * onFailure also follows setup exceptions and, for list slots, a loaded callback without an
     * ad.
     */
    public interface NativeAdCallback {
        void onAdLoaded();

        void onFailure();
    }
}
