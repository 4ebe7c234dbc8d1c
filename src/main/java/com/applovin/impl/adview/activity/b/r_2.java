/*
 * Runnable that passes its stored f_2 controller to one of three static f_2 methods: o for kind 0,
 * u for kind 1, and s for any other value.
 */
package com.applovin.impl.adview.activity.b;

public final class r_2 implements Runnable {

    public final int n;
    public final f_2 t;

    public r_2(f_2 controller, int kind) {
        this.n = kind;
        this.t = controller;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                f_2.o(t);
                return;
            case 1:
                f_2.u(t);
                return;
            default:
                f_2.s(t);
        }
    }
}
