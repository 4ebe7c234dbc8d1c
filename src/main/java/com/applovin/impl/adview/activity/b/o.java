/*
 * Runnable that wraps an e controller: kind 0 passes it to the static e.p, and any other kind
 * calls its instance method te.
 */
package com.applovin.impl.adview.activity.b;

public final class o implements Runnable {

    public final int n;
    public final e t;

    public o(e controller, int kind) {
        this.n = kind;
        this.t = controller;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                e.p(t);
                return;
            default:
                t.te();
                return;
        }
    }
}
