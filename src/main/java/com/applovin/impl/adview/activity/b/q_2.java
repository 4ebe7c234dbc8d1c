/*
 * Runnable that holds a boolean and a long along with an a_2 owner, and passes all three to a
 * static method when run.
 */
package com.applovin.impl.adview.activity.b;

public final class q_2 implements Runnable {

    public final int n;
    public final a_2 v;

    public final boolean t;
    public final long u;

    public q_2(a_2 owner,
               boolean flag,
               long delay,
               int kind) {
        this.n = kind;
        this.v = owner;
        this.t = flag;
        this.u = delay;
    }

    @Override
    public final void run() {
        // Kind 0 casts the owner to e and any other kind casts it to f_2, so the owner must be
        // that subtype or a ClassCastException is thrown.
        switch (n) {
            case 0:
                e.r((e) v,
                        t,
                        u);
                return;
            default:
                f_2.t((f_2) v,
                        t,
                        u);
        }
    }
}
