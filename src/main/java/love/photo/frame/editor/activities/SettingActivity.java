/*
 * Settings screen that wires its rows to click handlers and shows a version label. Language and
 * share both use SettingClickListener, told apart by the ints 0 and 1. Back and privacy use the
 * d_2 and b_2 listeners with the ints 6 and 10.
 */
package love.photo.frame.editor.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import love.photo.frame.editor.R;

import photo.editor.callbacks.BaseActivity;
import ui.SettingClickListener;

public class SettingActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton;
    public LinearLayout privacyLayout;
    public LinearLayout shareLayout;
    public TextView versionText;

    @Override
    public final void onCreate( final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_setting);
        this.privacyLayout = (LinearLayout)this.findViewById(R.id.linearLayoutPrivacy);
        this.shareLayout = (LinearLayout)this.findViewById(R.id.linearLayoutShare);
        this.versionText = (TextView)this.findViewById(R.id.tv_version);
        this.backButton = (ImageView)this.findViewById(R.id.imageViewBack);
        ((LinearLayout)this.findViewById(R.id.linearLayoutLanguage)).setOnClickListener(new SettingClickListener(this,0));
        this.backButton.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this,6));
        this.privacyLayout.setOnClickListener(new com.applovin.impl.a.a.b_2(this,10));
        this.shareLayout.setOnClickListener(new SettingClickListener(this, 1));
        // The version number is fixed in code; with a "Version" string the label reads "Version :
        // 4.2".
        final String string = this.getResources().getString(R.string.version) + " : 4.2";
        this.versionText.setText(string);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
