package app.rx3;

import kotlin.TuplesKt;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds its Pair through TuplesKt.to, not the Pair constructor that PairMapper uses.
 */
public final class TuplePairMapper implements BiFunction {
    public static final TuplePairMapper instance = new TuplePairMapper();

    @Override
    public final Pair apply(Object t1, Object t2) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        return TuplesKt.to(t1, t2);
    }
}
