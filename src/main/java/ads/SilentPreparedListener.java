/*
 * Supplies a shared MediaPlayer prepared listener that does nothing when preparation completes.
 */
package ads;

import android.media.MediaPlayer;

/**
 * A no-op {@link MediaPlayer.OnPreparedListener}.
 */
public final class SilentPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * The class has no state, so this one instance can be shared by any number of callers.
     */
    public static final SilentPreparedListener instance = new SilentPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Empty
    }
}
