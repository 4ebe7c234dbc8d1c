/*
 * Shows the page named by the "URL" extra in a WebView with JavaScript enabled. Both the back
 * image and the action bar home item close the screen through onBackPressed.
 */
package love.photo.frame.editor.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.util.LocaleManager;

import photo.editor.callbacks.BaseActivity;

import love.photo.frame.editor.R;

public class PrivacyPolicyActivity extends BaseActivity {
    public String URL;
    public ImageView backButton;

    @Override
    public final void onCreate( final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_privacy_policy);
        this.backButton = (ImageView) this.findViewById(R.id.imageViewBack);
        // Without extras, URL stays null and is passed to loadUrl unchanged.
        if (this.getIntent().getExtras() != null) {
            this.URL = this.getIntent().getExtras().getString("URL");
            this.getIntent().getExtras().getString("TITLE");
        }
        final WebView webView = (WebView)this.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(this.URL);
        // Applies the saved language through LocaleManager.
        LocaleManager.loadSavedLanguage(this);
        this.backButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                PrivacyPolicyActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected( final MenuItem menuItem) {
        // 16908332 is android.R.id.home, the action bar's up button; other items go to the default
        // handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        this.onBackPressed();
        return true;
    }
}
