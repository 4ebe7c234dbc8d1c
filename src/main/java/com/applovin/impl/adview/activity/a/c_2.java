/*
 * Two builders fill the container aiM with ad views in a fixed order, so each view added later
 * draws above earlier ones. The first places an optional custom view, a top-corner button, a
 * progress bar and an overlay. The second builds a video screen: the ad view, a touch-consuming
 * mask, an edge view docked by Hy(), the video inside weighted nested LinearLayouts with optional
 * delayed actions, then optional close image, countdown, skip button, progress bar, corner image
 * and overlay, before attaching aiM to a parent or the activity. The static helpers pass a video
 * view and a duration to utility calls.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.exoplayer2.b.e0_2;
import com.applovin.impl.adview.h_2;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.u_2;
import com.applovin.impl.adview.v_2;
import com.applovin.impl.adview.w_2;
import com.applovin.impl.sdk.ad.e;
import com.applovin.sdk.AppLovinSdkUtils;

public class c_2 extends a_2 {

    public void a(n_2 closeButtonParam, v_2 overlay, View customView, ProgressBar progressBar) {
        int topOrBottom;
        if (customView != null) {
            // Made visible before being passed with aiM to the utility call.
            customView.setVisibility(View.VISIBLE);
        }
        com.applovin.impl.sdk.utils.c_2.a(this.aiM, customView);
        if (closeButtonParam != null) {
            int gravity = (this.aiL.GP() ? 3 : 5) | 48;
            this.a(this.aiL.GL(), gravity, closeButtonParam);
        }
        if (progressBar != null) {
            // The bar docks at the bottom (80) when the aNr setting is true, else at the top (48);
            // it fills the width at 20 pixels high, with no dp conversion.
            topOrBottom = this.sdk.a(com.applovin.impl.sdk.c.b_2.aNr).booleanValue()
                    ? 80
                    : 48;
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-1, 20, topOrBottom);
            // Only the bottom margin is set, from aNs in pixels.
            progressParams.setMargins(0, 0, 0, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNs).intValue());
            this.aiM.addView(progressBar, progressParams);
        }
        if (overlay != null) {
            this.aiM.addView(overlay, this.aiN);
        }
    }

    public void a(ImageView closeImage, n_2 closeParam, w_2 videoView, com.applovin.impl.adview.a_2 countdownView, ProgressBar progressBar, h_2 skipButton, View topEdgeView, AppLovinAdView moveView, v_2 overlay, ImageView imageView, ViewGroup viewGroup) {
        FrameLayout.LayoutParams topEdgeLayout;
        // Hy() picks the edge: TOP and BOTTOM give a full-width, wrap-height strip, LEFT and RIGHT
        // a wrap-width, full-height strip, and any other value reuses aiN.
        if (this.aiL.Hy() == e.d_2.TOP) {
            topEdgeLayout = new FrameLayout.LayoutParams(-1, -2, 48);
        } else if (this.aiL.Hy() == e.d_2.BOTTOM) {
            topEdgeLayout = new FrameLayout.LayoutParams(-1, -2, 80);
        } else if (this.aiL.Hy() == e.d_2.LEFT) {
            topEdgeLayout = new FrameLayout.LayoutParams(-2, -1, 3);
        } else if (this.aiL.Hy() == e.d_2.RIGHT) {
            topEdgeLayout = new FrameLayout.LayoutParams(-2, -1, 5);
        } else {
            topEdgeLayout = this.aiN;
        }
        // Added first so every later view, the mask included, draws above it.
        moveView.setLayoutParams(this.aiN);
        this.aiM.addView(moveView);
        // Nearly opaque layer that swallows every touch aimed at the ad view beneath
        View maskView = new View(this.ahM);
        maskView.setLayoutParams(this.aiN);
        maskView.setBackgroundColor(Color.argb(254, 0, 0, 0));
        maskView.setOnTouchListener((view, motionEvent) -> c(view, motionEvent));
        this.aiM.addView(maskView);
        topEdgeView.setLayoutParams(topEdgeLayout);
        this.aiM.addView(topEdgeView);
        if (videoView != null) {
            u_2 layoutSettings = this.aiL.Gn();
            LinearLayout linearLayout = new LinearLayout(this.ahM);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // A weight sum of 100 makes rX() and rW() act as percentages; an rW() of 80 gives the
            // video 80% of the row width.
            linearLayout.setWeightSum(100.0f);
            linearLayout.setGravity(layoutSettings.rZ());
            FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(-1, -1);
            LinearLayout linearLayout2 = new LinearLayout(this.ahM);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setWeightSum(100.0f);
            linearLayout2.setGravity(layoutSettings.rZ());
            // The row gets zero height and weight rX() in the vertical layout, and the video zero
            // width and weight rW() in the row, so both sizes come from the weights.
            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(-2, 0, layoutSettings.rX());
            LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(0, -1, layoutSettings.rW());
            // rY() is in dp, converted to pixels and applied to all four sides of the video.
            int videoMargin = AppLovinSdkUtils.dpToPx(this.ahM, layoutSettings.rY());
            linearLayoutParams3.setMargins(videoMargin, videoMargin, videoMargin, videoMargin);
            linearLayout2.addView(videoView, linearLayoutParams3);
            linearLayout.addView(linearLayout2, linearLayoutParams2);
            this.aiM.addView(linearLayout, linearLayoutParams);
            // With a positive se(), the video starts invisible and b(...) runs after a delay of
            // u_2.C(se()), passing sc() as its duration.
            if (layoutSettings.se() > 0.0f) {
                videoView.setVisibility(View.INVISIBLE);
                long delayTime = com.applovin.impl.sdk.utils.u_2.C(layoutSettings.se());
                long intervalTime = layoutSettings.sc();
                AppLovinSdkUtils.runOnUiThreadDelayed(() -> b(videoView, intervalTime), delayTime);
            }
            // Likewise a positive sf() schedules e0_2 with the video view, sd() and 1; either,
            // both or neither of these delayed runs may happen.
            if (layoutSettings.sf() > 0.0f) {
                long delayTime = com.applovin.impl.sdk.utils.u_2.C(layoutSettings.sf());
                long intervalTime = layoutSettings.sd();
                AppLovinSdkUtils.runOnUiThreadDelayed(
                        new e0_2(videoView, intervalTime, 1), delayTime);
            }
        }
        if (closeParam != null) {
            // The side here comes from GQ(), while the first builder uses GP().
            int gravity = 48 | (this.aiL.GQ() ? 3 : 5);
            this.a(this.aiL.GL(), gravity, closeParam);
        }
        if (closeImage != null) {
            // Size, gravity and margin come from aNe, aNg and aNf; size and margin are dp
            // converted to pixels, while gravity is used as given.
            int closeSize = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNe).intValue());
            FrameLayout.LayoutParams closeImageParams = new FrameLayout.LayoutParams(closeSize, closeSize, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNg).intValue());
            int closeMargin = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNf).intValue());
            closeImageParams.setMargins(closeMargin, closeMargin, closeMargin, closeMargin);
            this.aiM.addView(closeImage, closeImageParams);
        }
        if (countdownView != null) {
            this.aiM.addView(countdownView, this.aiN);
        }
        if (skipButton != null) {
            // The skip button follows the same pattern with aMR for size, aMQ for gravity and aMP
            // for margin.
            int skipSize = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aMR).intValue());
            int skipGravity = this.sdk.a(com.applovin.impl.sdk.c.b_2.aMQ).intValue();
            FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(skipSize, skipSize, skipGravity);
            int skipMargin = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aMP).intValue());
            skipParams.setMargins(skipMargin, skipMargin, skipMargin, skipMargin);
            this.aiM.addView(skipButton, skipParams);
        }
        if (progressBar != null) {
            // This bar is always at the bottom (80), 20 pixels high, with a bottom margin from aNj
            // taken as pixels.
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-1, 20, 80);
            progressParams.setMargins(0, 0, 0, this.sdk.a(com.applovin.impl.sdk.c.b_2.aNj).intValue());
            this.aiM.addView(progressBar, progressParams);
        }
        if (imageView != null) {
            // Passing an image view requires aiL to be a com.applovin.impl.b.a_2, since this cast
            // throws otherwise; the view is added only when LX() is true.
            com.applovin.impl.b.a_2 videoAd = (com.applovin.impl.b.a_2) this.aiL;
            if (videoAd.LX()) {
                int imageWidth = AppLovinSdkUtils.dpToPx(this.ahM, videoAd.LW().getWidth());
                int imageHeight = AppLovinSdkUtils.dpToPx(this.ahM, videoAd.LW().getHeight());
                int imageMargin = AppLovinSdkUtils.dpToPx(this.ahM, this.sdk.a(com.applovin.impl.sdk.c.b_2.aPv).intValue());
                // Gravity 83 is 80 | 3, bottom-left; width and height are LW()'s dimensions
                // converted from dp.
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(imageWidth, imageHeight, 83);
                imageParams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
                this.aiM.addView(imageView, imageParams);
            }
        }
        if (overlay != null) {
            // Added last among the views, so the overlay sits above everything else in aiM.
            this.aiM.addView(overlay, this.aiN);
        }
        // With a parent, aiM is added to it; otherwise it replaces the activity's content.
        if (viewGroup != null) {
            viewGroup.addView(this.aiM);
        } else {
            this.ahM.setContentView(this.aiM);
        }
    }

    private static boolean c(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Public entry that forwards to a(...), which calls v_2.b; the private b(...) used for the
     * se() delay calls v_2.a instead.
     */
    public static void c(w_2 videoView, long delayTime) {
        a(videoView, delayTime);
    }

    private static void a(w_2 videoView, long delayTime) {
        com.applovin.impl.sdk.utils.v_2.b(videoView, delayTime, null);
    }

    private static void b(w_2 videoView, long delayTime) {
        com.applovin.impl.sdk.utils.v_2.a(videoView, delayTime, null);
    }

    public c_2(e layoutInfo, Activity activity, com.applovin.impl.sdk.n_2 sc) {
        super(layoutInfo, activity, sc);
    }
}
