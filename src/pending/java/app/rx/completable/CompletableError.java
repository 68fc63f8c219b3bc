package app.rx.completable;

import io.reactivex.internal.disposables.EmptyDisposable;

import j6.a_2;
import j6.c_2;

/**
 * Completable that fails every subscriber with the same stored throwable.
 */
public final class CompletableError extends a_2 {
    public final Throwable error;

    public CompletableError(Throwable error) {
        this.error = error;
    }

    @Override
    public void j(c_2 observer) {
        // Each subscription gets the disposable first and then this error, so a retry fails again
        // with the same instance.
        EmptyDisposable.e(this.error, observer);
    }
}
