package app.rx3;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.jvm.internal.Intrinsics;

public abstract class WithLatestFromKt {

    /**
     * Combines the receiver with other through the shared PairMapper, so each result value is a
     * Pair.
     */
    public static final Flowable withLatestFromPair(Flowable withLatestFromPair, pd.a_2 other) {
        Intrinsics.checkParameterIsNotNull(withLatestFromPair, "$this$withLatestFrom");
        Intrinsics.checkParameterIsNotNull(other, "other");
        Flowable result = withLatestFromPair.I(other, PairMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "withLatestFrom(other, Bi\u2026n { t, u -> Pair(t, u) })");
        return result;
    }

    /**
     * Same as withLatestFromPair, but with two other sources combined into a Triple.
     */
    public static final Flowable withLatestFromTriple(Flowable withLatestFromTriple, pd.a_2 o1, pd.a_2 o2) {
        Intrinsics.checkParameterIsNotNull(withLatestFromTriple, "$this$withLatestFrom");
        Intrinsics.checkParameterIsNotNull(o1, "o1");
        Intrinsics.checkParameterIsNotNull(o2, "o2");
        Flowable result = withLatestFromTriple.J(o1, o2, TripleMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "withLatestFrom(o1, o2, F\u20262 -> Triple(t, t1, t2) })");
        return result;
    }
}
