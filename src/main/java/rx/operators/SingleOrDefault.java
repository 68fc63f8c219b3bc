/*
 * A Single that succeeds with the only item of a Flowable, falls back to a default when the
 * Flowable is empty, and fails when there is more than one item. SingleOrDefaultSubscriber
 * requests everything from upstream and remembers the first item. It decides the outcome on the
 * second item or on completion. The done flag then makes it ignore later signals.
 */
package rx.operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSingle;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import java.util.NoSuchElementException;

public final class SingleOrDefault<T> extends Single<T> implements FuseToFlowable<T> {

    public final Flowable source;

    public final Object defaultValue;

    public SingleOrDefault(Flowable source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        source.subscribe(new SingleOrDefaultSubscriber(observer, defaultValue));
    }

    @Override
    public Flowable fuseToFlowable() {
        // Gives the same behaviour in Flowable form, for chains that turn the Single back into a
        // Flowable.
        return RxJavaPlugins.onAssembly(new FlowableSingle(source, defaultValue, true));
    }

    public static final class SingleOrDefaultSubscriber<T> implements FlowableSubscriber, Disposable {

        public final SingleObserver downstream;

        public final Object defaultValue;

        public Subscription upstream;

        public Object value;

        public boolean done;

        public SingleOrDefaultSubscriber(SingleObserver actual, Object defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription. The downstream receives this disposable
            // before anything is requested, so it can dispose straight away.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // The whole sequence is requested at once, since counting items needs no
                // backpressure.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            if (done) {
                return;
            }

            // Reactive Streams items are never null, so a stored value means one item was already
            // seen. A second item cancels upstream and errors at once, without waiting for
            // completion. Example: items a then b give an error after b, and a later onComplete is
            // ignored.
            if (value != null) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;

                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error after the outcome cannot reach the downstream again, so it goes to the
                // global error handler instead of being lost.
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            upstream = SubscriptionHelper.CANCELLED;

            Object v = value;
            // Clearing the field releases the item before it is delivered.
            value = null;

            // An empty source with a non-null default succeeds with the default. An empty source
            // with a null default fails with NoSuchElementException.
            if (v == null) {
                v = defaultValue;
            }

            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }
}
