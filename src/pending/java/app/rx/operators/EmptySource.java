package app.rx.operators;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import reactive.Stream;
import reactive.StreamObserver;

import scalar.ScalarSource;

/**
 * Completes each subscriber at once and never emits an item.
 */
public final class EmptySource extends Stream implements ScalarSource {
    public static final Stream INSTANCE = new EmptySource();

    @Override
    public Object get() {
        return null;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
