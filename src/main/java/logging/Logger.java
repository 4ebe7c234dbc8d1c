package logging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import network.AdUtils;

/** The app's log helper, and its analytics event logger. */
public final class Logger {

    /** The screen's width, height and larger side in px, for code that sizes views from them. */
    public static int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    public static int screenSize = Math.max(screenWidth, screenHeight);

    /** The instance that the image picker logs through. */
    public static Logger instance;

    public Logger() {
    }

    public static void debug(String message) {
        Log.d("Logger", String.valueOf(message));
    }

    /** Whether some app can take a photo for this one. */
    public static boolean isCameraAvailable(Context context) {
        return new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null;
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w("Logger", String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logEvent(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /** Sends the analytics event {@code event} with its parameters; {@code message} goes to the log. */
    public static void logEvent(Context context, String event, String message, Bundle params) {
        Log.i(event, String.valueOf(message));
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    /** A short toast through the application context that {@link AdUtils#init} keeps. */
    public static void showMessage(String message) {
        if (AdUtils.appContext != null) {
            Toast.makeText(AdUtils.appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
