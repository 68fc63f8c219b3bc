/*
 * Shared stateless BiFunction that wraps two non-null values into a kotlin Pair, first argument
 * first.
 */
package app.rx3;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class PairMapper implements BiFunction {
    public static final PairMapper instance = new PairMapper();

    @Override
    public final Pair apply(Object t, Object u) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(u, "u");
        return new Pair<>(t, u);
    }
}
