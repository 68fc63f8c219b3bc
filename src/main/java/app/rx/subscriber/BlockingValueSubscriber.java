/*
 * Waits on a one-count latch for a Flowable result. onSubscribe requests everything, subclasses
 * store a value or error and count down, and onComplete also counts down. blockingGet waits, then
 * throws the stored error or returns the value, which stays null if the flow completed without
 * one.
 */
package app.rx.subscriber;

import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

/**
 * A FlowableSubscriber that requests all values and lets blockingGet() wait
 * until the latch is counted down.
 */
public abstract class BlockingValueSubscriber extends CountDownLatch implements FlowableSubscriber {

    public Object value;
    public Throwable error;

    public Subscription upstream;

    public volatile boolean cancelled;

    public BlockingValueSubscriber() {
        super(1);
    }

    public final Object blockingGet() {
        // A zero count means the latch was already released, so no wait is needed.
        if (getCount() != 0) {
            try {
                // verifyNonBlocking may throw before waiting if the current thread is marked as
                // one that must not block.
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // On interrupt, the upstream is replaced with CANCELLED and the previous one is
                // cancelled so the source stops. The interruption is then rethrown wrapped as an
                // unchecked exception.
                Subscription current = upstream;
                upstream = SubscriptionHelper.CANCELLED;
                if (current != null) {
                    current.cancel();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable e = error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        return value;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            this.upstream = s;
            // cancelled is read both before and after the unbounded request. A cancellation seen
            // before it skips the request, and one seen after it cancels the subscription that was
            // just requested from.
            if (cancelled) {
                return;
            }
            s.request(Long.MAX_VALUE);
            if (cancelled) {
                this.upstream = SubscriptionHelper.CANCELLED;
                s.cancel();
            }
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
