/*
 * Observable operator that subscribes the observer to the upstream through a SkipObserver. The
 * SkipObserver counts down and swallows the first count items, then relays every later item, error
 * and completion unchanged. The wrapper is the downstream's Disposable, so disposing it reaches
 * the upstream.
 */
package app.rx.operators;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

// Drops the first count items and forwards the rest.
public final class SkipOperator extends UpstreamOperator {
    public final long count;

    public SkipOperator(ObservableSource source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new SkipObserver(observer, this.count));
    }

    public static final class SkipObserver implements Observer, Disposable {
        public final Observer downstream;
        /**
         * Items still to drop, decremented once per item until it reaches 0. Example: with count 2
         * and items a, b, c, d, a and b are dropped and c and d are forwarded; a count of 0
         * forwards every item.
         */
        public long remaining;
        public Disposable upstream;

        public SkipObserver(Observer observer, long remaining) {
            this.downstream = observer;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second Disposable once upstream is set, so downstream.onSubscribe
            // runs at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            long left = this.remaining;
            if (left != 0) {
                this.remaining = left - 1;
            } else {
                this.downstream.onNext(t);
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
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
