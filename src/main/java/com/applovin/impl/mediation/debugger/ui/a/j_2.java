/*
 * Routes a view click to one of seven actions picked by a number fixed at construction: dismissing
 * an exit dialog, a default back action, applying a language, offering the current photo through
 * an attach-data chooser, opening an add-more dialog, showing a splash interstitial, or starting a
 * scrap book flow from a tools fragment. The language and splash branches read shared preferences
 * for a premium flag and ad loader settings before calling the ad manager. Each branch returns
 * right after its action, so no case falls through to the next.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdManager;
import network.AdUtils;
import logging.Logger;
import app.util.AssetPaths;
import app.util.Prefs;
import td.ExitDialog;

import java.io.File;
import java.util.Objects;

import photo.editor.callbacks.DialogActionClickListener;
import base.DismissClickListener;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.DownloadFrameActivity;
import love.photo.frame.editor.activities.LanguageActivity;
import love.photo.frame.editor.activities.LanguageAdListener;
import love.photo.frame.editor.activities.PhotoDetailActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.activities.SplashScreenActivity;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.util.LockableScrollView;

import app.tools.ToolsFragment;

/**
 * One click listener shared by several screens. n picks the branch, and t must be the type that
 * branch casts to, or the click throws ClassCastException. Any n above 6 takes the default branch.
 */
public final class j_2 implements View.OnClickListener {
    public final int n;
    public final Object t;

    /**
     * Arguments come in the reverse of the field order: target first, then the case number.
     */
    public j_2(Object target, int caseId) {
        this.n = caseId;
        this.t = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.n) {
            case 1:
                ((ExitDialog) this.t).dialog.dismiss();
                return;
            case 2:
                DownloadFrameActivity.performDefaultBack((DownloadFrameActivity) this.t);
                return;
            case 3:
                LanguageActivity languageActivity = (LanguageActivity) this.t;
                int selectedIndex = LanguageActivity.selectedLanguageIndex;
                Objects.requireNonNull(languageActivity);
                String appFolder = AssetPaths.appFolder;
                // Premium users apply the language at once; others see an interstitial first, and
                // LanguageAdListener takes over after the ad.
                if (Prefs.getBoolean("is_premium_user", false)) {
                    languageActivity.applySelectedLanguage();
                    return;
                } else {
                    // The loader flag defaults to false and its duration to 1000 ms when the
                    // preferences hold no value.
                    AdManager.showInterstitial(languageActivity, SetAdData.SHOW_INTER_LANGUAGE_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000), new LanguageAdListener(languageActivity));
                    return;
                }
            case 4:
                PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) this.t;
                int defaultFlag = PhotoDetailActivity.DEFAULT_FLAG;
                Objects.requireNonNull(photoDetailActivity);
                // Debounce: a second tap within one second is ignored, e.g. taps at 5000 ms and
                // 5600 ms differ by 600, so the second one returns here.
                if (System.currentTimeMillis() - photoDetailActivity.lastClickTime < 1000) {
                    return;
                }
                photoDetailActivity.lastClickTime = System.currentTimeMillis();
                File currentPhoto = photoDetailActivity.getCurrentPhoto();
                if (Build.VERSION.SDK_INT >= 24) {
                    // Allow a file:// URI to be handed to other apps
                    try {
                        StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]).invoke(null, new Object[0]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // ATTACH_DATA with an image type lets the user choose an app that can take the
                // photo, under the set-wallpaper chooser title.
                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                intent.setDataAndType(Uri.fromFile(currentPhoto), "image/*");
                intent.putExtra("jpg", "image/*");
                // The result comes back to the activity under request code 1.
                photoDetailActivity.startActivityForResult(Intent.createChooser(intent, photoDetailActivity.getString(R.string.pc_text_set_wallpaper)), 1);
                return;
            case 5:
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.t;
                LockableScrollView lockableScrollView = PhotoEditorActivity.lockScrollView;
                Objects.requireNonNull(photoEditorActivity);
                Dialog dialog = new Dialog(photoEditorActivity, R.style.ThemeWithCorners);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
                dialog.setContentView(R.layout.layout_add_more_dialog);
                // The dialog is 80% of the screen width, e.g. 1080 px wide gives (int)(1080 × 0.8)
                // = 864; the -2 height below is WRAP_CONTENT.
                int dialogWidth = (int) (photoEditorActivity.getResources().getDisplayMetrics().widthPixels * 0.8d);
                dialog.getWindow().setLayout(dialogWidth, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Back press and outside taps cannot close the dialog, so it closes only through
                // its own buttons.
                dialog.setCancelable(false);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.ivClose);
                TextView textView = (TextView) dialog.findViewById(R.id.tvWatchVideo);
                imageView.setOnClickListener(new DismissClickListener(dialog, 4));
                textView.setOnClickListener(new DialogActionClickListener(photoEditorActivity, dialog, 1));
                // A failure to show the dialog, such as when the window can no longer display it,
                // is printed and the click ends quietly.
                try {
                    dialog.show();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 6:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.t;
                int initialFlag = SplashScreenActivity.INITIAL_FLAG;
                Objects.requireNonNull(splashScreenActivity);
                String splashAppFolder = AssetPaths.appFolder;
                // No ad is shown to premium users or when AdUtils reports ads cannot be shown; the
                // click then does nothing.
                if (Prefs.getBoolean("is_premium_user", false) || !AdUtils.canShowAds()) {
                    return;
                }
                // Same pattern as the language branch, but with a 1500 ms default loader time and
                // the splash activity's own ad listener.
                AdManager.showInterstitial(splashScreenActivity, SetAdData.SHOW_INTER_SPLASH_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1500), splashScreenActivity.new SplashAdListener());
                return;
            default:
                // Reached for case 0, any negative number and any number above 6.
                ToolsFragment toolsFragment = (ToolsFragment) this.t;
                Logger.logEvent(toolsFragment.activity, "Redirect_To_Scrap_Book_From_Home", "", null);
                // The tool type is stored before the permission request is made.
                toolsFragment.toolType = 3;
                toolsFragment.requestStoragePermissions();
                return;
        }
    }
}
