/*
 * Completable that finishes at once: each subscriber gets the shared empty disposable and then
 * onComplete, and the singleton can be reused because it holds no state.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class CompletableEmpty extends Completable {
    public static final Completable instance = new CompletableEmpty();

    @Override
    public void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
