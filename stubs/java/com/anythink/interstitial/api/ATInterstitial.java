/* Stand-in for the AnyThink (TopOn) ad SDK, which cannot be had here: an ad network with nothing to
 * serve. Every load fails, later, on the main thread, through the listener the code set. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import android.os.Handler;
import android.os.Looper;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    /** No ad is ever served: the listener set at load time hears onInterstitialAdLoadFail. */
    public void load() {
        final ATInterstitialExListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onInterstitialAdLoadFail(AdError.noFill()));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
