/*
 * Bundles three captured objects and an integer kind into one callback object that serves several
 * listener interfaces, each method casting the captured objects to the types it needs. apply()
 * reads a database cursor in one of two ways. With kind 2 it turns stored event rows into event
 * records appended to a caller-owned list. With any other kind it tallies dropped-event counts per
 * log source, then adds a time window and storage size to build a metrics result. The remaining
 * methods pass the captured values on to a provider callback, a success handler that logs a
 * dismiss event, and two forwarding calls.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import m9.i_2;

import w3.h_2;
import w3.l_2;
import w3.m_2;

import z3.f_2;

public final class s_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, d4.n_2.a_2, OnSuccessListener,
        n9.a_2.a_3 {
    // Selects which captured operation apply() performs.
    public final int n;
    /**
     * The captured objects are stored untyped; each interface method casts them differently, e.g.
     * apply() with kind 2 reads them as the store, the target list and the transport context.
     */
    public final Object t;
    public final Object u;
    public final Object v;

    @Override
    public final Object apply(Object o) {
        // Only kind 2 is matched here; every other kind, including 0 and negative values, takes
        // the dropped-events metrics branch.
        switch (n) {
            case 2:
                {
                    d4.n_2 store = (d4.n_2) this.t;
                    List events = (List) this.u;
                    w3.q_2 transportContext = (w3.q_2) this.v;
                    // Columns are read by position: 0 is the event id, 1 to 3 fill builder fields,
                    // 4 is the encoding name, 5 the inline payload bytes, 6 an optional integer
                    // code, and 7 a flag that is nonzero when the payload is inline.
                    Cursor cursor = (Cursor) o;
                    t3.b_2 defaultEncoding = d4.n_2.x;
                    Objects.requireNonNull(store);
                    // The cursor is read to its end; an empty cursor adds nothing and leaves the
                    // list as it was.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        int inlineFlag = cursor.getInt(7) != 0 ? 1 : 0;
                        m_2.a_2 builder = m_2.a();
                        builder.f(cursor.getString(1));
                        builder.e(cursor.getLong(2));
                        builder.g(cursor.getLong(3));
                        if (inlineFlag != 0) {
                            String encodingName;
                            // A null encoding name falls back to the static encoding in d4.n_2.x;
                            // otherwise a new encoding object is built from the name.
                            l_2 payload = new l_2((encodingName = cursor.getString(4)) == null ? d4.n_2.x : new t3.b_2(encodingName),
                                    cursor.getBlob(5));
                            ((h_2.b_2) builder).c = payload;
                        } else {
                            // Payload is stored in separate chunks, ordered by sequence number.
                            String encodingName;
                            // The payload bytes come from a second query on event_payloads for
                            // this event id, ordered by sequence_num, whose cursor is handed with
                            // w_2.G to d4.n_2.V and the result cast to a byte array.
                            l_2 payload = new l_2((encodingName = cursor.getString(4)) == null ? d4.n_2.x : new t3.b_2(encodingName),
                                    (byte[]) d4.n_2.V(store.l()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), w_2.G));
                            ((h_2.b_2) builder).c = payload;
                        }
                        // Column 6 is copied only when it is not SQL NULL, so rows without a code
                        // leave the builder's field as it was.
                        if (!cursor.isNull(6)) {
                            Integer code = cursor.getInt(6);
                            ((h_2.b_2) builder).b = code;
                        }
                        m_2 event = builder.c();
                        // Each row becomes one record pairing its id with the shared transport
                        // context; results go into the caller's list, which is why the method
                        // returns null.
                        events.add(new d4.b_2(eventId, transportContext, event));
                    }
                    return null;
                }
            default:
                {
                    d4.n_2 store = (d4.n_2) this.t;
                    Map droppedBySource = (Map) this.u;
                    z3.a_2.a_3 metricsBuilder = (z3.a_2.a_3) this.v;
                    // Columns are read by position: 0 is the log source, 1 the numeric reason
                    // code, 2 the dropped count.
                    Cursor cursor = (Cursor) o;
                    t3.b_2 defaultEncoding = d4.n_2.x;
                    Objects.requireNonNull(store);
                    z3.c_2.a_2 unknownReason = z3.c_2.a_2.REASON_UNKNOWN;
                    while (cursor.moveToNext()) {
                        String logSource = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        z3.c_2.a_2 reason;
                        // Codes map as 0 to unknown, then 1 to 6 to too old, cache full, payload
                        // too big, max retries, invalid payload and server error; any other value,
                        // e.g. 9, is logged and treated as REASON_UNKNOWN.
                        if (reasonCode != 0) {
                            reason = z3.c_2.a_2.MESSAGE_TOO_OLD;
                            if (reasonCode != 1) {
                                reason = z3.c_2.a_2.CACHE_FULL;
                                if (reasonCode != 2) {
                                    reason = z3.c_2.a_2.PAYLOAD_TOO_BIG;
                                    if (reasonCode != 3) {
                                        reason = z3.c_2.a_2.MAX_RETRIES_REACHED;
                                        if (reasonCode != 4) {
                                            reason = z3.c_2.a_2.INVALID_PAYLOD;
                                            if (reasonCode != 5) {
                                                reason = z3.c_2.a_2.SERVER_ERROR;
                                                if (reasonCode != 6) {
                                                    a4.a_2.a("SQLiteEventStore",
                                                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                            reasonCode);
                                                    reason = unknownReason;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            reason = unknownReason;
                        }
                        long droppedCount = cursor.getLong(2);
                        // Rows sharing a log source collect in one list, so a source appearing
                        // with codes 1 and 2 ends up with two entries in the same list.
                        if (!droppedBySource.containsKey(logSource)) {
                            droppedBySource.put(logSource, new ArrayList<>());
                        }
                        ((List) droppedBySource.get(logSource)).add(new z3.c_2(droppedCount, reason));
                    }
                    // Every map entry, including any the caller put there beforehand, becomes one
                    // per-source metrics object holding an unmodifiable view of its list.
                    for (Map.Entry entry : (Set<Map.Entry>) droppedBySource.entrySet()) {
                        int ignored = z3.d_2.c;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List value = (List) entry.getValue();
                        z3.d_2 sourceMetrics = new z3.d_2(key, Collections.unmodifiableList(value));
                        metricsBuilder.b.add(sourceMetrics);
                    }
                    // The window ends at the value from store.t.a() and starts at
                    // last_metrics_upload_ms from the state table.
                    long now = store.t.a();
                    SQLiteDatabase database = store.l();
                    // The transaction is ended in finally whether or not the query throws, and the
                    // inner finally closes the state cursor before that.
                    database.beginTransaction();
                    f_2 timeWindow;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            // LIMIT 1 and a single moveToNext mean only the first state row is
                            // read.
                            stateCursor.moveToNext();
                            long lastUploadMs = stateCursor.getLong(0);
                            timeWindow = new f_2(lastUploadMs, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metricsBuilder.a = timeWindow;
                    long pageCount = store.l().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // The database size in bytes is page_size times page_count, e.g. 4096-byte
                    // pages times 250 pages gives 1,024,000 bytes.
                    long dbSizeBytes = store.l().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    long maxStorageBytes = d4.e.a.b;
                    z3.e storageMetrics = new z3.e(dbSizeBytes, maxStorageBytes);
                    metricsBuilder.c = new z3.b_2(storageMetrics);
                    metricsBuilder.d = store.w.get();
                    // The result is assembled from the builder's four fields, with the per-source
                    // list wrapped as unmodifiable.
                    return new z3.a_2(metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b), metricsBuilder.c, metricsBuilder.d);
                }
        }
    }

    @Override
    public final void d(n9.b_2 provider) {
        i9.g0_2.b_2 handler = (i9.g0_2.b_2) this.t;
        String origin = (String) this.u;
        x7.a_2.b_2 listener = (x7.a_2.b_2) this.v;
        // Registration is skipped when handler.b already holds the value c; otherwise the
        // registration from the provided object is kept in handler.b.
        if (handler.b != i9.g0_2.b_2.c) {
            x7.a_2.a_3 registration = handler.b = ((x7.a_2) provider.get()).d(origin, listener);
            // Entries queued in handler.a are passed to the new registration under the handler's
            // lock and then replaced by an empty set, so each queued batch is handed over once.
            synchronized (handler) {
                if (!handler.a.isEmpty()) {
                    registration.a(handler.a);
                    handler.a = new HashSet<>();
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        i9.c0_2 metricsLogger = (i9.c0_2) this.t;
        i_2 message = (i_2) this.u;
        y8.n_2.a_2 dismissType = (y8.n_2.a_2) this.v;
        // The success result is taken as the installation id used to build the event.
        String installationId = (String) o;
        i9.c0_2.b_2 transport = metricsLogger.a;
        // The captured dismiss type is translated through the static lookup i before it is set on
        // the event.
        y8.h_2 analyticsDismissType = (y8.h_2) i9.c0_2.i.get(dismissType);
        la.w_2.a_2 eventBuilder = metricsLogger.a(message, installationId);
        eventBuilder.k();
        y8.a_2.G((y8.a_2) eventBuilder.t, analyticsDismissType);
        // The built event is serialized to bytes and handed to the logger's transport.
        byte[] bytes = ((y8.a_2) eventBuilder.i()).h();
        ((com.applovin.exoplayer2.i.n_2) transport).g(bytes);
    }

    /**
     * kind picks the branch taken in apply(); the three objects are stored as given and cast only
     * when a method uses them.
     */
    public s_2(Object first, Object second, Object third, int kind) {
        n = kind;
        t = first;
        u = second;
        v = third;
    }

    @Override
    public final void invoke(Object listener) {
        // Forwards the three captured values together with the listener to a_2.s.
        a_2.s((b_2.a_2) t, (j_2) u, (com.applovin.exoplayer2.h.m_2) v, (b_2) listener);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // Forwards the captured values and the new activity, cast to the waterfall keywords
        // debugger activity, to c_2.b.
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) t,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) u, (com.applovin.impl.sdk.n_2) v,
                (MaxDebuggerWaterfallKeywordsActivity) activity);
    }
}
