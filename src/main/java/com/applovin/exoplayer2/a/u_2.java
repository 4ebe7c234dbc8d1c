package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import i9.h0_2;
import i9.i0_2;
import i9.j_2;
import i9.k0_2;
import i9.o;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Executor;

import love.photo.frame.editor.activities.CollageActivity;

import m9.i_2;

import nb.h_2;

import app.adapter.IconAdapter;

/**
 * Same pattern as s_2, but with two captured objects. The kind picks the branch in apply(), run()
 * and invoke().
 */
public final class u_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, e4.b_2.a_2, d4.n_2.a_2, sb.a_2, sb.c_2,
        sb.d_2, Continuation, IconAdapter.OnIconSelectedListener {
    // Selects which captured operation the shared callback methods perform.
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

    @Override
    public final Object apply(Object input) {
        switch (n) {
            case 5:
                {
                    d4.n_2 store = (d4.n_2) this.t;
                    w3.q_2 transportContext = (w3.q_2) u;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    t3.b_2 defaultEncoding = d4.n_2.x;
                    Long contextId = store.m(database, transportContext);
                    // Returns FALSE without touching the events table when no context row exists.
                    // LIMIT 1 stops the check at the first match.
                    return contextId == null ? Boolean.FALSE
                            : (Boolean) d4.n_2.V(store.l()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                            com.applovin.exoplayer2.b0_2.G);
                }
            default:
                {
                    i9.u_2 impressionStorage = (i9.u_2) this.t;
                    ka.a_2 impression = (ka.a_2) u;
                    ka.b_2 storedImpressions = (ka.b_2) input;
                    ka.b_2 emptyImpressions = i9.u_2.c;
                    Objects.requireNonNull(impressionStorage);
                    // The builder starts from the stored impressions, so earlier entries are kept
                    // and the new one is appended.
                    la.w_2.a_2 builder = ka.b_2.I(storedImpressions);
                    builder.k();
                    ka.b_2.E((ka.b_2) builder.t, impression);
                    ka.b_2 updatedImpressions = (ka.b_2) builder.i();
                    return impressionStorage.a.b(updatedImpressions).d(new r_2(impressionStorage, updatedImpressions, 8));
                }
        }
    }

    @Override
    public final void run() {
        switch (n) {
            case 6:
                {
                    o displayCallbacks = (o) this.t;
                    y8.n_2.a_2 dismissType = (y8.n_2.a_2) u;
                    i9.c0_2 metricsLogger = displayCallbacks.f;
                    i_2 message = displayCallbacks.h;
                    Objects.requireNonNull(metricsLogger);
                    // When message.b.c is set, no dismiss metric is logged, but listeners are
                    // still notified below.
                    if (!message.b.c) {
                        metricsLogger.c.getId().addOnSuccessListener(metricsLogger.g, new s_2(metricsLogger, message, dismissType, 4));
                        metricsLogger.d(message, "fiam_dismiss", false);
                    }
                    j_2 listeners = metricsLogger.f;
                    // Each listener is called on the shared executor, not on the calling thread.
                    for (j_2.b_2 listener : (Collection<j_2.b_2>) listeners.c.values()) {
                        Executor executor = listeners.a;
                        Objects.requireNonNull(listener);
                        executor.execute(new com.applovin.exoplayer2.b.a0_2(listener, message, 24));
                    }
                    return;
                }
            case 8:
                {
                    i9.u_2 impressionStorage = (i9.u_2) this.t;
                    ka.b_2 impressions = (ka.b_2) u;
                    ka.b_2 emptyImpressions = i9.u_2.c;
                    Objects.requireNonNull(impressionStorage);
                    impressionStorage.b = h_2.g(impressions);
                    return;
                }
            default:
                {
                    k0_2 rateLimiter = (k0_2) this.t;
                    i0_2 limits = (i0_2) u;
                    i0_2 emptyLimits = k0_2.d;
                    Objects.requireNonNull(rateLimiter);
                    rateLimiter.c = h_2.g(limits);
                    return;
                }
        }
    }

    @Override
    public final Object then(Task task) {
        t9.w_2 deduplicator = (t9.w_2) this.t;
        String key = (String) u;
        // Removing the key under the lock lets the next request for that key start a new task. The
        // task is returned unchanged so its result passes through.
        synchronized (deduplicator) {
            deduplicator.b.remove(key);
            return task;
        }
    }

    public u_2(Object first, Object second, int kind) {
        n = kind;
        t = first;
        u = second;
    }

    @Override
    public final boolean e(Object input) {
        k0_2 rateLimiter = (k0_2) this.t;
        m9.n_2 rateLimit = (m9.n_2) u;
        h0_2 counter = (h0_2) input;
        i0_2 emptyLimits = k0_2.d;
        // The predicate is true only when rateLimiter.b returns false.
        return !rateLimiter.b(counter, rateLimit);
    }

    @Override
    public final Object execute() {
        c4.i_2 uploader = (c4.i_2) this.t;
        w3.q_2 transportContext = (w3.q_2) u;
        return uploader.c.O(transportContext);
    }

    /**
     * Kinds 0 and 1 pick their own call. Every other kind uses d0.
     */
    @Override
    public final void invoke(Object listener) {
        switch (n) {
            case 0:
                a_2.g0((b_2.a_2) t, (ak) u, (b_2) listener);
                return;
            case 1:
                a_2.W((b_2.a_2) t, (ac_2) u, (b_2) listener);
                return;
            default:
                a_2.d0((b_2.a_2) t, (com.applovin.exoplayer2.g.a_2) u, (b_2) listener);
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) t,
                (com.applovin.impl.sdk.n_2) u, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
