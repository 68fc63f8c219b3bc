/*
 * Completable that fails at once: every subscriber gets an empty disposable and then onError with
 * the same stored Throwable, which the constructor takes without a null check.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class CompletableError extends Completable {
    public final Throwable error;

    public CompletableError(Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.error(this.error, observer);
    }
}
