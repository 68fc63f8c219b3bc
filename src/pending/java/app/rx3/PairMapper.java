package app.rx3;

import kotlin.Pair;

import app.functional.b_2;

import kotlin.support.j_2;

/**
 * Stateless, so the one shared instance can serve every caller.
 */
public final class PairMapper implements b_2 {
    public static final PairMapper instance = new PairMapper();

    @Override
    public final Pair a(Object t, Object u) {
        j_2.i(t, "t");
        j_2.i(u, "u");
        return new Pair<>(t, u);
    }
}
