/*
 * Switches the splash screen between a pending state that hides its views and a delayed
 * continuation; the context passed in must be a SplashScreenActivity.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.b1_2;

import love.photo.frame.editor.activities.SplashScreenActivity;

/**
 * Splash-screen helpers.
 */
public final class SplashHelper {

    /**
     * Set to true by StoreLinkListener when its link is clicked.
     */
    public static boolean ratingPrompted;

    public static void handleSplashState(final Context context, final boolean pending) {
        ((SplashScreenActivity) context).navigationPending = pending;
        if (pending) {
            ((SplashScreenActivity) context).loadingLayout.setVisibility(View.INVISIBLE);
            ((SplashScreenActivity) context).startButtonLayout.setVisibility(View.INVISIBLE);
            ((SplashScreenActivity) context).loadingTextView.setVisibility(View.INVISIBLE);
            return;
        }
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread. The runnable is posted after 2000 ms.
        new Handler().postDelayed(new b1_2((SplashScreenActivity) context, 25), 2000);
    }
}
