/*
 * Runnable that calls into its stored e controller when run: kind 0 calls the instance method tj,
 * and any other kind calls the static e.k.
 */
package com.applovin.impl.adview.activity.b;

public final class n_2 implements Runnable {

    public final int n;
    public final e t;

    public n_2(e controller, int kind) {
        this.n = kind;
        this.t = controller;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                t.tj();
                return;
            default:
                e.k(t);
                return;
        }
    }
}
