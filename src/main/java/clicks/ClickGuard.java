package clicks;

import android.os.SystemClock;

/**
 * Drops a click that comes within half a second of the last one allowed.
 */
public final class ClickGuard {
    public static long lastClickTime = -1000;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
