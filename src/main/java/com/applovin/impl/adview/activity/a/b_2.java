/*
 * Builds a simple ad screen: the ad view goes into the container aiM first, an optional button is
 * placed at a top corner and an optional overlay is added over it, then aiM is attached to the
 * given parent or becomes the activity's content view.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.v_2;
import com.applovin.impl.sdk.ad.e;

public class b_2 extends a_2 {
    public void a(final n_2 buttonPositionParams, v_2 adOverlay, AppLovinAdView appLovinAdView, ViewGroup viewGroup) {
        this.aiM.addView(appLovinAdView);
        if (buttonPositionParams != null) {
            // Gravity 48 is top; the side is 3 (left) when GP() is true, else 5 (right).
            a(this.aiL.GL(), 48 | (this.aiL.GP() ? 3 : 5), buttonPositionParams);
        }
        if (adOverlay != null) {
            this.aiM.addView(adOverlay, this.aiN);
        }
        if (viewGroup != null) {
            viewGroup.addView(this.aiM);
        } else {
            this.ahM.setContentView(this.aiM);
        }
    }

    public b_2(final e layoutInfo, final Activity activity, final com.applovin.impl.sdk.n_2 sc) {
        super(layoutInfo, activity, sc);
    }
}
