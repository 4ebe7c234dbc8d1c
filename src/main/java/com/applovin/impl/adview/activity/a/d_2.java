/*
 * Lays out an ad screen in the container aiM: the ad view first, then up to two top-corner buttons
 * whose sides come from GQ() and GP(), an optional image button sized and placed from settings, a
 * countdown view and an overlay. Finally, aiM is attached to the given parent or made the
 * activity's content view.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.v_2;
import com.applovin.impl.sdk.ad.e;
import com.applovin.sdk.AppLovinSdkUtils;

public class d_2 extends a_2 {
    public void a(ImageView cameraButton, n_2 buttonPositionParams, n_2 previewButtonPositionParams, com.applovin.impl.adview.a_2 countdownView, v_2 adOverlay, AppLovinAdView appLovinAdView, ViewGroup viewGroup) {
        this.aiM.addView(appLovinAdView);
        if (buttonPositionParams != null) {
            // Gravity 48 is top; the side is 3 (left) when GQ() is true, else 5 (right).
            int position = 48 | (this.aiL.GQ() ? 3 : 5);
            this.a(this.aiL.GL(), position, buttonPositionParams);
        }
        if (previewButtonPositionParams != null) {
            int position = 48 | (this.aiL.GP() ? 3 : 5);
            this.a(this.aiL.GL(), position, previewButtonPositionParams);
        }
        if (cameraButton != null) {
            // The variable first holds the size from aNe, then is reused for the margin from aNf;
            // both are dp converted to pixels, while gravity comes from aNg unchanged.
            int defaultSizeInterval = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNe).intValue());
            FrameLayout.LayoutParams cameraContainer = new FrameLayout.LayoutParams(defaultSizeInterval, defaultSizeInterval, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNg).intValue());
            defaultSizeInterval = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNf).intValue());
            cameraContainer.setMargins(defaultSizeInterval, defaultSizeInterval, defaultSizeInterval, defaultSizeInterval);
            this.aiM.addView(cameraButton, cameraContainer);
        }
        if (countdownView != null) {
            this.aiM.addView(countdownView, this.aiN);
        }
        if (adOverlay != null) {
            // The overlay fills the container through new match-parent params rather than aiN.
            this.aiM.addView(adOverlay, new ViewGroup.LayoutParams(-1, -1));
        }
        if (viewGroup != null) {
            viewGroup.addView(this.aiM);
            // Returning here skips setContentView, so aiM is attached in only one place.
            return;
        }
        this.ahM.setContentView(this.aiM);
    }

    public d_2(e layoutInfo, Activity activity, com.applovin.impl.sdk.n_2 sc) {
        super(layoutInfo, activity, sc);
    }
}
