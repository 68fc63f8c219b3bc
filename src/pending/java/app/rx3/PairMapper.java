package app.rx3;

import kotlin.Pair;

import app.functional.b_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so the one shared instance can serve every caller.
 */
public final class PairMapper implements b_2 {
    public static final PairMapper instance = new PairMapper();

    @Override
    public final Pair a(Object t, Object u) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(u, "u");
        return new Pair<>(t, u);
    }
}
