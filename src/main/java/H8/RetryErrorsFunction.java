/*
 * Builds the retryWhen handler. Each error from the errors Flowable is numbered and classified,
 * and the first error Single from the classifier terminates the handler, which makes the retried
 * source fail.
 */
package H8;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

import kotlin.jvm.internal.Intrinsics;

public final class RetryErrorsFunction implements Function {
    public static final RetryErrorsFunction INSTANCE = new RetryErrorsFunction();

    @Override
    public Object apply(Object input) {

        return retryErrors((Flowable) input);

    }

    public final Publisher retryErrors(Flowable errors) {

        Intrinsics.checkNotNullParameter(errors, "errors");

        // attempt counter starts at 1 and is paired with each error
        AtomicInteger atomicInteger = new AtomicInteger(1);

        // A new counter on each call keeps attempt numbers separate for each source that uses this
        // shared instance.
        return errors.map(new RetryAttemptMapper(atomicInteger)).flatMapSingle(RetryErrorClassifier.INSTANCE);

    }
}
