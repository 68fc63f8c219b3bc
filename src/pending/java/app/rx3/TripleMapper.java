package app.rx3;

import kotlin.Triple;

import app.functional.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class TripleMapper implements e_2 {
    public static final TripleMapper instance = new TripleMapper();

    /**
     * Stateless. The shared instance builds the Triple in argument order: t, t1, t2.
     */
    @Override
    public final Triple a(Object t, Object t1, Object t2) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        return new Triple<>(t, t1, t2);
    }
}
