/*
 * Adapts an Observable source into a CompletionTask that reports only whether the source finished
 * or failed. Each subscription wraps the CompletionObserver in a ForwardingCompletableObserver.
 * That wrapper discards items and relays onComplete and onError unchanged.
 */
package app.rx.operators;

import io.reactivex.rxjava3.disposables.Disposable;

import reactive.CompletionObserver;
import reactive.CompletionTask;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class SourceForwarder extends CompletionTask {
    public final ObservableSource source;

    public SourceForwarder(ObservableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletionObserver completableObserver) {
        this.source.subscribe(new ForwardingCompletableObserver(completableObserver));
    }

    // Ignores items and forwards only completion and errors.
    public static final class ForwardingCompletableObserver implements Observer, Disposable {
        public Disposable upstream;
        public final CompletionObserver downstream;

        public ForwardingCompletableObserver(CompletionObserver completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The wrapper, rather than the upstream Disposable, is handed downstream, so a dispose
            // call from the downstream goes through it to the upstream.
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }

        /**
         * Items play no part in the completion result and are discarded.
         */
        @Override
        public void onNext(Object obj) {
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
