/*
 * Handles taps for several screens with one listener, choosing the behaviour from an integer
 * action code and casting the stored target to the type that code expects. A setting screen opens
 * the privacy page or shows a no-internet dialog. A photo editor hides its hint. A photo detail
 * screen shows a debounced delete prompt. The main screen closes. A dialog is dismissed. A
 * download screen either returns at once or shows an interstitial first. The code and target are
 * fixed at construction, so each instance serves exactly one case.
 */
package com.applovin.impl.a.a;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.impl.adview.activity.b.m_2;
import com.github.ybq.android.spinkit.SpinKitView;


import logging.Logger;

import network.AdUtils;


import java.io.File;
import java.util.Objects;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.DownloadFrameActivity;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.PhotoDetailActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.activities.PrivacyPolicyActivity;
import love.photo.frame.editor.activities.SettingActivity;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.util.LockableScrollView;

import base.DismissClickListener;
import photo.editor.callbacks.DialogClickListener2;

import helpers.UiHelper;

import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;
import app.util.PressAnimator;

import ads.AdManager;

public final class b_2 implements View.OnClickListener
{
    /**
     * Picks the switch case on each click, and must match the runtime type of t, since every case
     * casts t without checking.
     */
    public final int n;
    /**
     * Receives the cast for the chosen case, so a mismatched code and target fail with
     * ClassCastException on the first click, not at construction.
     */
    public final Object t;

    /**
     * Arguments come target first, then code, which is the reverse of the field order above.
     */
    public b_2(final Object target, final int action) {
        this.n = action;
        this.t = target;
    }

