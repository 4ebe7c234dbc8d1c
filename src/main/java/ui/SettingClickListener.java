/*
 * Click handler shared by the settings rows, with kind choosing the action: 0 starts
 * LanguageActivity, and any other value opens a plain-text share of the app's store page.
 */
package ui;

import android.content.Intent;
import android.view.View;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.LanguageActivity;
import love.photo.frame.editor.activities.SettingActivity;

/**
 * Rows of the settings screen: 0 opens the language screen, 1 shares the app's store link.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is tested, so every other kind falls through to the share.
        if (this.kind == 0) {
            this.activity.startActivity(new Intent(this.activity, LanguageActivity.class));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
        // The link is built from getPackageName(), so it follows the application id of the
        // installed build.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        // createChooser lets the user pick the receiving app, with the chooser titled by the share
        // string.
        this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.share)));
    }
}
