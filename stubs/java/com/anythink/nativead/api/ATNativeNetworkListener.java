/* Stand-in for the AnyThink (TopOn) ad SDK, which cannot be had here: an ad network with nothing to
 * serve. Every load fails, later, on the main thread, through the listener the code set. */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
