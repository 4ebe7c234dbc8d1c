package com.applovin.exoplayer2.b;

import android.view.View;

import app.util.Prefs;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.custom.TutPinchZoomOverlay;

/**
 * One Runnable shared by several screens that carries a target and a flag. n picks the branch,
 * and t must be the type that branch casts to.
 */
public final class f0_2 implements Runnable {
    public final int n;
    public final Object t;
    public final boolean flag;

    public f0_2(Object target, boolean flag, int caseId) {
        this.t = target;
        this.flag = flag;
        this.n = caseId;
    }

    @Override
    public final void run() {
        switch (this.n) {
            case 3: {
                // PhotoEditorActivity.postUiTask after the load: where the canvas can be zoomed
                // (flag), the pinch-zoom tutorial shows until it has once been dismissed.
                PhotoEditorActivity activity = (PhotoEditorActivity) this.t;
                TutPinchZoomOverlay overlay = activity.zoomTutorialOverlay;
                if (this.flag && overlay != null && !Prefs.getBoolean("TUT_ZOOM_DONE", false)) {
                    overlay.setVisibility(View.VISIBLE);
                    overlay.post(overlay.new PinchAnimationRunnable());
                }
                return;
            }
            default:
                return;
        }
    }
}
