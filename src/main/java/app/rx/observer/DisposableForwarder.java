/*
 * Passes a Single's success or error straight on to another SingleObserver, while parking the
 * upstream Disposable in an AtomicReference it shares with its creator, so that holder can cancel
 * the subscription.
 */
package app.rx.observer;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwarder implements SingleObserver {
    /**
     * This reference is shared with the creator. replace() swaps in the new Disposable without
     * disposing the old one, and disposes the new one if the reference was already disposed.
     */
    public final AtomicReference<Disposable> current;
    public final SingleObserver downstream;

    public DisposableForwarder(AtomicReference<Disposable> atomicReference, SingleObserver singleObserver) {
        this.current = atomicReference;
        this.downstream = singleObserver;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The downstream never receives onSubscribe(), so disposal must go through the shared reference.
        DisposableHelper.replace(this.current, disposable);
    }

    @Override
    public void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}
