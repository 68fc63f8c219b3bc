package app.rx3;

import gc.f_2;

import kotlin.Pair;

import app.functional.b_2;

import kotlin.support.j_2;

/**
 * Builds its Pair through f_2.a, not the Pair constructor that PairMapper uses.
 */
public final class TuplePairMapper implements b_2 {
    public static final TuplePairMapper instance = new TuplePairMapper();

    @Override
    public final Pair a(Object t1, Object t2) {
        j_2.i(t1, "t1");
        j_2.i(t2, "t2");
        return f_2.a(t1, t2);
    }
}
