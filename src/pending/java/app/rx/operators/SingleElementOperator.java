/*
 * Reduces an Observable source to an OptionalTask. An empty source completes it with no value, and
 * a single item is delivered through onSuccess. A second item fails it with
 * IllegalArgumentException and disposes the upstream. SingleElementObserver keeps the first item
 * in value until completion, and done blocks every signal after the first terminal one.
 */
package app.rx.operators;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import reactive.OptionalObserver;
import reactive.OptionalTask;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class SingleElementOperator extends OptionalTask {
    public final ObservableSource source;

    public SingleElementOperator(ObservableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(OptionalObserver maybeObserver) {
        this.source.subscribe(new SingleElementObserver(maybeObserver));
    }

    public static final class SingleElementObserver implements Observer, Disposable {
        public Disposable upstream;
        public Object value;
        public boolean done;
        public final OptionalObserver downstream;

        public SingleElementObserver(OptionalObserver maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object item) {
            if (!this.done) {
                // A non-null value means an item was already received. Example: items x then y
                // raise the error on y, and x is dropped.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                this.value = item;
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
            // Errors after done, such as an upstream error that follows the too-many-items error,
            // are routed to RxJavaPlugins.onError.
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
                Object item = this.value;
                this.value = null;
                // Unlike SingleDefaultOperator, an empty source is not an error here; the
                // downstream simply completes.
                if (item == null) {
                    this.downstream.onComplete();
                } else {
                    this.downstream.onSuccess(item);
                }
            }
        }
    }
}
