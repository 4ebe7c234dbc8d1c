/*
 * Runnable that uses an integer kind to pick one of six actions, and casts the untyped target to
 * the type that action needs.
 */
package com.applovin.impl.adview.activity.b;

public final class l_2 implements Runnable {

    public final int n;
    public final Object t;

    public l_2(Object target, int kind) {
        this.n = kind;
        this.t = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 each expect one target type, and any other value treats the target as g_2;
        // a mismatch throws ClassCastException.
        switch (n) {
            case 0:
                a_2.b_2.a((a_2.b_2) t);
                return;
            case 1:
                a_2.j((a_2) t);
                return;
            case 2:
                b_2.n((b_2) t);
                return;
            case 3:
                f_2.r((f_2) t);
                return;
            // Kind 4 calls an instance method on the target instead of a static helper.
            case 4:
                ((com.applovin.impl.adview.a_2) t).qO();
                return;
            default:
                g_2.n((g_2) t);
                return;
        }
    }
}
