/*
 * Drives the app from its launch intent through successive screens. Each round builds the activity
 * named by the intent the previous screen started. The loop stops at MainActivity, after five
 * screens, or once a screen starts nothing. Between steps, `wait` advances the main looper in 100
 * ms slices with short real sleeps, so delayed work and network replies can land. `layOut` forces
 * a measure and layout at display size, which the language list lookup, `printTexts` and the
 * screenshot all need. The content server is stopped only when this run started it.
 */
package love.photo.frame.editor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import contentserver.ContentServer;
import love.photo.frame.editor.activities.LanguageActivity;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.SplashScreenActivity;

/**
 * The README's start command: runs the app in its host (Robolectric). It starts the content
 * stand-in on 127.0.0.1:8089 (unless one already runs there), launches the manifest's launcher
 * activity and goes on as a user would tap (splash start button, a language and its select button)
 * to MainActivity, then prints the texts on screen and writes target/screenshot-main.png.
 * Run: mvn test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Stays null when another process already holds the port, so the `finally` block leaves
        // that server running.
        ContentServer server = null;
        try {
            server = ContentServer.start(8089, new File("../stubs/content"));
        } catch (BindException alreadyRunning) {
            System.out.println("Content server already running on 8089");
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // Ends at five screens or when the last screen started nothing (`intent` null).
            for (int step = 0; step < 5 && intent != null; step++) {
                // `asSubclass` throws `ClassCastException` if the component is not an `Activity`.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("== " + screen.getSimpleName());
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                // Breaks before any tap or wait, so `activity` stays the MainActivity for the
                // screenshot below.
                if (activity instanceof MainActivity) {
                    break;
                }
                wait(2000);
                if (activity instanceof SplashScreenActivity) {
                    SplashScreenActivity splash = (SplashScreenActivity) activity;
                    // The start button is clicked only if it is already visible after the 2 s
                    // wait; otherwise the step goes on to read whatever the splash started.
                    if (splash.startButtonLayout.getVisibility() == View.VISIBLE) {
                        splash.startButtonLayout.performClick();
                    }
                } else if (activity instanceof LanguageActivity) {
                    LanguageActivity language = (LanguageActivity) activity;
                    // Without a layout pass the list has no bound rows, and
                    // `findViewHolderForAdapterPosition(0)` would return null.
                    layOut(language.getWindow().getDecorView());
                    // Chooses the first language in the list before pressing the select button.
                    language.languageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemClick).performClick();
                    language.selectionButton.performClick();
                }
                wait(200);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // Gives MainActivity time for delayed work and content requests before its views are
            // read.
            wait(3000);
            View root = activity.getWindow().getDecorView();
            layOut(root);
            printTexts(root);
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File png = new File("target/screenshot-main.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so `compress` ignores the quality value of 100.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /** Lets time pass for the app: posted work, delays and the content server's answers. */
    private static void wait(int millis) throws InterruptedException {
        // `millis` is rounded up to whole 100 ms slices: `wait(250)` runs 3 slices, 300 ms of
        // looper time and about 60 ms of real sleep.
        for (int t = 0; t < millis; t += 100) {
            // The real sleep gives the server and background threads time to answer before the
            // looper runs what they posted.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void layOut(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY at the display size makes the root fill the screen whatever its layout params
        // ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    private static void printTexts(View view) {
        // `isShown` is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
