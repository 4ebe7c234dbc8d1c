package com.applovin.exoplayer2.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import love.photo.frame.editor.activities.CollageActivity;

import app.adapter.IconAdapter;

/**
 * Same pattern as s_2, but with two captured objects. Only the CollageActivity background-group
 * listener is kept; no method reads the kind.
 */
public final class u_2 implements IconAdapter.OnIconSelectedListener {
    // The kind the caller gives; onIconSelected does not read it.
    public final int n;
    public final Object t;
    public final Object u;

    @Override
    public final void onIconSelected(int position) {
        CollageActivity activity = (CollageActivity) this.t;
        RecyclerView recyclerView = (RecyclerView) u;
        CollageActivity.CollageView collageView = activity.collageView;
        // The background mode is reset to 0 for every selection, including position 0.
        collageView.backgroundMode = 0;
        if (position == 0) {
            collageView.setPatternPaint(-1);
        } else {
            // Positions after the first map to pattern adapters starting at index 0.
            int index = position - 1;
            // The position minus one must be within patternAdapters, or get throws. Setting a new
            // adapter rebinds the list on its own. Reusing the current adapter needs
            // notifyDataSetChanged after reset so the list redraws.
            if (activity.patternAdapters.get(index) != recyclerView.getAdapter()) {
                recyclerView.setAdapter(activity.patternAdapters.get(index));
                activity.patternAdapters.get(index).reset();
            } else {
                activity.patternAdapters.get(index).reset();
                activity.patternAdapters.get(index).notifyDataSetChanged();
            }
            activity.patternPanel.setVisibility(View.VISIBLE);
        }
    }

    public u_2(Object first, Object second, int kind) {
        n = kind;
        t = first;
        u = second;
    }
}
