/*
 * Shows the in-app purchase layout; onCreate only inflates activity_in_app_purchase and attaches
 * no listeners.
 */
package love.photo.frame.editor.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import love.photo.frame.editor.R;

public class InAppPurchaseActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
    }
}
