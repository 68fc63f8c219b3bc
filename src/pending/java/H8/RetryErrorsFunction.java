package H8;

import I6.Flowable;

import L6.Function;

import java.util.concurrent.atomic.AtomicInteger;

import pd.Publisher;

import wc.Intrinsics;

/**
 * Builds the retryWhen handler: each error is numbered, then classified to either trigger a retry
 * or end the chain.
 */
public final class RetryErrorsFunction implements Function {
    public static final RetryErrorsFunction INSTANCE = new RetryErrorsFunction();

    @Override
    public Object apply(Object input) {

        return retryErrors((Flowable) input);

    }

    public final Publisher retryErrors(Flowable errors) {

        Intrinsics.h(errors, "errors");

        // attempt counter starts at 1 and is paired with each error
        AtomicInteger atomicInteger = new AtomicInteger(1);

        return errors.O(new RetryAttemptMapper(atomicInteger)).o0(RetryErrorClassifier.INSTANCE);

    }
}
