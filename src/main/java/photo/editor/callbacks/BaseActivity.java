package photo.editor.callbacks;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Rebuilds the screen; a subclass says how.
     */
    public void restartActivity() {
    }
}
