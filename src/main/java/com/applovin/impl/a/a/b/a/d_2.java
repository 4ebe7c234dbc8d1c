/*
 * Routes a tap to one of several screen actions chosen by the integer id given at construction,
 * casting the stored target to the type that id's branch expects. The id picks the branch: closing
 * the editor after its exit dialog, showing a fixed-width dialog over the collage screen, opening
 * settings, sharing the current photo with a debounce, going back from settings, or starting the
 * square-picture tool flow. Neither field changes after construction, so an id paired with a
 * target of the wrong type fails with a ClassCastException only when the view is tapped.
 */
package com.applovin.impl.a.a.b.a;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import logging.Logger;
import td.ExitDialog;
import app.editor.EditorType;
import app.tools.ToolsFragment;
import base.DismissClickListener;
import photo.editor.callbacks.DialogClickListener;
import locale.DeviceUtils;
import helpers.UiHelper;

import java.io.File;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.CollageActivity;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.PhotoDetailActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.activities.SettingActivity;

public final class d_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 2 to 6 have their own cases.
     */
    public final int n;
    /**
     * Stored untyped and cast in onClick to whatever the branch for n needs.
     */
    public final Object t;

    public d_2(Object target, int actionId) {
        this.n = actionId;
        this.t = target;
    }

    @Override
    public final void onClick(View view) {
        // Any id outside 2..6 falls to the default branch, which treats target as a
        // ToolsFragment.
        switch (this.n) {
            case 2:
                ExitDialog dialogHolder = (ExitDialog) this.t;
                // The dialog is dismissed before the activity finishes; both editor-type branches
                // below end in finish().
                dialogHolder.dialog.dismiss();
                PhotoEditorActivity editorActivity = dialogHolder.activity;
                if (editorActivity.editorType == EditorType.PHOTO_EDITOR) {
                    editorActivity.finish();
                } else {
                    editorActivity.finish();
                }
                return;
            case 3:
                CollageActivity collageActivity = (CollageActivity) this.t;
                Dialog dialog = new Dialog(collageActivity, R.style.ThemeWithCorners);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
                dialog.setContentView(R.layout.layout_add_more_dialog);
                // Width is 80% of the screen width, truncated: a 1080-pixel display gives 864.0
                // and a dialog width of 864, while -2 keeps the height at wrap content.
                double scaledWidth = collageActivity.getResources().getDisplayMetrics().widthPixels * 0.8d;
                int dialogWidth = (int) scaledWidth;
                dialog.getWindow().setLayout(dialogWidth, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Back presses and outside taps leave the dialog open, so closing it rests on the
                // two listeners set below.
                dialog.setCancelable(false);

                ImageView ivClose = dialog.findViewById(R.id.ivClose);
                TextView tvWatchVideo = dialog.findViewById(R.id.tvWatchVideo);

                ivClose.setOnClickListener(new DismissClickListener(dialog, 0));
                tvWatchVideo.setOnClickListener(new DialogClickListener(collageActivity, dialog, 1));
                // An exception from show() is printed and swallowed, so the tap ends with no
                // dialog instead of a crash.
                try {
                    dialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                MainActivity mainActivity = (MainActivity) this.t;
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            case 5:
                PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) this.t;
                // Ignore taps that come within one second of the previous one
                if (System.currentTimeMillis() - photoDetailActivity.lastClickTime < 1000) {
                    return;
                }
                // The timestamp is stored before the photo check, so a tap with no photos still
                // starts a new one-second window.
                photoDetailActivity.lastClickTime = System.currentTimeMillis();
                // With a null or empty photo list, the tap does nothing beyond updating the
                // timestamp.
                if (photoDetailActivity.photoList != null && photoDetailActivity.photoList.size() > 0) {
                    File photoSquareAll = photoDetailActivity.getCurrentPhoto();
                    photoDetailActivity.imageLoader.prepareShare();
                    String appPlayLink = "https://play.google.com/store/apps/details?id=" + photoDetailActivity.getPackageName();
                    // Shares the photo's absolute path with the app name as title; the message is
                    // a prefix chosen by device language followed by a store address built from
                    // the package name.
                    UiHelper.getInstance().shareFile(photoDetailActivity, photoSquareAll.getAbsolutePath(), photoDetailActivity.getString(R.string.app_name), (DeviceUtils.isVietnamese() ? "\u1ea2nh \u0111\u01b0\u1ee3c t\u1ea1o b\u1edfi: " : "Photo create by: ") + appPlayLink);
                    return;
                }
                return;
            case 6:
                SettingActivity settingActivity = (SettingActivity) this.t;
                // Reuses the activity's own back handling instead of finishing it directly.
                settingActivity.onBackPressed();
                return;
            default: {
                ToolsFragment homeTools = (ToolsFragment) this.t;
                // The event is logged before the tool type is set and permissions are requested.
                Logger.logEvent(homeTools.activity, "Redirect_To_Square_Pic_From_Home", "", null);
                // toolType must be set before requestStoragePermissions() so that the run sees the
                // value 2.
                homeTools.toolType = 2;
                homeTools.requestStoragePermissions();
            }
        }
    }
}
