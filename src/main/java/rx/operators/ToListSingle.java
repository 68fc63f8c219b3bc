/*
 * A Single that collects every item of a Flowable into a collection and succeeds with it when the
 * Flowable completes. Each subscription asks collectionSupplier for a fresh collection, an
 * ArrayList by default. ToListSubscriber requests all items at once and fills that collection. An
 * upstream error discards the partial collection and is passed on.
 */
package rx.operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableToList;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.ArrayListSupplier;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import java.util.Collection;

/**
 * Returns a {@link Single} that emits a single item, a list composed of all the items emitted by the finite
 * source being a {@link Publisher}.
 *
 * @param <T> the source value type
 * @param <U> the container semantic to use for grouping the incoming values, default is {@code List<T>}.
 */
public final class ToListSingle<T, U extends Collection<? super T>> extends Single<U> implements FuseToFlowable<U> {

    public final Flowable source;

    public final Supplier collectionSupplier;

    public ToListSingle(Flowable source) {
        // The default supplier makes a new ArrayList for each subscriber, so subscribers never
        // share a list.
        this(source, ArrayListSupplier.asSupplier());
    }

    public ToListSingle(Flowable source, Supplier collectionSupplier) {
        this.source = source;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        U coll;

        try {
            // A null collection becomes an error here, so onNext never calls add on null.
            coll = (U)ExceptionHelper.nullCheck(collectionSupplier.get(), "The collectionSupplier returned a null Collection.");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // A supplier failure ends this subscriber with onError before the source is
            // subscribed. Fatal errors are rethrown instead.
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(new ToListSubscriber(observer, coll));
    }

    @Override
    public Flowable fuseToFlowable() {
        // Flowable form of the same operator, used when the Single is converted back to a
        // Flowable.
        return RxJavaPlugins.onAssembly(new FlowableToList(source, collectionSupplier));
    }

    public static final class ToListSubscriber<T, U extends Collection<? super T>> implements FlowableSubscriber, Disposable {

        public final SingleObserver downstream;

        public Collection collection;

        public Subscription upstream;

        public ToListSubscriber(SingleObserver actual, U collection) {
            this.downstream = actual;
            this.collection = collection;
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
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Requests without limit, because the result is produced only after every item has
                // been added.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // Items are added in arrival order. For items 1, 2, 3 followed by completion, the
            // default supplier yields [1, 2, 3]; an empty source succeeds with an empty
            // collection.
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            // Dropping the reference lets the partial items be garbage collected; the observer
            // receives only the error.
            collection = null;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            // The observer receives the same collection instance that was filled, not a copy.
            downstream.onSuccess(collection);
        }

    }
}
