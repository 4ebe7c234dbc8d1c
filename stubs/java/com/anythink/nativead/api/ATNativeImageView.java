/* Stand-in for the AnyThink (TopOn) ad SDK, which cannot be had here: an ad network with nothing to
 * serve. Every load fails, later, on the main thread, through the listener the code set. */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Images of served ads only; this network serves none, so nothing is fetched. */
    public void setImage(String url) {
    }
}
