package app.rx.completable;

import io.reactivex.internal.disposables.EmptyDisposable;

import j6.a_2;
import j6.c_2;

/**
 * Completable that completes at once without emitting anything; one shared instance serves every
 * subscriber.
 */
public final class CompletableEmpty extends a_2 {
    public static final a_2 instance = new CompletableEmpty();

    @Override
    public void j(c_2 observer) {
        // Hands the observer a no-op disposable and then signals completion straight away.
        EmptyDisposable.b(observer);
    }
}
