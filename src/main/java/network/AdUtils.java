package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check in front of ads and downloads. The Application calls {@link #init(Context)} once,
 * so that the checks below need no Context.
 */
public final class AdUtils {

    public static Context appContext;

    private AdUtils() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** True when the device has a connected network. Before init there is no way to tell: false. */
    public static boolean isNetworkAvailable() {
        if (appContext == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    /** Ads need the network. */
    public static boolean canShowAds() {
        return isNetworkAvailable();
    }

    public static boolean isEnabled() {
        return isNetworkAvailable();
    }

    public static boolean isAdEnabled() {
        return isNetworkAvailable();
    }
}
