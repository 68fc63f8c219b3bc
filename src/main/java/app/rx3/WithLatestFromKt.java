/*
 * Static helpers that attach the latest value of one or two other publishers to each source item
 * as a Pair or Triple. Results follow RxJava withLatestFrom: output is driven only by the source,
 * and source items arriving before every other publisher has emitted are dropped.
 */
package app.rx3;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;

public abstract class WithLatestFromKt {

    public static final Flowable withLatestFromPair(Flowable withLatestFromPair, Publisher other) {
        Intrinsics.checkParameterIsNotNull(withLatestFromPair, "$this$withLatestFrom");
        Intrinsics.checkParameterIsNotNull(other, "other");
        // The source item is the Pair's first element and the other publisher's latest value the
        // second.
        Flowable result = withLatestFromPair.withLatestFrom(other, PairMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "withLatestFrom(other, Bi\u2026n { t, u -> Pair(t, u) })");
        return result;
    }

    public static final Flowable withLatestFromTriple(Flowable withLatestFromTriple, Publisher o1, Publisher o2) {
        Intrinsics.checkParameterIsNotNull(withLatestFromTriple, "$this$withLatestFrom");
        Intrinsics.checkParameterIsNotNull(o1, "o1");
        Intrinsics.checkParameterIsNotNull(o2, "o2");
        // Triple order is source item, then latest of o1, then latest of o2.
        Flowable result = withLatestFromTriple.withLatestFrom(o1, o2, TripleMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "withLatestFrom(o1, o2, F\u20262 -> Triple(t, t1, t2) })");
        return result;
    }
}
