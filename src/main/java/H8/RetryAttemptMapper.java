/*
 * Numbers each upstream error with an attempt count from a caller-supplied AtomicInteger,
 * producing the (attempt, error) pairs that RetryErrorClassifier reads.
 */
package H8;

import io.reactivex.rxjava3.functions.Function;

import kotlin.TuplesKt;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RetryAttemptMapper implements Function {

    public final AtomicInteger attempts;
    public RetryAttemptMapper(AtomicInteger atomicInteger) {
        this.attempts = atomicInteger;
    }

    @Override
    public Object apply(Object input) {
        return mapAttempt((Throwable) input);
    }

    public final Pair mapAttempt(Throwable error) {

        Intrinsics.checkNotNullParameter(error,"e");

        // getAndIncrement returns the old value, so a counter seeded at 1 tags the first error 1
        // and the next one 2.
        return TuplesKt.to(this.attempts.getAndIncrement(), error);

    }
}
