/*
 * Shared stateless Function3 that wraps three non-null values into a kotlin Triple in argument
 * order.
 */
package app.rx3;

import kotlin.Triple;

import io.reactivex.rxjava3.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TripleMapper implements Function3 {
    public static final TripleMapper instance = new TripleMapper();

    @Override
    public final Triple apply(Object t, Object t1, Object t2) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        return new Triple<>(t, t1, t2);
    }
}
