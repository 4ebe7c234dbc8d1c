package com.applovin.exoplayer2.b;

import android.widget.Toast;

import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * One Runnable shared by several screens that carries a target and a message. n picks the branch,
 * and t must be the type that branch casts to.
 */
public final class c0_2 implements Runnable {
    public final int n;
    public final Object t;
    public final String message;

    public c0_2(Object target, String message, int caseId) {
        this.t = target;
        this.message = message;
        this.n = caseId;
    }

    @Override
    public final void run() {
        switch (this.n) {
            case 21:
                // PhotoEditorActivity.showMessage: a short toast on the UI thread.
                Toast.makeText((PhotoEditorActivity) this.t, this.message, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