    @Override
    public final void onClick(final View view) {
        // A code without its own case does nothing.
        switch (this.n) {
            case 10: {
                final SettingActivity settingActivity = (SettingActivity)this.t;
                final int default_INDEX = SettingActivity.DEFAULT_INDEX;
                Objects.requireNonNull(settingActivity);
                // With a network, the policy URL is read from preferences. Offline, a retry dialog
                // is shown instead, unless the activity is already finishing.
                if (AdUtils.isNetworkAvailable()) {
                    final String tempPath = AppConstants.tempPath;
                    final String appStringValue = Prefs.getString("privacy_policy", "");
                    // An unset preference yields the default passed above and falls through to the
                    // not-found toast.
                    if (!appStringValue.equals("")) {
                        final Intent intent = new Intent(settingActivity, PrivacyPolicyActivity.class);
                        intent.putExtra("URL", appStringValue);
                        intent.putExtra("TITLE", settingActivity.getResources().getString(R.string.privacy_policy));
                        settingActivity.startActivity(intent);
                        return;
                    }
                    Toast.makeText(settingActivity, settingActivity.getResources().getString(R.string.privacy_not_found), Toast.LENGTH_SHORT).show();
                }
                else if (!settingActivity.isFinishing()) {
                    final Dialog dialog = new Dialog(settingActivity, R.style.ThemeWithCorners);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
                    dialog.setContentView(R.layout.dialog_internet);
                    // The dialog takes 80 percent of the screen width, for example 1080 px times
                    // 0.8 gives 864 px. The -2 height is the platform's WRAP_CONTENT.
                    final int n = (int)(settingActivity.getResources().getDisplayMetrics().widthPixels * 0.8);
                    dialog.getWindow().setLayout(n, -2);
                    dialog.getWindow().setBackgroundDrawableResource(17170445);
                    // Back presses and outside taps do not close this dialog, so only its own
                    // views can act on it.
                    dialog.setCancelable(false);
                    final TextView textView = (TextView)dialog.findViewById(R.id.tvRetry);
                    final SpinKitView spinKitView = (SpinKitView)dialog.findViewById(R.id.pbLoadingNoInternet);
                    PressAnimator.attachPressAnimation(settingActivity, textView);
                    // The retry text, its spinner and the dialog all go to one listener, which
                    // owns what happens next.
                    textView.setOnClickListener(new DialogClickListener2(textView, spinKitView, dialog));
                    dialog.show();
                    return;
                }
                break;
            }
            case 9: {
                final PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity)this.t;
                final LockableScrollView scrollView = PhotoEditorActivity.lockScrollView;
                Objects.requireNonNull(photoEditorActivity);
                // The flag is cleared on every tap, even when the hint is already hidden.
                Prefs.saveBoolean("ISSHOW", false);
                if (photoEditorActivity.hintLayout.getVisibility() == View.VISIBLE) {
                    photoEditorActivity.hintLayout.setVisibility(View.GONE);
                    return;
                }
                break;
            }
            case 8: {
                final PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity)this.t;
                final int default_FLAG = PhotoDetailActivity.DEFAULT_FLAG;
                Objects.requireNonNull(photoDetailActivity);
                // Taps less than 1000 ms after the last accepted tap are ignored. For example,
                // with lastClickTime 5000, a tap at 5600 returns, while a tap at 6200 proceeds and
                // stores 6200.
                if (System.currentTimeMillis() - photoDetailActivity.lastClickTime < 1000L) {
                    return;
                }
                // The time is stamped before the list check, so a tap on an empty list still
                // starts a new window.
                photoDetailActivity.lastClickTime = System.currentTimeMillis();
                if (photoDetailActivity.photoList == null || photoDetailActivity.photoList.size() <= 0) {
                    return;
                }
                final File currentPhoto = photoDetailActivity.getCurrentPhoto();
                // The prompt appears only for a file that still exists on disk. A missing file
                // makes the tap do nothing beyond the timestamp.
                if (!photoDetailActivity.isFinishing() && currentPhoto != null && currentPhoto.exists()) {
                    final Dialog dialog2 = new Dialog(photoDetailActivity, R.style.ThemeWithCorners);
                    dialog2.setContentView(R.layout.delete_dialog);
                    // Window styling is skipped when the dialog has no window, so setup cannot
                    // throw here.
                    if (dialog2.getWindow() != null) {
                        dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
                        dialog2.getWindow().getDecorView().setSystemUiVisibility(4098);
                        dialog2.getWindow().setBackgroundDrawableResource(17170445);
                    }
                    dialog2.setCancelable(false);
                    final TextView textView2 = (TextView)dialog2.findViewById(R.id.txtdesc);
                    final TextView textView3 = (TextView)dialog2.findViewById(R.id.btnDelete);
                    final TextView textView4 = (TextView)dialog2.findViewById(R.id.btnCancel);
                    final TextView textView5 = (TextView)dialog2.findViewById(R.id.txttitle);
                    final AssetManager assets = photoDetailActivity.getAssets();
                    final String appFolder = AssetPaths.appFolder;
                    // The title font is loaded from assets again on each prompt.
                    textView5.setTypeface(Typeface.createFromAsset(assets, "fonts/f1.ttf"));
                    UiHelper.setPressAnimation(photoDetailActivity, textView4);
                    UiHelper.setPressAnimation(photoDetailActivity, textView3);
                    // The delete button gets the activity, the file, the dialog and code 1.
                    textView3.setOnClickListener(new m_2(photoDetailActivity, currentPhoto, dialog2, 1));
                    // The cancel button gets only the dialog and code 3.
                    textView4.setOnClickListener(new DismissClickListener(dialog2, 3));
                    dialog2.show();
                    return;
                }
                break;
            }
            case 7: {
                final MainActivity mainActivity = (MainActivity)this.t;
                final int default_FLAG2 = MainActivity.DEFAULT_FLAG;
                // The activity finishes itself, then every activity below it in the same task.
                mainActivity.finish();
                mainActivity.finishAffinity();
                return;
            }
            case 6: {
                // Here the target is the dialog itself, not an activity.
                final Dialog dialog3 = (Dialog)this.t;
                final int default_FLAG3 = MainActivity.DEFAULT_FLAG;
                dialog3.dismiss();
                return;
            }
            case 5: {
                final DownloadFrameActivity downloadFrameActivity = (DownloadFrameActivity)this.t;
                final int request_CODE = DownloadFrameActivity.DEFAULT_FLAG;
                Objects.requireNonNull(downloadFrameActivity);
                // The event is logged before the premium check, so both premium and free users are
                // recorded.
                Logger.logEvent(downloadFrameActivity, "Redirect_to_Frame_Editor_from_down", "", null);
                final String tempPath = AppConstants.tempPath;
                if (Prefs.getBoolean("is_premium_user", false)) {
                    // Premium users skip the ad entirely.
                    downloadFrameActivity.returnResultAndFinish();
                    return;
                }
                // Other users get an interstitial. The loader flag defaults to false and the
                // loader time to 1500. What happens after the ad is left to the listener built
                // around the activity.
                AdManager.showInterstitial(downloadFrameActivity, SetAdData.SHOW_INTER_DOWNLOAD_FRAME_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1500), new love.photo.frame.editor.activities.DownloadFrameAdListener(downloadFrameActivity));
                return;
            }
        }
    }
}
