package app.rx.subscriber;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Keeps the first value, cancels the upstream and releases the waiting thread.
 *
 * @see #blockingGet()
 */
public final class BlockingFirstValueSubscriber extends BlockingValueSubscriber {

    @Override
    public void onNext(Object t) {
        // Only the first non-null value is kept; the latch is released right after the upstream is
        // cancelled.
        if (value == null) {
            value = t;
            upstream.cancel();
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error after a value goes to the global handler so blockingGet still returns the
        // value.
        if (value == null) {
            error = t;
        } else {
            RxJavaPlugins.onError(t);
        }
        countDown();
    }
}
