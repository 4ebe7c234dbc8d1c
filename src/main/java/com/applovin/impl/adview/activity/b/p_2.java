/*
 * Runnable that passes its stored e controller to one of three static e methods: o for kind 0, n
 * for kind 1, and q for every other value.
 */
package com.applovin.impl.adview.activity.b;

public final class p_2 implements Runnable {

    public final int n;
    public final e t;

    public p_2(e controller, int kind) {
        this.n = kind;
        this.t = controller;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                e.o(t);
                return;
            case 1:
                e.n(t);
                return;
            default:
                e.q(t);
        }
    }
}
