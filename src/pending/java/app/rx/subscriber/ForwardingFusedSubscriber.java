package app.rx.subscriber;

import io.reactivex.rxjava3.exceptions.Exceptions;
import fusion.FusibleSubscription;
import fusion.FusionQueue;
import fusion.StreamSubscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

/**
 * An abstract StreamSubscriber and FusibleSubscription implementation that forwards
 * most events to a downstream StreamSubscriber and delegates queue operations to the
 * upstream, if the upstream is a FusibleSubscription.
 */
public abstract class ForwardingFusedSubscriber implements StreamSubscriber, FusibleSubscription {

    public final StreamSubscriber downstream;

    public Subscription upstream;

    public FusibleSubscription queue;

    public boolean done;

    public int sourceMode;

    public ForwardingFusedSubscriber(StreamSubscriber downstream) {
        this.downstream = downstream;
    }

    /**
     * Called after a successful validation of a Subscription and
     * calling the downstream's onSubscribe with this.
     */
    public void onStart() {

    }

    /**
     * Override this and return false to hold the onSubscribe callback to the
     * downstream. Request operations are allowed to go through regardless.
     *
     * @return false if the delivery of the onSubscribe callback should be held
     */
    public boolean canStart() {
        return true;
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    /**
     * Reports the given exception to the Exceptions, cancels the
     * upstream and offers the error to onError.
     *
     * @param ex the exception to report
     */
    public final void fail(Throwable ex) {
        // The upstream is cancelled before onError so no further events arrive; if done is already
        // set, onError sends ex to RxJavaPlugins as well.
        Exceptions.throwIfFatal(ex);
        upstream.cancel();
        onError(ex);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate accepts s only while upstream is still unset; a repeated onSubscribe is
        // refused, so upstream and queue are assigned at most once.
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            // queue stays null for a non-fusible upstream, and clear, isEmpty and
            // requestUpstreamFusion rely on it being set.
            if (s instanceof FusibleSubscription) {
                queue = (FusibleSubscription)s;
            }

            // When canStart returns false the downstream never receives this, but upstream is
            // already stored, so request and cancel still reach it.
            if (canStart()) {
                downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    /**
     * Requests fusion from the upstream queue unless flag 4 is set in the mode;
     * a non-zero granted mode is stored in sourceMode.
     */
    public final int requestUpstreamFusion(int mode) {
        FusionQueue qs = queue;
        // With bit 4 set in mode, the upstream is never asked and 0 is returned.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            // A refused request leaves sourceMode at its previous value.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public final boolean offer(Object value) {
        // This class only exposes the upstream queue for polling; values are never pushed into it.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // done makes completion one-shot, so downstream sees at most one terminal event.
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable ex) {
        // A terminal event already went downstream, so a late error goes to the global handler
        // instead of being dropped.
        if (done) {
            RxJavaPlugins.onError(ex);
            return;
        }

        done = true;

        downstream.onError(ex);
    }
}
