/*
 * Runnable that passes its stored n_2 object and inner Runnable together to one of two static a_2
 * methods.
 */
package com.applovin.impl.adview.activity.b;

public final class j_2 implements Runnable {

    public final int n;
    public final com.applovin.impl.adview.n_2 t;

    public final Runnable u;

    public j_2(com.applovin.impl.adview.n_2 params, Runnable action, int kind) {
        this.n = kind;
        this.t = params;
        this.u = action;
    }

    @Override
    public final void run() {
        // Kind 0 goes to d; every other kind value, negatives included, falls through to g.
        switch (n) {
            case 0:
                a_2.d(t, u);
                return;
            default:
                a_2.g(t, u);
                return;
        }
    }
}
