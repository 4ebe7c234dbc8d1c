/*
 * Serves two callbacks from one set of four captured objects, whose meaning depends on which
 * callback runs. On activity creation it casts them and forwards them with the new activity to
 * a_2.b; as a database function it runs a stored SQL query and returns the Metrics read from its
 * cursor.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.a.s_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import java.util.Map;
import java.util.Objects;

import metrics.Metrics;
import persistence.EventStore;
import transport.Encoding;

public final class i_2 implements com.applovin.impl.sdk.utils.b_2.a_2, EventStore.Function {
    public final Object n;
    public final Object t;
    public final Object u;
    public final Object v;

    public i_2(Object first, Object second, Object third, Object fourth) {
        this.n = first;
        this.t = second;
        this.u = third;
        this.v = fourth;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        a_2.b((com.applovin.impl.mediation.debugger.ui.d.c_2) this.n, (com.applovin.impl.mediation.debugger.b.a.a_2) this.t, (com.applovin.impl.mediation.debugger.b.a.b_2) this.u, (com.applovin.impl.sdk.n_2) this.v, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final Object apply(Object input) {
        // In this role the fields hold, in order, the store, the query text, a map and a builder,
        // which the cursor reader receives through s_2.
        EventStore store = (EventStore) this.n;
        String sql = (String) this.t;
        Map map = (Map) this.u;
        Metrics.Builder builder = (Metrics.Builder) this.v;
        SQLiteDatabase database = (SQLiteDatabase) input;
        Encoding encoding = EventStore.defaultEncoding;
        // Throws NullPointerException before the query runs if the store is null.
        Objects.requireNonNull(store);
        return (Metrics) EventStore.readCursor(database.rawQuery(sql, new String[0]), new s_2(store, map, builder, 3));
    }
}
