package com.applovin.impl.adview.activity.b;

import app.adapter.IconAdapter;

import love.photo.frame.editor.activities.CollageActivity;

/**
 * Single callback object: the CollageActivity template strip. It ignores n and casts t to
 * CollageActivity, so a t of the wrong type fails with ClassCastException.
 */
public final class i_2 implements IconAdapter.OnIconSelectedListener {

    public final int n;
    public final Object t;

    public i_2(Object target, int kind) {
        this.n = kind;
        this.t = target;
    }

    @Override
    public final void onIconSelected(int index) {
        ((CollageActivity) t).collageView.setCurrentCollageIndex(index);
    }
}
