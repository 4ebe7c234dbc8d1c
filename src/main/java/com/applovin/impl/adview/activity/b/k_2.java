/*
 * Runnable that casts its stored target and passes it to a static method: kind 0 expects an a_2$3,
 * any other kind a b_2.
 */
package com.applovin.impl.adview.activity.b;

public final class k_2 implements Runnable {

    public final int n;
    public final Object t;

    public k_2(Object target, int kind) {
        this.n = kind;
        this.t = target;
    }

    @Override
    public final void run() {
        // A target of the wrong type for its kind throws ClassCastException only when run, not
        // when constructed.
        switch (n) {
            case 0:
                a_2$3.a((a_2$3) t);
                return;
            default:
                b_2.o((b_2) t);
                return;
        }
    }
}
