/*
 * Drops the first count items of an upstream Flowable and passes the rest on. i0 subscribes
 * upstream with a SkipSubscriber. That subscriber requests the items to be skipped itself when it
 * subscribes, then forwards each downstream request unchanged, so downstream demand is spent only
 * on items it receives. Example: with count 2, upstream items a, b, c, d and a downstream request
 * of 2, upstream is asked for 2 and then 2 more; a and b are dropped, and c and d are delivered.
 */
package rx.operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.operators.flowable.AbstractFlowableWithUpstream;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SkipFlowable extends AbstractFlowableWithUpstream
{
    public final long count;

    public SkipFlowable(Flowable flow, long count) {
        super(flow);
        this.count = count;
    }

    @Override
    public void i0(Subscriber subscriber) {
        source.subscribe(new SkipSubscriber(subscriber, count));
    }

    public static final class SkipSubscriber
        implements FlowableSubscriber, Subscription
    {

        public final Subscriber downstream;

        public long remaining;

        public Subscription upstream;

        public SkipSubscriber(Subscriber downstream, long n) {
            this.downstream = downstream;
            this.remaining = n;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                // The skip count is read before the downstream gets this subscription. Downstream
                // requests may start inside onSubscribe and pass straight to upstream, and items
                // emitted synchronously in response would lower remaining before it was read.
                long n = remaining;
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(n);
            }
        }

        @Override
        public void onNext(Object t) {
            // While remaining is above zero, each item arrives under the upfront request and is
            // dropped. After that, every item goes downstream.
            if (this.remaining != 0L) {
                this.remaining--;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // Downstream demand passes through unchanged, because the skipped items were already
            // requested in onSubscribe.
            upstream.request(n);
        }

        @Override
        public void cancel() {
           upstream.cancel();
        }
    }
}
