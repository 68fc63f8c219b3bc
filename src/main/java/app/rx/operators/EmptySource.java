/*
 * Shared Observable that never emits: subscribing completes the observer at once through
 * EmptyDisposable.complete, and as a ScalarSupplier get returns null, marking it as a source with
 * no item.
 */
package app.rx.operators;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.operators.ScalarSupplier;

public final class EmptySource extends Observable implements ScalarSupplier {
    public static final Observable INSTANCE = new EmptySource();

    @Override
    public Object get() {
        return null;
    }

    @Override
    public void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }
}
