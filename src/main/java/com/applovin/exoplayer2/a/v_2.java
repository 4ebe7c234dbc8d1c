/*
 * Holds a log source, a drop reason and a count for two callbacks: apply() adds the count to the
 * log_event_dropped table of the given database, and invoke() forwards the same three values with
 * a listener.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;

public final class v_2 implements p_2.a_2, d4.n_2.a_2 {
    public final Object t;
    public final Object u;
    public final long n;

    @Override
    public final Object apply(Object input) {
        String logSource = (String) this.t;
        z3.c_2.a_2 reason = (z3.c_2.a_2) this.u;
        long count = this.n;
        SQLiteDatabase database = (SQLiteDatabase) input;
        t3.b_2 defaultEncoding = d4.n_2.x;
        // Insert a new row for this source and reason, or add to the existing count.
        if (!(Boolean) d4.n_2.V(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{logSource, Integer.toString(reason.n)}), com.applovin.exoplayer2.a0_2.T)) {
            // No row exists yet for this source and reason, so one is inserted with the count as
            // its starting total.
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            // The reason is stored by its numeric field n, the same value the lookup query matches
            // on.
            values.put("reason", Integer.valueOf(reason.n));
            values.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, values);
        } else {
            // An existing row is increased in place, e.g. a stored 5 and a count of 3 give 8;
            // source and reason are bound as arguments.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                    + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.n)});
        }
        return null;
    }

    public v_2(Object first, Object second, long value) {
        t = first;
        u = second;
        n = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Forwards the source, reason and count with the listener to a_2.A.
        a_2.A((b_2.a_2) t, u, n, (b_2) listener);
    }
}
