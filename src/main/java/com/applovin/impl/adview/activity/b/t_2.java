/*
 * Runnable that passes its stored g_2 controller to g_2.o when kind is 0 and to g_2.k for every
 * other kind value.
 */
package com.applovin.impl.adview.activity.b;

public final class t_2 implements Runnable {

    public final int n;
    public final g_2 t;

    public t_2(g_2 controller, int kind) {
        this.n = kind;
        this.t = controller;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                g_2.o(t);
                return;
            default:
                g_2.k(t);
        }
    }
}
