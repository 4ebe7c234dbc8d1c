package photo.editor.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.editor.EditorType;
import app.tabs.TabType;
import app.util.Prefs;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/** "Watch a video" in the photo editor: with no ad to play, the watermark still goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardWatermarkTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void watchVideoWithoutAnAdStillRemovesTheWatermark() throws Exception {
        Prefs.saveBoolean("ISSHOW", false);
        Prefs.saveBoolean("TUT_ZOOM_DONE", true);
        File photo = temp.newFile("saved.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo.getPath())
                .putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.NONE);
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.watermarkAnimation.getVisibility());
        Dialog offer = new Dialog(activity);
        offer.show();

        new DialogActionClickListener(activity, offer, 1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.watermarkShown);
        assertEquals(View.GONE, activity.watermarkAnimation.getVisibility());
        assertEquals(View.GONE, activity.watermarkImage.getVisibility());
    }
}
