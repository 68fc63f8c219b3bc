/*
 * Turns an Observable source into a SingleTask that succeeds with the source's only item, or with
 * defaultValue when the source completes empty. SingleDefaultObserver holds the first item and
 * decides at completion. A second item fails the task at once and disposes the upstream, and the
 * done flag allows only one terminal signal downstream.
 */
package app.rx.operators;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

import reactive.SingleTask;
import reactive.SingleTaskObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class SingleDefaultOperator extends SingleTask {
    public final Object defaultValue;
    public final ObservableSource source;

    public SingleDefaultOperator(ObservableSource source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleTaskObserver singleObserver) {
        this.source.subscribe(new SingleDefaultObserver(singleObserver, this.defaultValue));
    }

    public static final class SingleDefaultObserver implements Observer, Disposable {
        public final Object defaultValue;
        public final SingleTaskObserver downstream;
        public boolean done;
        public Disposable upstream;
        public Object value;

        public SingleDefaultObserver(SingleTaskObserver singleObserver, Object defaultValue) {
            this.downstream = singleObserver;
            this.defaultValue = defaultValue;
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
                // value doubles as the "item seen" flag, which relies on upstream items being
                // non-null. Example: items a then b raise the error on b, and a is never
                // delivered.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                this.value = t;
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
            // Errors that arrive after a terminal signal, such as after the more-than-one error,
            // go to RxJavaPlugins.onError instead of the downstream.
            if (this.done) {
                RxJavaPlugins.onError(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                Object t = this.value;
                // Cleared before delivery so the observer no longer holds a reference to the item.
                this.value = null;
                if (t == null) {
                    t = this.defaultValue;
                }
                // With no item and a null defaultValue there is nothing to succeed with, so the
                // task fails with NoSuchElementException.
                if (t != null) {
                    this.downstream.onSuccess(t);
                } else {
                    this.downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
