package reactive.internal;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Helpers for keeping track of requested and produced amounts.
 */
public abstract class BackpressureUtils {

    /**
     * Adds {@code n} to {@code requested} using a CAS-loop protecting against
     * overflow and using {@code Long.MAX_VALUE} representing the unlimited requests mode.
     *
     * @param requested the current requested amount
     * @param n         The requested count.
     * @return The old requested value.
     */
    public static long addRequested(AtomicLong requested, long n) {
        for (; ; ) {
            long r = requested.get();
            // Long.MAX_VALUE means unlimited and is sticky: later adds leave it unchanged.
            if (r == Long.MAX_VALUE) {
                // unlimited mode already set
                return Long.MAX_VALUE;
            }
            // Saturates instead of wrapping. With r = Long.MAX_VALUE - 1 and n = 5, the result is
            // Long.MAX_VALUE, which switches to unlimited mode.
            long u = addCap(r, n);
            // On failure another thread changed the value in the meantime, so the loop rereads and
            // retries.
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Adds {@code n} to {@code requested} using a CAS-loop protecting against
     * overflow and using {@code Long.MAX_VALUE} representing the unlimited requests mode,
     * but leaves the value untouched if it is {@code Long.MIN_VALUE} (cancelled).
     *
     * @param requested the current requested amount
     * @param n         The requested count.
     * @return The old requested value.
     */
    public static long addRequestedCancelAware(AtomicLong requested, long n) {
        for (; ; ) {
            long r = requested.get();
            // Long.MIN_VALUE marks cancellation. It is checked first and is never overwritten by
            // an add.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                // unlimited mode already set
                return Long.MAX_VALUE;
            }
            long u = addCap(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Adds {@code n} to {@code r} and returns {@code Long.MAX_VALUE} if overflown.
     */
    public static long addCap(long r, long n) {
        // Assumes r and n are non-negative. An overflowing sum wraps negative (Long.MAX_VALUE + 1
        // gives Long.MIN_VALUE) and is clamped to Long.MAX_VALUE.
        long u = r + n;
        if (u < 0) {
            u = Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Subtracts the given number of elements from the current requested amount or
     * returns it if it is already {@link Long#MAX_VALUE} (unbounded).
     * A negative result is reported and replaced by zero.
     *
     * @param requested the atomic long keeping track of the current requested capacity
     * @param n the produced element to subtract from the requested field, should be strictly positive (not verified)
     * @return the new capacity or Long.MAX_VALUE
     */
    public static long produced(AtomicLong requested, long n) {
        for (; ; ) {
            long current = requested.get();

            // In unbounded mode nothing is subtracted.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long update = current - n;
            // Overproduction is reported but the counter floors at 0. With current 3 and n 5, -2
            // is reported and 0 is stored.
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }

            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }

    /**
     * Subtracts the given number of elements from the current requested amount unless
     * it is {@link Long#MAX_VALUE} (unbounded) or {@link Long#MIN_VALUE} (cancelled).
     * A negative result is reported and replaced by zero.
     *
     * @param requested the atomic long keeping track of the current requested capacity
     * @param n the produced element to subtract from the requested field, should be strictly positive (not verified)
     * @return the new capacity, Long.MAX_VALUE or Long.MIN_VALUE
     */
    public static long producedCancelAware(AtomicLong requested, long n) {
        for (; ; ) {
            long current = requested.get();
            // A cancelled counter keeps Long.MIN_VALUE, so flooring at 0 never revives it.
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            long update = current - n;
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }

            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
