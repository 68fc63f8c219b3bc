/*
 * Observable operator that relays upstream items until the predicate accepts one, then disposes
 * the upstream and completes the downstream right after that item. One TakeUntilObserver per
 * subscription holds a done flag. The flag lets at most one terminal signal reach the downstream,
 * whether it comes from a predicate match, a predicate failure or the upstream's own error or
 * completion.
 */
package app.rx.operators;

import io.reactivex.rxjava3.exceptions.Exceptions;

import function.Predicate2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

// Forwards items until the predicate matches; completes right after the matching item.
public final class TakeUntilOperator extends UpstreamOperator {
    public final Predicate2 predicate;

    public TakeUntilOperator(ObservableSource source, Predicate2 predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new TakeUntilObserver(observer, this.predicate));
    }

    public static final class TakeUntilObserver implements Observer, Disposable {
        public final Observer downstream;
        /**
         * Set once a terminal signal has gone downstream. After that, later items and completions
         * are dropped and later errors go to RxJavaPlugins.onError.
         */
        public boolean done;
        public final Predicate2 predicate;
        public Disposable upstream;

        public TakeUntilObserver(Observer observer, Predicate2 predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            if (!this.done) {
                // The item is forwarded before the predicate runs, so the matching item itself
                // reaches the downstream. With a predicate x > 2 and items 1, 3, 5, the downstream
                // sees 1 and 3, then completion.
                this.downstream.onNext(t);
                try {
                    if (!this.predicate.test(t)) {
                        return;
                    }
                } catch (Throwable e) {
                    // Fatal errors are rethrown. Any other error disposes the upstream and ends
                    // the stream through onError, which forwards it because done is still false.
                    Exceptions.throwIfFatal(e);
                    this.upstream.dispose();
                    onError(e);
                    return;
                }
                this.done = true;
                this.upstream.dispose();
                this.downstream.onComplete();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onError(Throwable error) {
            if (!this.done) {
                this.done = true;
                this.downstream.onError(error);
                return;
            }
            RxJavaPlugins.onError(error);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }
}
