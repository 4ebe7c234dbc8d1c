/*
 * Runnable that passes its f_2 controller to one of four static f_2 methods chosen by kind: n for
 * 0, k for 1, q for 2, and p for any other value, negatives included.
 */
package com.applovin.impl.adview.activity.b;

public final class s_2 implements Runnable {

    public final int n;
    public final f_2 t;

    public s_2(f_2 controller, int kind) {
        this.n = kind;
        this.t = controller;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                f_2.n(t);
                return;
            case 1:
                f_2.k(t);
                return;
            case 2:
                f_2.q(t);
                return;
            default:
                f_2.p(t);
        }
    }
}
