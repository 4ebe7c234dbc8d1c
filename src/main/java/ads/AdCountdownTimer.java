package ads;

import android.os.CountDownTimer;

import logging.Logger;

/**
 * A {@link CountDownTimer} that fires {@link #onFinish()} after the
 * configured duration, signalling that the interstitial-ad delay has elapsed.
 *
 * <p>{@link #onTick} ticks every 1 second but is intentionally empty. When
 * the timer finishes it sets {@link AdManager#interstitialShownFlag} to
 * {@code true}.
 */
public final class AdCountdownTimer extends CountDownTimer {

    /**
     * @param millisInFuture the total timer duration in milliseconds
     */
    public AdCountdownTimer(long millisInFuture) {
        super(millisInFuture, 1_000L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Not used – intentionally empty
    }

    @Override
    public final void onFinish() {
        Logger.log("CustomInterstitial", "startCounter :  timer done ");
        AdManager.interstitialShownFlag = true;
    }
}
