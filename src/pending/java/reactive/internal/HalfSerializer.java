package reactive.internal;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

import jp.soldario.userapp.view.top.ErrorHandler;

import streams.DownstreamSubscriber;

/**
 * Utility methods to serialize the events sent to a subscriber.
 */
public abstract class HalfSerializer {

    /**
     * Non-error terminate the subscriber signaling only onComplete with proper serialization.
     *
     * @param actual the target subscriber to signal onComplete
     * @param wip failure serialization protecting field
     * @param error failure collector protected by wip
     */
    public static void onCompleteSerialized(DownstreamSubscriber actual, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves wip from 0 emits. If an onNext is running, wip becomes 2 and
        // that onNext thread emits the terminal event when it finishes.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = error.b();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }

    }

    /**
     * Error-terminate the subscriber with proper serialization.
     *
     * @param actual the target subscriber to signal onError
     * @param t the exception to emit as onError()
     * @param wip failure serialization protecting field
     * @param error failure collector protected by wip
     */
    public static void onErrorSerialized(DownstreamSubscriber actual, Throwable t, AtomicInteger wip, AtomicThrowable error) {
        // If error.a(t) returns false, t goes to ErrorHandler and the subscriber gets nothing.
        if (error.a(t)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.b());
            }
        } else {
            ErrorHandler.onError(t);
        }
    }

    /**
     * Emit an onNext event serialized or drop it if already terminated.
     *
     * @param actual the target subscriber to signal onNext
     * @param t the value to emit
     * @param wip failure serialization protecting field
     * @param error failure collector protected by wip
     */
    public static void onNextSerialized(DownstreamSubscriber actual, Object t, AtomicInteger wip, AtomicThrowable error) {
        // onNext is dropped, not queued, whenever wip is non-zero: another signal is running or
        // the subscriber is terminated.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(t);

            // A non-zero result means a terminal call arrived during onNext and left delivery to
            // this thread.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.b();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

}
