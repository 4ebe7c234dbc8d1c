/*
 * Captures four objects at construction and, when a debugger list cell is clicked, casts them to
 * fixed types and passes them, with the clicked adapter and cell, to the static a_2.d.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.n_2;

import dispatch.Dispatcher;

public final class h_2 implements com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, Dispatcher.Callback {
    /**
     * Field order must match the cast order in onClick; a wrong type fails only at click time.
     */
    public final Object n;
    public final Object t;
    public final Object u;
    public final Object v;

    public h_2(Object first, Object second, Object third, Object fourth) {
        this.n = first;
        this.t = second;
        this.u = third;
        this.v = fourth;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        a_2.d((a_2) this.n, (n_2) this.t, (com.applovin.impl.mediation.debugger.b.a.a_2) this.u, (com.applovin.impl.mediation.debugger.b.a.b_2) this.v, adapter, cell);
    }
}
