/* Stand-in for the AnyThink (TopOn) ad SDK, which cannot be had here: an ad network with nothing to
 * serve. Every load fails, later, on the main thread, through the listener the code set. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** No ad is ever served: the listener hears onNativeAdLoadFail. */
    public void makeAdRequest() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFail(AdError.noFill()));
        }
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
