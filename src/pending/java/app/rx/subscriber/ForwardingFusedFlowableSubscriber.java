package app.rx.subscriber;

import io.reactivex.rxjava3.exceptions.Exceptions;
import fusion.FusibleSubscription;
import fusion.FusionQueue;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import reactive.DownstreamSubscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

/**
 * An abstract FlowableSubscriber and FusibleSubscription implementation that forwards
 * most events to a downstream DownstreamSubscriber and delegates queue operations to
 * the upstream, if the upstream is a FusibleSubscription.
 */
public abstract class ForwardingFusedFlowableSubscriber implements FlowableSubscriber, FusibleSubscription {

    public final DownstreamSubscriber downstream;

    public Subscription upstream;

    public FusibleSubscription queue;

    public boolean done;

    public int sourceMode;

    public ForwardingFusedFlowableSubscriber(DownstreamSubscriber downstream) {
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
        // Cancel comes before onError so the upstream stops emitting; when done is already true,
        // onError also routes ex to RxJavaPlugins.
        Exceptions.throwIfFatal(ex);
        upstream.cancel();
        onError(ex);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate accepts s only while upstream is null; a second onSubscribe is refused, so
        // upstream and queue are assigned once.
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            // For a non-fusible upstream queue stays null; clear, isEmpty and
            // requestUpstreamFusion depend on it being set.
            if (s instanceof FusibleSubscription) {
                queue = (FusibleSubscription)s;
            }

            // If canStart returns false, downstream is not handed this, yet request and cancel
            // still reach the stored upstream.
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
        // Setting bit 4 in mode skips the upstream and yields 0.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            // sourceMode changes only when fusion is granted; a 0 result keeps the earlier value.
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
        // Values are only pulled from the upstream queue, never offered here.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // Completion is delivered once; repeated calls return without effect.
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    @Override
    public void onError(Throwable ex) {
        // After termination a later error cannot reach downstream, so the global handler receives
        // it.
        if (done) {
            RxJavaPlugins.onError(ex);
            return;
        }

        done = true;

        downstream.onError(ex);
    }
}
