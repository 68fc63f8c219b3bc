/*
 * Combines two observables into one emitting a Pair of their latest values, each time either
 * source emits once both have emitted.
 */
package app.rx3;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class CombineLatestPairs {
    public static final CombineLatestPairs instance = new CombineLatestPairs();

    public final Observable combineLatestPair(Observable source1, Observable source2) {
        Intrinsics.checkParameterIsNotNull(source1, "source1");
        Intrinsics.checkParameterIsNotNull(source2, "source2");
        Observable result = Observable.combineLatest(source1, source2, TuplePairMapper.instance);
        // Throws if combineLatest returned null.
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
        return result;
    }
}
